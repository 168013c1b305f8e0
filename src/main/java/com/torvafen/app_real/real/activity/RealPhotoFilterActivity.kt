package com.torvafen.app_real.real.activity

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.PhotoFilterAdapter
import app.age.AgeInfo
import app.common.ToastHelper
import app.platform.ImageSaver
import app.real.binding.RealPhotoFilterBinding
import app.real.viewmodel.BaseAiFaceViewModel
import app.real.viewmodel.RealAiFaceViewModel
import app.real.viewmodel.RealDesignHairViewModel
import app.real.viewmodel.RealTimeAgeViewModel
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils
import com.torvafen.app_real.R
import com.torvafen.app_real.real.model.RealPhotoFilterModel
import com.torvafen.common.ui.base.BaseActivity

/**
 * The effects screen of the time camera (1), AI face (2) and hair design (5): choosing a filter
 * runs its view model on the photo; the result shows, opens full screen on a tap and can be saved.
 */
class RealPhotoFilterActivity : BaseActivity() {
    val binding: RealPhotoFilterBinding by lazy { RealPhotoFilterBinding.inflate(layoutInflater).also { setContentView(it.root) } }
    lateinit var viewModel: BaseAiFaceViewModel
    private var result: Bitmap? = null

    override fun initView() {
        val type = intent.getIntExtra("type", 1)
        val path = intent.getStringExtra("filePath").orEmpty()
        viewModel = ViewModelProvider(this)[when (type) {
            1 -> RealTimeAgeViewModel::class.java
            2 -> RealAiFaceViewModel::class.java
            else -> RealDesignHairViewModel::class.java
        }]
        binding.topTitleBar.setStatusBarHeight(true)
        binding.topTitleBar.setBackAction(this, null)
        binding.llSexOrAgeContainer.visibility = if (type == 1) View.VISIBLE else View.GONE
        binding.ivFilterContent.setImageBitmap(BitmapFactory.decodeFile(path))
        val filters = filtersOf(type)
        val adapter = PhotoFilterAdapter(R.layout.item_real_adapter_photo_filter, filters)
        adapter.setOnItemClickListener { _, _, position ->
            filters.forEachIndexed { i, filter -> filter.show = i == position }
            adapter.notifyDataSetChanged()
            showLoading()
            viewModel.onFilterSelected(path, filters[position])
        }
        binding.rvSelFilter.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvSelFilter.adapter = adapter
        viewModel.faceResultLiveData.observe(this) { show(it.result?.merge_image) }
        viewModel.successData.observe(this) { show(it.image) }
        viewModel.errorMsgLiveData.observe(this) { fail(it) }
        viewModel.errorData.observe(this) { fail(it) }
        binding.ivFilterContent.setOnClickListener { result?.let { RealBigImageActivity.start(it) } }
        binding.tvSave.setOnClickListener {
            val bitmap = result ?: return@setOnClickListener
            ImageSaver.instance.saveBitmap(bitmap, { ToastHelper.showToastOfType(getString(R.string.save_done)) }, { ToastHelper.showToastOfType(it) })
        }
    }

    private fun show(image: String?) {
        hideLoading()
        val bytes = Base64.decode(image ?: return fail(getString(R.string.effect_failed)), Base64.DEFAULT)
        result = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        binding.ivFilterContent.setImageBitmap(result)
    }

    private fun fail(message: String?) {
        hideLoading()
        ToastHelper.showToastOfType(message)
    }

    private fun filtersOf(type: Int): List<RealPhotoFilterModel> = when (type) {
        1 -> listOf(10, 30, 50, 70).mapIndexed { i, age ->
            RealPhotoFilterModel(i, type, R.mipmap.ic_logo, "${age}岁", false, ageInfo = AgeInfo(age))
        }
        else -> (1..4).map { i ->
            RealPhotoFilterModel(i - 1, type, R.mipmap.ic_logo, "模板$i", false,
                httpImgUrl = "https://www.app.example/template/${if (type == 2) "face" else "hair"}_$i.jpg")
        }
    }

    companion object {
        @JvmStatic
        fun start(type: Int, filePath: String) {
            val intent = Intent(Utils.getApp(), RealPhotoFilterActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("filePath", filePath)
            ActivityUtils.startActivity(intent)
        }
    }
}
