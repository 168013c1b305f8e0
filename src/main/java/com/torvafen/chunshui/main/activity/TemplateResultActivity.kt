package com.torvafen.chunshui.main.activity

import android.content.Intent
import android.graphics.BitmapFactory
import aiimage.TempleStore
import app.common.ToastHelper
import app.platform.ImageSaver
import app.ui.binding.TopBarListBinding
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils
import com.torvafen.chunshui.R
import com.torvafen.common.ui.base.BaseActivity

/**
 * The sky result: the new picture, the template's name and the time of day; tapping the
 * picture saves it to the gallery.
 */
class TemplateResultActivity : BaseActivity() {
    val binding: TopBarListBinding by lazy { TopBarListBinding.inflate(layoutInflater).also { setContentView(it.root) } }

    override fun initView() {
        val resultPath = intent.getStringExtra("resultPath").orEmpty()
        binding.titleBar.setBackListener(this, null)
        binding.titleBar.setTitle(getString(R.string.sky_temple_title))
        binding.iconImage.setImageBitmap(BitmapFactory.decodeFile(resultPath))
        binding.titleText.text = TempleStore.templeModel.name
        binding.subtitleText.setText(if (intent.getIntExtra("timeType", 0) == 0) R.string.label_morning else R.string.label_night)
        binding.iconImage.setOnClickListener {
            ImageSaver.instance.saveImageToGallery(this, resultPath) { ToastHelper.showToastOfType(getString(R.string.save_done)) }
        }
    }

    companion object {
        @JvmStatic
        fun start(filePath: String, resultPath: String, timeType: Int) {
            val intent = Intent(Utils.getApp(), TemplateResultActivity::class.java)
            intent.putExtra("filePath", filePath)
            intent.putExtra("resultPath", resultPath)
            intent.putExtra("timeType", timeType)
            ActivityUtils.startActivity(intent)
        }
    }
}
