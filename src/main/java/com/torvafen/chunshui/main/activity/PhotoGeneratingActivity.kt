/*
 * Screen that prepares a chosen photo, shows a reward ad, and once the ad closes or times out asks
 * the view model to run the function stored in TempleStore.funEnterType (sky change, face blur or
 * extraction). Intent extras, the ad helper and the LiveData observers are set up in
 * readIntentExtras, and trackPageAndStart tracks the page and then starts the ad or preparation
 * path on a new thread. A view-model result either opens the next screen or is returned through
 * setResult, and an error shows a toast, opens the failure screen and closes this one.
 */
package com.torvafen.chunshui.main.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.activity.viewModels
import aiimage.TempleStore
import ad.RewardAdManager
import binding.LayoutGeneratePictureWaitingBinding
import app.common.BitmapSampler
import app.platform.ImageSaver
import app.common.KvStore
import app.common.ToastHelper
import app.tracking.ThinkingTracker
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.Utils
import com.torvafen.common.model.FunTypeEnum
import com.torvafen.common.ui.base.BaseActivity
import viewmodel.PhotoGeneratingViewModel

// 生成图片页面
 class PhotoGeneratingActivity : BaseActivity() {
    /**
     * Lazy, so the first access inflates the layout and calls setContentView; readIntentExtras
     * touches it first through the title bar.
     */
    private val binding: LayoutGeneratePictureWaitingBinding by lazy { LayoutGeneratePictureWaitingBinding.inflate(layoutInflater).also { setContentView(it.root) } }
   private val viewModel: PhotoGeneratingViewModel by viewModels()

    private var filePath = ""
    private var isResult = false //是否是返回结果
    private var isBackLens = false
    /**
     * 0 means trackPageAndStart skips image preparation and only shows the ad, and 3 also saves
     * the prepared image to the gallery.
     */
    private var enterType = 0

    private var adHelper: RewardAdManager? = null //广告

    companion object Launcher {
        /**
         * The caller only gets data back for the sky function, and only when isResult is true (see
         * deliverSkyResult).
         */
        fun startForResult( activity: Activity, filePath: String, isResult: Boolean, requestCode: Int ) {
            val intent = Intent(Utils.getApp(), PhotoGeneratingActivity::class.java)
            intent.putExtra("filePath",filePath)
            intent.putExtra("isResult",isResult)
            ActivityUtils.startActivityForResult(activity,intent,requestCode)
        }

        /**
         * A null isBackLens is stored as false.
         */
        fun start( filePath: String, enterType: Int, isBackLens: Boolean? = null ) {
            val intent = Intent(Utils.getApp(), PhotoGeneratingActivity::class.java)
            intent.putExtra("filePath",filePath)
            intent.putExtra("enterType",enterType)
            intent.putExtra("isBackLens", isBackLens ?: false)
            ActivityUtils.startActivity(intent)
        }
    }

    private fun prepareAndGenerate() {
        filePath = prepareImagePath(filePath)

        // An empty path means decoding or saving failed, so the screen closes without showing an
        // ad.
        if (filePath.isEmpty()) {
            finish()
            return
        }

        if (enterType == 3) {
            ImageSaver.instance.saveImageToGallery(this, filePath) {}
        }

        showRewardAd("YOUR_AD_UNIT_ID", "假页面通用激励视频")
    }

    /**
     * 按图片的旋转角度校正方向后再处理，返回处理后的图片路径。
     */
    private fun prepareImagePath( rawPath: String ): String {
        var resultPath = ""

        val rotationDegree = ImageUtils.getRotateDegree(rawPath)

        // For example, a degree of 90 decodes the file, rotates it by 90 around (0,0), saves the
        // copy and processes that copy, while 0 passes the raw path straight to generateImage.
        if (rotationDegree > 0) {
            val bitmap = BitmapFactory.decodeFile(rawPath)
            val rotatedBitmap = ImageUtils.rotate(bitmap, rotationDegree, 0f, 0f)

            // resultPath is only set in the success callback, so if only the error callback runs
            // it stays empty and prepareAndGenerate closes the screen.
            ImageSaver.instance.saveBitmap(
                rotatedBitmap, { savedPath -> resultPath = generateImage(savedPath) },
                { error -> ToastHelper.showToastOfType(error) }
            )
        } else {
            resultPath = generateImage(rawPath)
        }

        return resultPath
    }

    private fun setupAd() {
        // Both timeout and close start generation, so the function runs whether or not the ad
        // plays through.
        adHelper = RewardAdManager(this, true, object : RewardAdManager.RewardCallback {
                override fun onAdShow() {}

                override fun onTimeout() {
                    generateByFunType()
                }

                override fun onAdClose() {
                    generateByFunType()
                }
            })
    }

    private fun observeViewModel() {
        // Each emitted result path finishes the screen through finishWithResult.
        viewModel.resultLiveData().observe(this) { resultPath -> finishWithResult(resultPath) }
        viewModel.errorLiveData().observe(this) { errorMsg ->
            ToastHelper.showToastOfType(errorMsg)
            ActivityResultFail.start()
            finish()
        }
    }

    private fun showRewardAd( adUnitId: String , title: String) {
        // If setupAd has not run, adHelper is null and nothing is shown, so generation never
        // starts.
        val deviceId = KvStore.getInstance().getString("oaIdOrImei")
        adHelper?.init(deviceId, adUnitId, title, 1)
    }

    private fun generateByFunType() {
        val type = TempleStore.funEnterType
        // Only these three codes start work, and any other value leaves the screen waiting.
        if (type == FunTypeEnum.SKY_CODE.code) {
            viewModel.changeSky(filePath, TempleStore.templeModel.httpUrl)
        } else if (type == FunTypeEnum.FACE_VAGUE_CODE.code) {
            viewModel.blurFace(filePath)
        } else if (type == FunTypeEnum.EXTRACT_CODE.code) {
            viewModel.extractImage(filePath)
        }
    }

    private fun finishWithResult( resultPath: String ) {
        val funType = TempleStore.funEnterType

        if (funType == FunTypeEnum.SKY_CODE.code) {
            deliverSkyResult(resultPath)
        } else if (funType == FunTypeEnum.FACE_VAGUE_CODE.code || funType == FunTypeEnum.EXTRACT_CODE.code) {
            ActivityResult.start(resultPath)
        }

        finish()
    }

    private fun deliverSkyResult(resultPath: String) {
        // When not called for a result, the template result screen opens with the original path.
        // Otherwise the caller gets RESULT_OK with the keys filePath, urlResult and timeType.
        if (!isResult) {
            TemplateResultActivity.start(filePath, resultPath, TempleStore.timeType)
        } else {
            val resultIntent = Intent()
            resultIntent.putExtra("filePath", filePath)
            resultIntent.putExtra("urlResult", resultPath)
            resultIntent.putExtra("timeType", TempleStore.timeType)
            setResult(RESULT_OK, resultIntent)
        }
    }

    override fun trackPageAndStart() {
        val currentFunType = TempleStore.funEnterType

        if (currentFunType == FunTypeEnum.SKY_CODE.code) {
            ThinkingTracker.trackChangeSky("百变天空生成页", TempleStore.templeModel.name)
        } else if (currentFunType == FunTypeEnum.FACE_VAGUE_CODE.code) {
            ThinkingTracker.trackFaceBlur("人脸模糊生成页")
        } else if (currentFunType == FunTypeEnum.EXTRACT_CODE.code) {
            ThinkingTracker.trackMatting("一键抠图生成页")
        }

        // Enter type 0 goes straight to the ad with filePath unchanged, and any other type
        // prepares the image first.
        Thread {
            if (enterType == 0) {
                showRewardAd("YOUR_AD_UNIT_ID", "假页面通用激励视频")
            } else {
                prepareAndGenerate()
            }
        }.start()
    }

    override fun readIntentExtras() {
        filePath = intent.getStringExtra("filePath") ?: ""
        isResult = intent.getBooleanExtra("isResult", false)
        isBackLens = intent.getBooleanExtra("isBackLens", false)
        enterType = intent.getIntExtra("enterType", 0)

        binding.titleBar.setBackModel(0)
        binding.titleBar.setStatusBarHeight(true)

        setupAd()
        observeViewModel()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Release the ad helper together with the screen.
        adHelper?.destroy()
    }

    /**
     * Returns the input path unchanged unless the photo is from the back lens or is large.
     * Back-lens photos are cropped and rotated, then scaled if also large, and large photos are
     * decoded with sampling. Both are then saved, and the saved path is returned.
     */
    private fun generateImage( inputFilePath: String ): String {
        var resultPath = inputFilePath

        val isLargePicture = BitmapSampler.isLargeImage(inputFilePath)
        if (isBackLens || isLargePicture) {
            val bitmap: Bitmap? = if (isBackLens) {
                val croppedBitmap = ImageSaver.instance.cropAndRotate(this, inputFilePath, true)
                if (isLargePicture) croppedBitmap?.let { BitmapSampler.scaleBitmap(it) } else croppedBitmap
            } else {
                BitmapSampler.decodeSampledBitmap(inputFilePath)
            }

            // A failed decode or crop returns an empty path, which makes the caller close the
            // screen.
            if (bitmap == null) {
                ToastHelper.showToastOfType("图片生成出错")
                resultPath = ""
            }

            bitmap?.let { processedBitmap ->
                ImageSaver.instance.saveBitmap(processedBitmap, { success -> resultPath = success },
                    { error ->
                        ToastHelper.showToastOfType(error)
                        resultPath = ""
                    })
            }
        }

        return resultPath
    }
}
