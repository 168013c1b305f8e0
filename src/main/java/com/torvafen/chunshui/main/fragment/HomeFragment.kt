package com.torvafen.chunshui.main.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.ui.binding.CardPairBinding
import com.torvafen.chunshui.R

/** The home tab: the face-blur and matting cards under a banner. */
class HomeFragment : Fragment(R.layout.fragment_home) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        CardPairBinding.bind(view)
    }
}
