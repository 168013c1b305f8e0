/*
 * Pages through the sky templates of one time of day at full size, starting at the tapped
 * position. The use button stores the visible template in TempleStore.templeModel and sets
 * TempleStore.funEnterType to the sky code before it starts CameraActivity. CameraActivity reads
 * the type from TempleStore for its tip text.
 */
package com.torvafen.chunshui.main.activity

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import aiimage.TempleStore
import app.ui.binding.EasyItemBinding
import app.ui.binding.PagerTitleBinding
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils
import com.torvafen.chunshui.R
import com.torvafen.common.model.FunTypeEnum
import com.torvafen.common.ui.base.BaseActivity

/** The sky templates one per page; "use this sky" opens the camera for the sky change. */
class TempleDetailsActivity : BaseActivity() {
    val binding: PagerTitleBinding by lazy { PagerTitleBinding.inflate(layoutInflater).also { setContentView(it.root) } }

    override fun initView() {
        // A missing timeType falls back to 0. This is the same list the sky tab showed, so the
        // passed position points to the same template.
        val templates = TempleStore.templates(intent.getIntExtra("timeType", 0))
        binding.titleBar.setBackListener(this, null)
        binding.titleBar.setTitle(getString(R.string.sky_temple_title))
        binding.pager.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(EasyItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).root) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val page = EasyItemBinding.bind(holder.itemView)
                page.iconImage.setImageResource(templates[position].large)
                page.label.text = templates[position].name
            }

            override fun getItemCount() = templates.size
        }
        // Jumps there without animation once the adapter is set; the position comes from the
        // tapped grid cell.
        binding.pager.setCurrentItem(intent.getIntExtra("position", 0), false)
        binding.titleText.setOnClickListener {
            // Takes the page showing at tap time, which may differ from the starting position.
            TempleStore.templeModel = templates[binding.pager.currentItem]
            TempleStore.funEnterType = FunTypeEnum.SKY_CODE.code
            CameraActivity.start()
        }
    }

    companion object {
        @JvmStatic
        fun start(timeType: Int, position: Int) {
            val intent = Intent(Utils.getApp(), TempleDetailsActivity::class.java)
            intent.putExtra("timeType", timeType)
            intent.putExtra("position", position)
            ActivityUtils.startActivity(intent)
        }
    }
}
