/*
 * Shows one of three text pages with a matching title bar, picked by the "index" extra; start() is
 * the way in and puts that extra on the intent.
 */
package com.torvafen.common.activity

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import com.torvafen.app_real.R
import com.torvafen.common.ui.base.BaseActivity
import com.torvafen.common.ui.base.RealTopTitleBar

/** The text pages of the Mine tab by index: 0 service terms, 1 privacy policy, 2 contact us. */
class PrivacyActivity : BaseActivity() {
    override fun initView() {
        setContentView(R.layout.activity_real_privacy)
        // A missing extra gives 1, the privacy policy; other values are clamped, so 5 shows
        // contact us and -3 service terms, and the array reads below stay in bounds.
        val index = intent.getIntExtra("index", 1).coerceIn(0, 2)
        val titles = intArrayOf(R.string.mine_service_terms, R.string.mine_policy, R.string.contact_us)
        val contents = intArrayOf(R.string.service_terms_content, R.string.privacy_content, R.string.contact_us_content)
        findViewById<RealTopTitleBar>(R.id.topTitleBar).setTitle(getString(titles[index]))
        findViewById<TextView>(R.id.tvContent).setText(contents[index])
    }

    companion object {
        @JvmStatic
        fun start(index: Int, activity: Activity) {
            activity.startActivity(Intent(activity, PrivacyActivity::class.java).putExtra("index", index))
        }
    }
}
