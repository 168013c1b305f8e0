/*
 * About screen showing a title and the installed version name, read from the package manager and
 * added after the version label.
 */
package com.torvafen.common.activity

import android.widget.TextView
import com.torvafen.app_real.R
import com.torvafen.common.ui.base.BaseActivity
import com.torvafen.common.ui.base.RealTopTitleBar

/** The app's logo, name and version. */
class AboutActivity : BaseActivity() {
    override fun initView() {
        setContentView(R.layout.activity_real_about)
        findViewById<RealTopTitleBar>(R.id.topTitleBar).setTitle(getString(R.string.mine_about))
        // Reads the package info of this app's own package.
        val version = packageManager.getPackageInfo(packageName, 0).versionName
        findViewById<TextView>(R.id.tvVersion).text = getString(R.string.app_version_label) + version
    }
}
