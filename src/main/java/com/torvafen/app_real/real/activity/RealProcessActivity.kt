/*
 * Walks the user through three raw videos in a ViewPager2 and then hands off to
 * PayWebViewActivity. The page-change callback keeps the button label in step with the position.
 * The next button either moves on one page or, on the last page, calls openVipPage, and the top
 * done button goes straight there. openVipPage picks one of two stored URL keys by a stored flag
 * and finishes this activity, so back does not return to the walkthrough.
 */
package com.torvafen.app_real.real.activity

import android.content.Intent
import androidx.viewpager2.widget.ViewPager2
import app.adapter.VideoAdapter
import app.common.KvStore
import app.common.StoreAccessor
import app.real.binding.ProcessBinding
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils
import com.torvafen.app_real.R
import com.torvafen.common.ui.base.BaseActivity

/**
 * Onboarding for a new genuine user: "next" pages through the looping videos, and the last page
 * (or "done") opens the new-user VIP page, whose close leads on to the main screen.
 */
class RealProcessActivity : BaseActivity() {
    val binding: ProcessBinding by lazy { ProcessBinding.inflate(layoutInflater).also { setContentView(it.root) } }
    private val pages = listOf(R.raw.time_one, R.raw.time_two, R.raw.time_three)

    override fun initView() {
        binding.viewPager.adapter = VideoAdapter(this, pages)
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // With three pages, only position 2 shows the done label; positions 0 and 1 show
                // next.
                binding.tvNext.setText(if (position == pages.size - 1) R.string.process_done else R.string.process_next)
            }
        })
        binding.llNext.setOnClickListener {
            val page = binding.viewPager.currentItem
            // From page 0 or 1 this moves forward one page; on page 2, the last of three, it opens
            // the VIP page rather than going past the end.
            if (page < pages.size - 1) binding.viewPager.currentItem = page + 1 else openVipPage()
        }
        binding.tvRightDone.setOnClickListener { openVipPage() }
    }

    private fun openVipPage() {
        val key = if (KvStore.getInstance().getBoolean("isStrategyA")) "url_vip_a" else "url_vip_b"
        PayWebViewActivity.start(StoreAccessor.getStoreHelper().getUrl(key))
        finish()
    }

    companion object {
        @JvmStatic
        fun start() {
            ActivityUtils.startActivity(Intent(Utils.getApp(), RealProcessActivity::class.java))
        }
    }
}
