package com.torvafen.chunshui.main.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import aiimage.TempleStore
import app.common.ImagePicker
import app.common.PermissionHelper
import app.ui.binding.CardPairBinding
import com.torvafen.chunshui.R
import com.torvafen.chunshui.main.activity.PhotoGeneratingActivity
import com.torvafen.common.model.FunTypeEnum

/** The home tab: the face-blur and matting cards each take a photo from the gallery to its job. */
class HomeFragment : Fragment(R.layout.fragment_home) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = CardPairBinding.bind(view)
        binding.firstCard.setOnClickListener { pickFor(FunTypeEnum.FACE_VAGUE_CODE) }
        binding.secondCard.setOnClickListener { pickFor(FunTypeEnum.EXTRACT_CODE) }
    }

    private fun pickFor(job: FunTypeEnum) {
        PermissionHelper.INSTANCE.ensureStoragePermission(requireActivity()) {
            ImagePicker.INSTANCE.pickSingleImage(requireContext()) { path ->
                TempleStore.funEnterType = job.code
                PhotoGeneratingActivity.start2(path, 1)
            }
        }
    }
}
