package com.torvafen.chunshui.main.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.binding.RecyclerFooterBinding
import com.torvafen.chunshui.R

/** The sky tab: the sky templates. */
class SkyFragment : Fragment(R.layout.fragment_sky) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        RecyclerFooterBinding.bind(view).list.layoutManager = GridLayoutManager(requireContext(), 2)
    }
}
