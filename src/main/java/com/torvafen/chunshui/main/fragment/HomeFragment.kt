/*
 * Home tab whose two cards store the chosen job code in TempleStore.funEnterType and then open
 * CameraActivity, which reads that code for its tip text.
 */
package com.torvafen.chunshui.main.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import aiimage.TempleStore
import app.ui.binding.CardPairBinding
import com.torvafen.chunshui.R
import com.torvafen.chunshui.main.activity.CameraActivity
import com.torvafen.common.model.FunTypeEnum

/** The home tab: the face-blur and matting cards each open the camera for their job. */
class HomeFragment : Fragment(R.layout.fragment_home) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = CardPairBinding.bind(view)
        binding.firstCard.setOnClickListener { openCamera(FunTypeEnum.FACE_VAGUE_CODE) }
        binding.secondCard.setOnClickListener { openCamera(FunTypeEnum.EXTRACT_CODE) }
    }

    private fun openCamera(job: FunTypeEnum) {
        // Must be set before start, since the camera reads it in initView.
        TempleStore.funEnterType = job.code
        CameraActivity.start()
    }
}
