/*
 * Shows a web page whose title and URL come from the intent extras set by start. The WebView comes
 * from WebViewCacheHolder and is added to the layout's container before the URL loads.
 */
package com.torvafen.app_real.real.activity

import android.content.Intent
import app.real.binding.RealPaymentBinding
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils
import com.torvafen.common.ui.base.BaseActivity
import com.torvafen.common.webView.WebViewCacheHolder

/** A web page under a title bar, such as the refund service. */
class RealCommonWebActivity : BaseActivity() {
    val binding: RealPaymentBinding by lazy { RealPaymentBinding.inflate(layoutInflater).also { setContentView(it.root) } }

    override fun initView() {
        // Missing extras become empty strings, so a launch without start shows no title and loads
        // an empty URL.
        binding.topTitleBar.setTitle(intent.getStringExtra("extra_title").orEmpty())
        val webView = WebViewCacheHolder.acquireWebViewInternal(this)
        binding.layoutContainer.addView(webView)
        webView.loadUrl(intent.getStringExtra("extra_url").orEmpty())
    }

    companion object {
        @JvmStatic
        fun start(title: String, url: String) {
            val intent = Intent(Utils.getApp(), RealCommonWebActivity::class.java)
            intent.putExtra("extra_title", title)
            intent.putExtra("extra_url", url)
            ActivityUtils.startActivity(intent)
        }
    }
}
