/*
 * Mine tab whose tiles open the about page and, with two different arguments, the privacy page.
 */
package com.torvafen.chunshui.main.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.ui.binding.StatsGridBinding
import com.torvafen.chunshui.R
import com.torvafen.common.activity.AboutActivity
import com.torvafen.common.activity.PrivacyActivity

/** The mine tab: about, privacy policy and service terms. */
class MineFragment : Fragment(R.layout.fragment_mine) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = StatsGridBinding.bind(view)
        binding.firstTile.setOnClickListener { startActivity(Intent(requireContext(), AboutActivity::class.java)) }
        // The third tile passes 1 and the fourth passes 0; PrivacyActivity decides which page each
        // number shows.
        binding.thirdTile.setOnClickListener { PrivacyActivity.start(1, requireActivity()) }
        binding.fourthTile.setOnClickListener { PrivacyActivity.start(0, requireActivity()) }
    }
}
