/*
 * Shows the finished image at the path extra, and copies that same file to the gallery when save
 * is tapped, with a toast on success. The image is decoded straight from the file, so the file
 * must still exist when this page opens. A missing extra becomes an empty path.
 */
package com.torvafen.chunshui.main.activity

import android.content.Intent
import android.graphics.BitmapFactory
import android.widget.ImageView
import app.common.ToastHelper
import app.platform.ImageSaver
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils
import com.torvafen.chunshui.R
import com.torvafen.common.ui.base.BaseActivity
import com.torvafen.common.ui.base.TopTitleBar

/** The face-blur or matting result: shown, and saved to the gallery with "save". */
class ActivityResult : BaseActivity() {
    override fun initView() {
        setContentView(R.layout.activity_photo_result)
        val path = intent.getStringExtra("path").orEmpty()
        findViewById<TopTitleBar>(R.id.topTitleBar).setBackListener(this, null)
        // decodeFile gives null for a path it cannot read, which leaves the image view empty.
        findViewById<ImageView>(R.id.ivResult).setImageBitmap(BitmapFactory.decodeFile(path))
        findViewById<android.view.View>(R.id.tvSave).setOnClickListener {
            ImageSaver.instance.saveImageToGallery(this, path) { ToastHelper.showToastOfType(getString(R.string.save_done)) }
        }
    }

    companion object {
        @JvmStatic
        fun start(path: String) {
            ActivityUtils.startActivity(Intent(Utils.getApp(), ActivityResult::class.java).putExtra("path", path))
        }
    }
}
