/*
 * Sky tab showing the templates of one time of day in a two-column grid, with two header texts
 * that switch the time. The chosen time is kept in TempleStore.timeType, so it comes back when the
 * view is made again. It is also read again when a cell opens TempleDetailsActivity. Each switch
 * replaces the adapter with a new one over TempleStore.templates for that time.
 */
package com.torvafen.chunshui.main.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import aiimage.TempleModel
import aiimage.TempleStore
import app.ui.binding.RecyclerFooterBinding
import app.ui.binding.SinglePanelBinding
import com.torvafen.chunshui.R
import com.torvafen.chunshui.main.activity.TempleDetailsActivity

/** The sky tab: morning or night sky templates; a template opens its details page. */
class SkyFragment : Fragment(R.layout.fragment_sky) {
    /**
     * Set in onViewCreated; showTime must not run before it.
     */
    private lateinit var binding: RecyclerFooterBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = RecyclerFooterBinding.bind(view)
        binding.list.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.titleText.setOnClickListener { showTime(0) }
        binding.subtitleText.setOnClickListener { showTime(1) }
        // Starts on the time last chosen here or on the result page, since both write
        // TempleStore.timeType.
        showTime(TempleStore.timeType)
    }

    private fun showTime(timeType: Int) {
        TempleStore.timeType = timeType
        binding.dividerTop.visibility = if (timeType == 0) View.VISIBLE else View.INVISIBLE
        binding.dividerBottom.visibility = if (timeType == 1) View.VISIBLE else View.INVISIBLE
        binding.list.adapter = TemplateAdapter(TempleStore.templates(timeType))
    }

    private inner class TemplateAdapter(val items: List<TempleModel>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(SinglePanelBinding.inflate(LayoutInflater.from(parent.context), parent, false).root) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = SinglePanelBinding.bind(holder.itemView)
            item.iconImage.setImageResource(items[position].small)
            item.label.text = items[position].name
            // Passes the stored time and the grid position. The details page rebuilds the same
            // list from that time, so the position picks the same template.
            holder.itemView.setOnClickListener { TempleDetailsActivity.start(TempleStore.timeType, position) }
        }

        override fun getItemCount() = items.size
    }
}
