/*
 * Shows the seventeen background template drawables in a two-column grid, and a tap opens
 * RealTempleSingleActivity with that template's resource id. The companion holds the shared
 * template list and templateFile. RealTempleSingleActivity and RealResultActivity both use
 * templateFile to turn a template resource into a PNG path for the edit.
 */
package com.torvafen.app_real.real.activity

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Bitmap
import androidx.recyclerview.widget.GridLayoutManager
import app.adapter.ImageAdapter
import app.real.binding.RealTempleListBinding
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils
import com.torvafen.app_real.R
import com.torvafen.common.ui.base.BaseActivity
import java.io.File

/** The background templates: a template opens its preview, from which a photo goes onto it. */
class RealTempleListActivity : BaseActivity() {
    val binding: RealTempleListBinding by lazy { RealTempleListBinding.inflate(layoutInflater).also { setContentView(it.root) } }

    override fun initView() {
        binding.titleBar.setStatusBarHeight(true)
        binding.titleBar.setBackAction(this, null)
        val adapter = ImageAdapter()
        adapter.setData(templates)
        adapter.setOnItemClickListener { _, position -> RealTempleSingleActivity.start(templates[position]) }
        binding.recyclerView.layoutManager = GridLayoutManager(this, 2)
        binding.recyclerView.adapter = adapter
    }

    companion object Launcher {
        /**
         * Resource ids in display order. RealResultActivity indexes this same list, so adapter
         * positions in both screens map to the same template.
         */
        val templates = listOf(R.mipmap.bg_template_be_1, R.mipmap.bg_template_be_2, R.mipmap.bg_template_be_3,
            R.mipmap.bg_template_be_4, R.mipmap.bg_template_be_5, R.mipmap.bg_template_be_6, R.mipmap.bg_template_be_7,
            R.mipmap.bg_template_be_8, R.mipmap.bg_template_be_9, R.mipmap.bg_template_be_10, R.mipmap.bg_template_be_11,
            R.mipmap.bg_template_be_12, R.mipmap.bg_template_be_13, R.mipmap.bg_template_be_14, R.mipmap.bg_template_be_15,
            R.mipmap.bg_template_be_16, R.mipmap.bg_template_be_17)

        /** The template as an image file, which the compositor reads. */
        fun templateFile(context: Context, template: Int): String {
            // The file is named by resource id in the app cache directory, so each template is
            // encoded once and later calls reuse it.
            val file = File(context.cacheDir, "template_$template.png")
            // A file is written only when none exists yet, from the decoded resource as a PNG; the
            // quality 100 argument has no effect for PNG, which is lossless.
            if (!file.exists()) file.outputStream().use {
                BitmapFactory.decodeResource(context.resources, template).compress(Bitmap.CompressFormat.PNG, 100, it)
            }
            // The absolute path is what the edit receives as its background, for example as bgPath
            // in RealResultActivity.
            return file.absolutePath
        }

        @JvmStatic
        fun start() {
            ActivityUtils.startActivity(Intent(Utils.getApp(), RealTempleListActivity::class.java))
        }
    }
}
