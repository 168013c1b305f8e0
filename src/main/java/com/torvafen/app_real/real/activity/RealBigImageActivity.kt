/*
 * Shows a bitmap full screen, handed over through a Binder wrapper, with a back button that
 * finishes the screen. start wraps the bitmap in a BitmapHolder under the key imgBitmap, and
 * initView reads it back from the intent extras and shows it.
 */
package com.torvafen.app_real.real.activity

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import app.real.binding.RealBigImageBinding
import app.platform.BitmapHolder
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils
import com.torvafen.common.ui.base.BaseActivity

class RealBigImageActivity : BaseActivity() {

    private var bitmap: Bitmap? = null

    val binding: RealBigImageBinding by lazy {
        RealBigImageBinding.inflate(
            layoutInflater
        ).also { setContentView(it.root) }
    }

    override fun initView() {
        val extras: Bundle? = intent.extras
        val imgBitmap = extras?.getBinder("imgBitmap")
        // Requires the intent to come from start, which is what stores a BitmapHolder under
        // imgBitmap.
        bitmap = (imgBitmap as BitmapHolder).getBitmap()
        binding.imageView.setImageBitmap(bitmap)

        binding.ivBack.setOnClickListener {
            finish()
        }
    }

    override fun initData() {
    }

    companion object Launcher {
        fun start(bitmap: Bitmap) {
            val intent = Intent(Utils.getApp(), RealBigImageActivity::class.java)
            val bundle = Bundle()
            // The bitmap goes into the extras wrapped as a Binder object rather than as the bitmap
            // itself.
            bundle.putBinder("imgBitmap", BitmapHolder(bitmap))
            intent.putExtras(bundle)
            ActivityUtils.startActivity(intent)
        }
    }

}
