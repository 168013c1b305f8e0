/*
 * Runs a CameraX preview through a lifecycle-bound controller and sends each photo it gets to
 * PhotoGeneratingActivity. The tip text comes from TempleStore.funEnterType, which the home tab or
 * the template details page sets before opening this camera. A shot is written as a timestamped
 * JPEG in the cache directory and passed with mode 3 and whether the back lens was used. A gallery
 * pick, made after the storage permission, is passed with mode 1 instead.
 */
package com.torvafen.chunshui.main.activity

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.view.LifecycleCameraController
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import aiimage.TempleStore
import app.common.ImagePicker
import app.common.PermissionHelper
import app.common.ToastHelper
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils
import com.torvafen.chunshui.R
import com.torvafen.common.model.FunTypeEnum
import com.torvafen.common.ui.base.BaseActivity
import java.io.File

/**
 * The organic camera of the chosen job (TempleStore.funEnterType): a shot goes to the generating
 * page, which keeps a copy in the gallery and crops a back-lens shot to the screen; the album
 * button takes a photo from the gallery instead.
 */
class CameraActivity : BaseActivity() {
    /**
     * Lazy so it is built on first use in initView, once the activity exists; bindToLifecycle ties
     * the camera's start and stop to this activity.
     */
    private val controller by lazy { LifecycleCameraController(this) }

    override fun initView() {
        setContentView(R.layout.activity_camera)
        controller.bindToLifecycle(this)
        findViewById<PreviewView>(R.id.previewView).setController(controller)
        // Any type other than face blur or matting, such as the sky change, shows the sky title.
        findViewById<TextView>(R.id.tv_tips).setText(when (TempleStore.funEnterType) {
            FunTypeEnum.FACE_VAGUE_CODE.code -> R.string.face_blur
            FunTypeEnum.EXTRACT_CODE.code -> R.string.matting
            else -> R.string.sky_temple_title
        })
        findViewById<View>(R.id.ivCameraBtn).setOnClickListener { takePhoto() }
        findViewById<View>(R.id.ivReversalBtn).setOnClickListener {
            // Toggles between the two default lenses; any selector other than the default back one
            // switches to the back lens.
            controller.cameraSelector = if (controller.cameraSelector == CameraSelector.DEFAULT_BACK_CAMERA)
                CameraSelector.DEFAULT_FRONT_CAMERA else CameraSelector.DEFAULT_BACK_CAMERA
        }
        findViewById<View>(R.id.tvSelectFromalbum).setOnClickListener {
            PermissionHelper.INSTANCE.ensureStoragePermission(this) {
                ImagePicker.INSTANCE.pickSingleImage(this) { path -> PhotoGeneratingActivity.start(path, 1) }
            }
        }
        // The thumbnail does the same as the album button.
        findViewById<View>(R.id.ivPhoto).setOnClickListener { findViewById<View>(R.id.tvSelectFromalbum).performClick() }
    }

    private fun takePhoto() {
        // Read before the capture starts, so the flag matches the lens that took the shot even if
        // the user flips lenses while it saves.
        val backLens = controller.cameraSelector == CameraSelector.DEFAULT_BACK_CAMERA
        // The millisecond timestamp gives each shot its own file name.
        val file = File(cacheDir, "camera_${System.currentTimeMillis()}.jpg")
        controller.takePicture(ImageCapture.OutputFileOptions.Builder(file).build(), ContextCompat.getMainExecutor(this),
            object : ImageCapture.OnImageSavedCallback {
                override fun onImageSaved(results: ImageCapture.OutputFileResults) =
                    PhotoGeneratingActivity.start(file.absolutePath, 3, backLens)

                // On failure only a toast appears, and the page stays open for another shot.
                override fun onError(exception: ImageCaptureException) = ToastHelper.showToastOfType(exception.message)
            })
    }

    companion object {
        @JvmStatic
        fun start() {
            ActivityUtils.startActivity(Intent(Utils.getApp(), CameraActivity::class.java))
        }
    }
}
