package com.torvafen.app_real.real.activity

import android.content.Intent
import app.real.binding.RealCameraBinding
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils
import com.torvafen.common.ui.base.BaseActivity

/** The camera screen of a Home feature; type is the feature (1 age, 2 AI face, 4 cartoon, 5 hair). */
class RealCameraActivity : BaseActivity() {
    val binding: RealCameraBinding by lazy { RealCameraBinding.inflate(layoutInflater).also { setContentView(it.root) } }

    override fun initView() {
        binding.topTitleBar.setStatusBarHeight(true)
    }

    companion object Launcher {
        @JvmStatic
        @JvmOverloads
        fun start(type: Int, filePath: String? = null) {
            val intent = Intent(Utils.getApp(), RealCameraActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("filePath", filePath)
            ActivityUtils.startActivity(intent)
        }
    }
}
