package com.torvafen.app_real.real.activity

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Bitmap
import androidx.recyclerview.widget.GridLayoutManager
import app.adapter.ImageAdapter
import app.common.ImagePickCallback
import app.common.MediaPicker
import app.common.PermissionHelper
import app.real.binding.RealTempleListBinding
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils
import com.torvafen.app_real.R
import com.torvafen.common.ui.base.BaseActivity
import java.io.File

/** The background templates: choosing one and then a photo puts the person on that background. */
class RealTempleListActivity : BaseActivity() {
    val binding: RealTempleListBinding by lazy { RealTempleListBinding.inflate(layoutInflater).also { setContentView(it.root) } }

    override fun initView() {
        binding.titleBar.setStatusBarHeight(true)
        binding.titleBar.setBackAction(this, null)
        val adapter = ImageAdapter()
        adapter.setData(templates)
        adapter.setOnItemClickListener { _, position ->
            val background = templateFile(this, templates[position])
            PermissionHelper.INSTANCE.ensureStoragePermission(this) {
                MediaPicker.INSTANCE.openGalleryForResult(this, ImagePickCallback { RealResultActivity.start(3, it, background) })
            }
        }
        binding.recyclerView.layoutManager = GridLayoutManager(this, 2)
        binding.recyclerView.adapter = adapter
    }

    companion object Launcher {
        val templates = listOf(R.drawable.bg_template_sea, R.drawable.bg_template_forest, R.drawable.bg_template_city)

        /** The template as an image file, which the compositor reads. */
        fun templateFile(context: Context, drawable: Int): String {
            val file = File(context.cacheDir, "template_$drawable.png")
            if (!file.exists()) file.outputStream().use {
                BitmapFactory.decodeResource(context.resources, drawable).compress(Bitmap.CompressFormat.PNG, 100, it)
            }
            return file.absolutePath
        }

        @JvmStatic
        fun start() {
            ActivityUtils.startActivity(Intent(Utils.getApp(), RealTempleListActivity::class.java))
        }
    }
}
