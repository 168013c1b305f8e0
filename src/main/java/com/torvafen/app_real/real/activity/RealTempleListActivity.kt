package com.torvafen.app_real.real.activity

import android.content.Intent
import app.real.binding.RealTempleListBinding
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils
import com.torvafen.common.ui.base.BaseActivity

/** The background templates of Home's background feature. */
class RealTempleListActivity : BaseActivity() {
    val binding: RealTempleListBinding by lazy { RealTempleListBinding.inflate(layoutInflater).also { setContentView(it.root) } }

    override fun initView() {
        binding.titleBar.setStatusBarHeight(true)
    }

    companion object Launcher {
        @JvmStatic
        fun start() {
            ActivityUtils.startActivity(Intent(Utils.getApp(), RealTempleListActivity::class.java))
        }
    }
}
