/*
 * Runs the effect screen: initView picks the view model class by type (1 time age, 2 AI face, any
 * other value hair), shows the photo and fills the horizontal filter list from filtersOf. Tapping
 * a filter marks only that filter as shown, starts the loading dialog and passes the photo path
 * and filter to the view model. Its four LiveData outputs end in show or fail, both of which hide
 * the loading. show decodes the Base64 image into result, which the full-screen tap and the save
 * button use.
 */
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
    /**
     * Null until an effect succeeds, so the full-screen tap and the save button do nothing before
     * then.
     */
    private var result: Bitmap? = null
    private var type = 1
    /**
     * The current 男/女 choice; it picks the filter images for types 2 and 5 and their template
     * URLs.
     */
    private var man = true
    private val adapter by lazy { PhotoFilterAdapter(R.layout.item_real_adapter_photo_filter, ArrayList()) }

    override fun initView() {
        type = intent.getIntExtra("type", 1)
        val path = intent.getStringExtra("filePath").orEmpty()
        // ViewModelProvider keeps one instance per class for this activity, so the class chosen
        // here decides which onFilterSelected runs.
        viewModel = ViewModelProvider(this)[when (type) {
            1 -> RealTimeAgeViewModel::class.java
            2 -> RealAiFaceViewModel::class.java
            else -> RealDesignHairViewModel::class.java
        }]
        binding.topTitleBar.setStatusBarHeight(true)
        binding.topTitleBar.setBackAction(this, null)
        // the time camera's container holds its age label, AI face's and hair's the 男/女 switch
        binding.tvAgeLabel.visibility = if (type == 1) View.VISIBLE else View.GONE
        binding.tvMan.visibility = if (type == 1) View.GONE else View.VISIBLE
        binding.tvWoman.visibility = binding.tvMan.visibility
        binding.tvMan.setOnClickListener { showSex(true) }
        binding.tvWoman.setOnClickListener { showSex(false) }
        binding.ivFilterContent.setImageBitmap(BitmapFactory.decodeFile(path))
        adapter.setOnItemClickListener { _, _, position ->
            val filters = adapter.items
            // Exactly one filter is marked shown, so the previous highlight clears before the full
            // list redraws.
            filters.forEachIndexed { i, filter -> filter.show = i == position }
            adapter.notifyDataSetChanged()
            showLoading()
            viewModel.onFilterSelected(path, filters[position])
        }
        // Called before the observers and the adapter attach, so the list starts with the man
        // filters, or with the age filters for type 1.
        showSex(true)
        binding.rvSelFilter.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvSelFilter.adapter = adapter
        // Face effects deliver merge_image and the time camera delivers image; a missing image in
        // either case counts as a failure.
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
        // A null image returns through fail with the effect_failed text; bytes that do not decode
        // as an image leave result null and the view cleared.
        val bytes = Base64.decode(image ?: return fail(getString(R.string.effect_failed)), Base64.DEFAULT)
        result = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        binding.ivFilterContent.setImageBitmap(result)
    }

    private fun fail(message: String?) {
        hideLoading()
        ToastHelper.showToastOfType(message)
    }

    private fun showSex(man: Boolean) {
        this.man = man
        // Background 0 is transparent, which clears the highlight of the side not chosen.
        binding.tvMan.setBackgroundColor(if (man) getColor(R.color.color_4CAF50) else 0)
        binding.tvWoman.setBackgroundColor(if (man) 0 else getColor(R.color.color_4CAF50))
        // Switching sex rebuilds the whole list, so any highlighted filter is reset.
        adapter.submitList(filtersOf())
    }

    private fun filtersOf(): List<RealPhotoFilterModel> {
        // Type 1 gets six age filters; for example, index 2 is 30岁 with AgeInfo(30). The 男/女
        // choice does not change them.
        if (type == 1) return listOf(10 to R.mipmap.ic_num_ten, 18 to R.mipmap.ic_num_eighteen, 30 to R.mipmap.ic_num_thirty,
            40 to R.mipmap.ic_num_forty, 50 to R.mipmap.ic_num_fifty, 60 to R.mipmap.ic_num_sixty).mapIndexed { i, (age, img) ->
            RealPhotoFilterModel(i, type, img, "${age}岁", false, ageInfo = AgeInfo(age))
        }
        val images = when {
            type == 2 && man -> listOf(R.mipmap.ai_man_1, R.mipmap.ai_man_2, R.mipmap.ai_man_3, R.mipmap.ai_man_4, R.mipmap.ai_man_5, R.mipmap.ai_man_6)
            type == 2 -> listOf(R.mipmap.ai_woman_1, R.mipmap.ai_woman_2, R.mipmap.ai_woman_3, R.mipmap.ai_woman_4, R.mipmap.ai_woman_5, R.mipmap.ai_woman_6)
            man -> listOf(R.mipmap.design_hair_man_tiny_1, R.mipmap.design_hair_man_tiny_2, R.mipmap.design_hair_man_tiny_3,
                R.mipmap.design_hair_man_tiny_4, R.mipmap.design_hair_man_tiny_5)
            else -> listOf(R.mipmap.design_hair_woman_tiny_1, R.mipmap.design_hair_woman_tiny_2, R.mipmap.design_hair_woman_tiny_3,
                R.mipmap.design_hair_woman_tiny_4, R.mipmap.design_hair_woman_tiny_5)
        }
        // The template number is the index plus one; for example, a woman's hair filter at index 0
        // is 模板1 with a URL ending hair_woman_1.jpg. Any type other than 2 is named hair.
        return images.mapIndexed { i, img ->
            RealPhotoFilterModel(i, type, img, "模板${i + 1}", false,
                httpImgUrl = "https://www.app.example/template/${if (type == 2) "face" else "hair"}_${if (man) "man" else "woman"}_${i + 1}.jpg")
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
