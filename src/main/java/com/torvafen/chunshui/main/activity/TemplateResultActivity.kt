/*
 * Shows a sky-change result and lets the user try other sky templates on the same source photo.
 * filePath is the untouched photo, and shownPath is the image now shown and saved. chosen is the
 * httpUrl of the highlighted template, starting from TempleStore.templeModel. Choosing a template
 * stores it in TempleStore.templeModel and starts PhotoGeneratingActivity for a result, and
 * onActivityResult then shows the returned path. The first list entry has an empty httpUrl and
 * stands for the source photo, which is shown without a new job.
 */
package com.torvafen.chunshui.main.activity

import android.content.Intent
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import aiimage.TempleModel
import aiimage.TempleStore
import app.common.ToastHelper
import app.platform.ImageSaver
import app.ui.binding.TopBarListBinding
import app.ui.binding.TwoPanelItemBinding
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils
import com.torvafen.chunshui.R
import com.torvafen.common.ui.base.BaseActivity

/**
 * The sky result: the new picture of the photo. 白天 and 夜晚 list that time's templates after the
 * original photo; a template changes the sky of the same photo again, the original shows the
 * photo itself, and the title bar's save keeps what is shown.
 */
class TemplateResultActivity : BaseActivity() {
    val binding: TopBarListBinding by lazy { TopBarListBinding.inflate(layoutInflater).also { setContentView(it.root) } }
    /**
     * Set by show in initView; save writes whatever path this holds at tap time.
     */
    private var filePath = ""
    private var shownPath = ""
    /**
     * Starts from the template that made the first result, so that template is highlighted at
     * first.
     */
    private var chosen = TempleStore.templeModel.httpUrl

    override fun initView() {
        filePath = intent.getStringExtra("filePath").orEmpty()
        binding.titleBar.setBackListener(this, null)
        binding.titleBar.setTitle(getString(R.string.sky_temple_title))
        binding.titleBar.showSaveButton {
            ImageSaver.instance.saveImageToGallery(this, shownPath) { ToastHelper.showToastOfType(getString(R.string.save_done)) }
        }
        binding.titleText.setText(R.string.label_morning)
        binding.subtitleText.setText(R.string.label_night)
        binding.titleText.setOnClickListener { showTime(0) }
        binding.subtitleText.setOnClickListener { showTime(1) }
        binding.recyclerList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        show(intent.getStringExtra("resultPath").orEmpty())
        // A missing timeType falls back to 0, the daytime list; showTime also writes the value
        // back to TempleStore.timeType.
        showTime(intent.getIntExtra("timeType", 0))
    }

    private fun show(path: String) {
        shownPath = path
        binding.iconImage.setImageBitmap(BitmapFactory.decodeFile(path))
    }

    private fun showTime(timeType: Int) {
        TempleStore.timeType = timeType
        binding.titleText.alpha = if (timeType == 0) 1f else 0.5f
        binding.subtitleText.alpha = if (timeType == 1) 1f else 0.5f
        // The original entry is put first with an empty httpUrl, which is how choose tells it
        // apart from a real template.
        binding.recyclerList.adapter = TemplateAdapter(listOf(TempleModel("原图", "", midsize = R.mipmap.bg_yuantu_temple)) + TempleStore.templates(timeType))
    }

    private fun choose(template: TempleModel) {
        chosen = template.httpUrl
        // Rebinding every row moves the highlight, since each row compares its own httpUrl with
        // chosen.
        binding.recyclerList.adapter?.notifyDataSetChanged()
        // For the original entry no job runs; show puts the source photo back on screen and in
        // shownPath.
        if (template.httpUrl.isEmpty()) return show(filePath)
        // The template is passed on through TempleStore.templeModel, not through the start call.
        TempleStore.templeModel = template
        PhotoGeneratingActivity.startForResult(this, filePath, true, CHANGE_SKY)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful CHANGE_SKY result changes the picture; a cancel keeps the current
        // image. A missing urlResult becomes an empty path.
        if (requestCode == CHANGE_SKY && resultCode == RESULT_OK) show(data?.getStringExtra("urlResult").orEmpty())
    }

    private inner class TemplateAdapter(val items: List<TempleModel>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(TwoPanelItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).root) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The binding is rebuilt from the row's root view on each bind instead of being kept
            // in the holder.
            val item = TwoPanelItemBinding.bind(holder.itemView)
            item.iconImage.setImageResource(items[position].midsize)
            item.label.text = items[position].name
            item.rightPanel.visibility = if (items[position].httpUrl == chosen) View.VISIBLE else View.INVISIBLE
            // The click handler captures the position at bind time and calls choose with that
            // item.
            holder.itemView.setOnClickListener { choose(items[position]) }
        }

        override fun getItemCount() = items.size
    }

    companion object {
        private const val CHANGE_SKY = 1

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
