/*
 * Shows one background template given by its resource id. The get-same button first turns the
 * template into a cached PNG, then asks for storage permission and opens the gallery. It then
 * starts RealResultActivity with editType 3, the picked photo path and that background path.
 */
package com.torvafen.app_real.real.activity

import android.content.Intent
import app.common.ImagePickCallback
import app.common.MediaPicker
import app.common.PermissionHelper
import app.real.binding.RealTempleSingleBinding
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils
import com.torvafen.common.ui.base.BaseActivity

/** One background template, zoomable; 做同款 takes a photo from the gallery and puts the person on it. */
class RealTempleSingleActivity : BaseActivity() {
    val binding: RealTempleSingleBinding by lazy { RealTempleSingleBinding.inflate(layoutInflater).also { setContentView(it.root) } }

    override fun initView() {
        // 0 when the extra is missing; start always puts one.
        val template = intent.getIntExtra("template", 0)
        binding.photoView.setImageResource(template)
        binding.ivBack.setOnClickListener { finish() }
        binding.llGetSame.setOnClickListener {
            // The file is made before the permission request, so its path is ready when the picked
            // photo's callback runs.
            val background = RealTempleListActivity.templateFile(this, template)
            PermissionHelper.INSTANCE.ensureStoragePermission(this) {
                MediaPicker.INSTANCE.openGalleryForResult(this, ImagePickCallback { RealResultActivity.start(3, it, background) })
            }
        }
    }

    companion object Launcher {
        @JvmStatic
        fun start(template: Int) {
            val intent = Intent(Utils.getApp(), RealTempleSingleActivity::class.java)
            intent.putExtra("template", template)
            ActivityUtils.startActivity(intent)
        }
    }
}
