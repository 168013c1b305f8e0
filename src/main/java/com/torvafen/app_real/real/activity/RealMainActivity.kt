/*
 * Sets up the main screen: initView links the bottom navigation to the nav host's controller.
 * initData observes the config answer, requests the config, and may show the new-user dialog. A
 * successful config with a non-empty refund URL is stored under refund_url in KvStore.
 */
package com.torvafen.app_real.real.activity

import android.content.Intent
import androidx.activity.viewModels
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import app.common.KvStore
import app.common.VipChecker
import app.real.binding.RealMainBinding
import app.real.viewmodel.RealMainViewModel
import app.ui.dialog.NewPeopleDialog
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils
import com.torvafen.app_real.R
import com.torvafen.common.model.ConfigModelReq
import com.torvafen.common.ui.base.BaseActivity

/**
 * The genuine user's main screen: the Home and Mine tabs, the app's config from the backend, and
 * the new-user offer.
 */
class RealMainActivity : BaseActivity() {
    val binding: RealMainBinding by lazy { RealMainBinding.inflate(layoutInflater).also { setContentView(it.root) } }
    private val viewModel by viewModels<RealMainViewModel>()

    override fun initView() {
        // getFragment reads the NavHostFragment out of its container view; that fragment's
        // navController drives the tab switches.
        val host = binding.realNavHostFragment.getFragment<NavHostFragment>()
        NavigationUI.setupWithNavController(binding.bottomNavigationView, host.navController)
    }

    override fun initData() {
        viewModel.configLiveData.observe(this) {
            val refundUrl = it.data?.refund_url
            if (it.succ && !refundUrl.isNullOrEmpty()) KvStore.getInstance().putString("refund_url", refundUrl)
        }
        // The app code and version strings sent with the config query are fixed here.
        viewModel.getConfigInfo(ConfigModelReq("002", "V1.0.1"))
        // a new genuine user who has not paid is offered a free try of the time camera
        if (KvStore.getInstance().getBoolean("isGenuine") && !KvStore.getInstance().getBoolean("is_not_new_people")
            && !VipChecker.isMemberOrVip()) {
            NewPeopleDialog(object : NewPeopleDialog.Listener {
                // Claiming opens the camera screen as the time camera (type 1) and cancelling does
                // nothing; nothing here sets is_not_new_people.
                override fun onClaim() = RealCameraActivity.start(1)
                override fun cancel() {}
            }).show(supportFragmentManager, "NewPeopleDialog")
        }
    }

    companion object {
        @JvmStatic
        fun start() {
            ActivityUtils.startActivity(Intent(Utils.getApp(), RealMainActivity::class.java))
        }
    }
}
