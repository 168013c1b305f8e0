/*
 * Failure page for a photo job: its only button finishes the page, so the user goes back to the
 * previous screen to try again.
 */
package com.torvafen.chunshui.main.activity

import android.content.Intent
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils
import com.torvafen.chunshui.R
import com.torvafen.common.ui.base.BaseActivity
import com.torvafen.common.ui.base.TopTitleBar

/** Shown when a photo job fails: "try again" goes back to pick another photo. */
class ActivityResultFail : BaseActivity() {
    override fun initView() {
        setContentView(R.layout.activity_photo_result_fail)
        findViewById<TopTitleBar>(R.id.topTitleBar).setBackListener(this, null)
        // The layout's save button id is reused here; tapping it only closes the page.
        findViewById<android.view.View>(R.id.tvSave).setOnClickListener { finish() }
    }

    companion object {
        @JvmStatic
        fun start() {
            ActivityUtils.startActivity(Intent(Utils.getApp(), ActivityResultFail::class.java))
        }
    }
}
