/*
 * Shows the picture RealTransitionModel makes from the photo at filePath, and lets the user
 * preview, save or edit it again. initView registers three observers before calling dispatchEdit.
 * A result arrives either as base64 text on cartoonFace or as a Bitmap on bitmap, and goes to
 * show, which hides the loading view and keeps the bitmap in result for the preview and save
 * buttons. A message hides the loading view and shows a toast instead. For editType 3, a
 * horizontal template strip runs dispatchEdit again on the same photo with another template file.
 */
package com.torvafen.app_real.real.activity

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.ImageAdapter
import app.common.ToastHelper
import app.platform.ImageSaver
import app.real.binding.RealResultBinding
import app.real.viewmodel.RealTransitionModel
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils
import com.torvafen.app_real.R
import com.torvafen.common.ui.base.BaseActivity

/**
 * The result of the cartoon face (editType 4) or the background change (editType 3, on the
 * template at bgPath): shown, saved, opened full screen; a background result offers the other
 * templates for the same photo, and "more templates" goes back to the list.
 */
class RealResultActivity : BaseActivity() {
    val binding: RealResultBinding by lazy { RealResultBinding.inflate(layoutInflater).also { setContentView(it.root) } }
    private val viewModel by viewModels<RealTransitionModel>()
    /**
     * Null until the first result arrives, so the preview and save clicks do nothing before then.
     */
    var result: Bitmap? = null

    override fun initView() {
        binding.topTitleBar.setStatusBarHeight(true)
        binding.topTitleBar.setBackAction(this, null)
        viewModel.cartoonFace.observe(this) {
            // The cartoon face comes as base64 text, decoded first to bytes and then to a Bitmap;
            // decodeByteArray gives null if the bytes are not an image.
            val bytes = Base64.decode(it.image, Base64.DEFAULT)
            show(BitmapFactory.decodeByteArray(bytes, 0, bytes.size))
        }
        viewModel.bitmap.observe(this) { show(it) }
        viewModel.message.observe(this) {
            hideLoading()
            // An empty message falls back to the generic effect-failed text.
            ToastHelper.showToastOfType(it.ifEmpty { getString(R.string.effect_failed) })
        }
        binding.ivPreView.setOnClickListener { result?.let { RealBigImageActivity.start(it) } }
        binding.tvSave.setOnClickListener {
            val bitmap = result ?: return@setOnClickListener
            ImageSaver.instance.saveBitmap(bitmap, { ToastHelper.showToastOfType(getString(R.string.save_done)) }, { ToastHelper.showToastOfType(it) })
        }
        binding.templeLayout.tvMoreTemple.setOnClickListener {
            RealTempleListActivity.start()
            finish()
        }
        val path = intent.getStringExtra("filePath").orEmpty()
        // A missing editType counts as 4, the cartoon face; only 3 adds the template strip.
        val editType = intent.getIntExtra("editType", 4)
        if (editType == 3) {
            // another background for the same photo
            val adapter = ImageAdapter()
            adapter.setData(RealTempleListActivity.templates)
            adapter.setOnItemClickListener { _, position ->
                showLoading()
                // Each tap shows loading again and sends a new edit for the same photo, whose
                // result replaces result through show.
                viewModel.dispatchEdit(path, 3, RealTempleListActivity.templateFile(this, RealTempleListActivity.templates[position]))
            }
            binding.templeLayout.rvTemple.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            binding.templeLayout.rvTemple.adapter = adapter
        }
        showLoading()
        // bgPath may be null, as start accepts. This first edit runs only after the observers
        // above are registered, so its result cannot be missed.
        viewModel.dispatchEdit(path, editType, intent.getStringExtra("bgPath"))
    }

    private fun show(bitmap: Bitmap?) {
        hideLoading()
        result = bitmap
        binding.ivPreView.setImageBitmap(bitmap)
    }

    companion object {
        @JvmStatic
        fun start(editType: Int, filePath: String, bgPath: String?) {
            val intent = Intent(Utils.getApp(), RealResultActivity::class.java)
            intent.putExtra("editType", editType)
            intent.putExtra("filePath", filePath)
            intent.putExtra("bgPath", bgPath)
            ActivityUtils.startActivity(intent)
        }
    }
}
