/*
 * Hosts the tab fragments in a navigation host and links the bottom navigation bar to its
 * controller. Tapping a tab navigates to its destination, and the selected item follows the
 * navigation.
 */
package com.torvafen.chunshui.main.activity

import android.content.Intent
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.torvafen.chunshui.R
import com.torvafen.common.ui.base.BaseActivity

/** The organic user's main screen: the home, sky and mine tabs. */
class MainActivity : BaseActivity() {
    override fun initView() {
        setContentView(R.layout.activity_main)
        // The layout must hold a NavHostFragment with this id, or the cast throws.
        val host = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        NavigationUI.setupWithNavController(findViewById<BottomNavigationView>(R.id.bottom_navigation_view), host.navController)
    }

    companion object {
        @JvmStatic
        fun start() {
            ActivityUtils.startActivity(Intent(Utils.getApp(), MainActivity::class.java))
        }
    }
}
