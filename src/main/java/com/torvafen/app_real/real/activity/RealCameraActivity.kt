/*
 * Drives the camera screen: initView reads the feature type, binds a CameraX controller to this
 * activity's lifecycle, and wires the shutter, lens-switch and gallery buttons. A shutter press
 * saves a JPEG into the cache directory and, once it is saved, opens the effect screen with its
 * path. A gallery pick goes through the same openEffect after the storage permission is ensured.
 */
package com.torvafen.app_real.real.activity

import android.content.Intent
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.view.LifecycleCameraController
import androidx.core.content.ContextCompat
import app.common.ImagePickCallback
import app.common.MediaPicker
import app.common.PermissionHelper
import app.common.ToastHelper
import app.real.binding.RealCameraBinding
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils
import com.torvafen.common.ui.base.BaseActivity
import java.io.File

/**
 * The camera screen of a Home feature; type is the feature (1 age, 2 AI face, 4 cartoon, 5 hair).
 * A photo taken or picked from the gallery goes on to the feature's effect: the filters for 1, 2
 * and 5, the cartoon result for 4.
 */
class RealCameraActivity : BaseActivity() {
    val binding: RealCameraBinding by lazy { RealCameraBinding.inflate(layoutInflater).also { setContentView(it.root) } }
    private val controller by lazy { LifecycleCameraController(this) }
    /**
     * Stays 1, the time camera, when the intent carries no type.
     */
    private var type = 1

    override fun initView() {
        type = intent.getIntExtra("type", 1)
        binding.topTitleBar.setStatusBarHeight(true)
        binding.topTitleBar.setBackAction(this, null)
        controller.bindToLifecycle(this)
        binding.previewView.setController(controller)
        binding.ivCameraBtn.setOnClickListener { takePhoto() }
        binding.ivReversalBtn.setOnClickListener {
            // Toggles between the default back and front lenses; any other selector switches to
            // the back camera.
            controller.cameraSelector = if (controller.cameraSelector == CameraSelector.DEFAULT_BACK_CAMERA)
                CameraSelector.DEFAULT_FRONT_CAMERA else CameraSelector.DEFAULT_BACK_CAMERA
        }
        binding.ivPhoto.setOnClickListener {
            PermissionHelper.INSTANCE.ensureStoragePermission(this) {
                MediaPicker.INSTANCE.openGalleryForResult(this, ImagePickCallback { openEffect(it) })
            }
        }
    }

    private fun takePhoto() {
        // A millisecond timestamp in the name gives each shot its own file, so earlier photos are
        // not overwritten.
        val file = File(cacheDir, "camera_${System.currentTimeMillis()}.jpg")
        controller.takePicture(ImageCapture.OutputFileOptions.Builder(file).build(), ContextCompat.getMainExecutor(this),
            object : ImageCapture.OnImageSavedCallback {
                override fun onImageSaved(results: ImageCapture.OutputFileResults) = openEffect(file.absolutePath)

                // Capture errors only toast, and a null message shows nothing.
                override fun onError(exception: ImageCaptureException) = ToastHelper.showToastOfType(exception.message)
            })
    }

    private fun openEffect(path: String) {
        if (type == 4) RealResultActivity.start(4, path, null) else RealPhotoFilterActivity.start(type, path)
    }

    companion object Launcher {
        @JvmStatic
        @JvmOverloads
        fun start(type: Int, filePath: String? = null) {
            // Starts from the application context through ActivityUtils, so callers need no
            // activity of their own.
            val intent = Intent(Utils.getApp(), RealCameraActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("filePath", filePath)
            ActivityUtils.startActivity(intent)
        }
    }
}
