/*
 * Shows a payment page in a pooled web view and turns the page's JavaScript callbacks into native
 * payment flows. A buy request from the page asks the view model for an order. The order observer
 * then starts either an Alipay or a WeChat payment, based on the channel the view model recorded.
 * Alipay results come back through a callback that is moved onto the UI thread. WeChat results
 * arrive as PayResultEvent on an app-wide event bus, and both paths reach onPaySuccess on success.
 * Closing the page starts a reward ad, whose close or timeout returns to the main screen.
 */
package com.torvafen.app_real.real.activity

import android.content.Intent
import android.util.Log
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import ad.RewardAdManager
import app.common.KvStore
import app.common.StoreAccessor
import app.common.ToastHelper
import app.eventbus.AppScopeViewModelProvider
import app.eventbus.EventBusViewModel
import app.real.binding.PayWebviewBinding
import app.platform.PayHelper
import app.real.viewmodel.PayWebViewViewModel
import app.tracking.ThinkingTracker
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.Utils
import com.torvafen.app_real.R
import com.torvafen.common.model.AlipayResultInfo
import com.torvafen.common.model.PayOrderInfo
import com.torvafen.common.model.PayResultEvent
import com.torvafen.common.ui.base.BaseActivity
import com.torvafen.common.webView.RobustWebView
import com.torvafen.common.webView.WebViewCacheHolder
import com.torvafen.common.webView.WebViewListener
import kotlinx.coroutines.Dispatchers

class PayWebViewActivity : BaseActivity() {

    private val TAG: String = "PayWebViewActivity-"

    lateinit var webView: RobustWebView

    /**
     * Inflating also sets the content view, so the first access to binding (in initView, through
     * layoutContainer) is what attaches the layout.
     */
    val binding: PayWebviewBinding by lazy {
        PayWebviewBinding.inflate(
            layoutInflater
        ).also { setContentView(it.root) }
    }

    private val viewModel by viewModels<PayWebViewViewModel>()

    private var rewardAd: RewardAdManager? = null

    /**
     * Empty when the launching intent carried no extra_url.
     */
    private lateinit var mURL: String

    /**
     * Only page-finished does anything: it ends the loading indicator shown just before loadUrl.
     */
    private val webViewListener = object : WebViewListener {
        override fun onPageFinished(webView: RobustWebView, url: String) {
            hideLoading()
        }

        override fun onProgressChanged(webView: RobustWebView, newProgress: Int) {
        }

        override fun onReceivedTitle(webView: RobustWebView, title: String) {
        }
    }

    /**
     * Timeout and close both go to closeToMain, so once the ad reports either one, the activity
     * ends on the main screen. onAdShow only removes the overlay that showRewardAd put up.
     */
    private fun setupRewardAd() {
        rewardAd = RewardAdManager(this, false, object : RewardAdManager.RewardCallback {
            override fun onAdShow() {
                hideLoading()
            }

            override fun onTimeout() {
                hideLoading()
                closeToMain()
            }

            override fun onAdClose() {
                closeToMain()
            }
        })
    }

    override fun initView() {
        mURL = intent.getStringExtra("extra_url").orEmpty()
        window.addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED)

        // The web view is taken from WebViewCacheHolder rather than built here; onDestroy calls
        // prepareWebView on the same holder.
        webView = WebViewCacheHolder.acquireWebViewInternal(this)
        webView.setWebViewListener(webViewListener)
        binding.layoutContainer.addView(webView)

        showLoading()
        webView.loadUrl(mURL)
        Log.e(TAG, mURL)

        // setupRewardAd runs last, so rewardAd stays null until then; showRewardAd reaches it with
        // a safe call.
        observePayOrder()
        setupJsCallBack()
        setupRewardAd()
    }

    override fun initData() {
    }

    /**
     * Empty and without a super call, so the back key never leaves this page; exits go through
     * payment success or the close-and-ad path.
     */
    override fun onBackPressed() {

    }

    private fun setupJsCallBack() {
        webView.setJsCallBack(object : RobustWebView.JsCallBack {
            // Only requests an order; the payment itself begins when payOrderInfo emits and the
            // observer from observePayOrder reacts. The click is tracked only while
            // is_not_new_people is false.
            override fun goBuyVip(sku: Int, payChannel: String) {
                Log.e(TAG, "sku:$sku ,payChannel:$payChannel")
                viewModel.queryPayOrderInfo(sku, payChannel)

                if (!KvStore.getInstance().getBoolean("is_not_new_people")) {
                    ThinkingTracker.trackPageClick(
                        "新人订阅页",
                        "订阅按钮"
                    )
                }

            }

            // Does not finish the activity itself; leaving depends on the reward ad callbacks.
            override fun onClose() {
                if (!KvStore.getInstance().getBoolean("is_not_new_people")) {
                    ThinkingTracker.trackPageClick("新人订阅页", "×")
                }
                showRewardAd()
            }
        })

        // Delivery is tied to the STARTED state on the immediate main dispatcher; the same event
        // key is removed in onDestroy.
        AppScopeViewModelProvider.getViewModel(EventBusViewModel::class.java)
            .observeEvent<PayResultEvent>(this, PayResultEvent::class.java.getName(), Lifecycle.State.STARTED, Dispatchers.Main.immediate, false) {
                when (it.errCode) {
                    0 -> {
                        onPaySuccess()
                    }
                    else -> {
                        var errMsg = "未知错误"
                        when (it.errCode) {
                            -1 -> errMsg =
                                "签名错误、未注册APPID、项目设置APPID不正确、注册的APPID与设置的不匹配、其他异常原因等"
                            -2 -> errMsg = "用户取消支付"
                        }
                        // Code -2 is the user-cancel case and is neither tracked nor reported. Any
                        // other nonzero code, including unmapped ones that keep the default
                        // message, is tracked, logged and sent to the view model.
                        if (it.errCode != -2) {
                            ThinkingTracker.trackOrder("微信订阅失败", "微信Code:${it.errCode}", errMsg)
                            Log.e(TAG, "是否沙箱环境:${StoreAccessor.getStore().isSandbox}--微信Code:${it.errCode},$errMsg")
                            viewModel.sendOrderFailedInfo("微信订阅失败!--微信Code:${it.errCode},$errMsg")
                        }
                    }
                }
            }
    }

    private fun observePayOrder() {

        val responseObserver = Observer<PayOrderInfo> { response ->
            if (viewModel.lastPayChannel == "alipay") { //支付宝
                PayHelper.instance.payAlipayAsync(this, response.payStr) { resultValue ->
                    runOnUiThread { handlePayResult(resultValue) }
                }
            } else { //微信
                // Its result is not handled here; it arrives later through the PayResultEvent
                // observer.
                PayHelper.instance.payWeChat(this, response.payParam)
            }
        }
        val liveData = viewModel.payOrderInfo
        liveData.observe(this, responseObserver)
    }

    private fun closeToMain() {
        RealMainActivity.start()
        finish()
    }

    /**
     * Reads the map by the keys resultStatus, memo and result. A missing resultStatus is null and
     * falls into the failure branch, like any status other than the two handled ones.
     */
    private fun handlePayResult(map: Map<String, String>) {
        Log.e(TAG, GsonUtils.toJson(map))
        val resultStatus = map["resultStatus"]
        val memo = map["memo"]
        when (resultStatus) {
            "9000" -> { // 支付成功
                onPaySuccess()
            }
            "6001" -> { // 用户取消支付
            }
            else -> {

                ThinkingTracker.trackOrder(
                    "支付宝订阅失败",
                    "支付宝Code:${resultStatus}",
                    memo.toString()
                )

                Log.e(TAG, "是否沙箱环境:${StoreAccessor.getStore().isSandbox}--支付宝Code:${resultStatus},${memo}")
                viewModel.sendOrderFailedInfo("支付宝订阅失败!--支付宝Code:${resultStatus},${memo}")

                val resultJsonString = map["result"]
                // A toast appears only when a result JSON is present; its sub_msg is read through
                // AlipayResultInfo.
                if (!resultJsonString.isNullOrEmpty()) {
                    val errResult = GsonUtils.fromJson(resultJsonString, AlipayResultInfo::class.java)
                    ToastHelper.showToastOfType(errResult.sub_msg)
                }
            }
        }

    }

    private fun showRewardAd() {
        // The overlay stays up until onAdShow or onTimeout hides it.
        showLoading()
        rewardAd?.configure(
            KvStore.getInstance().getString("oaIdOrImei"),
            "YOUR_REWARD_AD_CODE_ID",
            "新人订阅页返回激励视频",
            1,
            5000
        )
    }


    /**
     * Marks the user as VIP and no longer new before leaving, so later new-user checks in
     * onResume, goBuyVip and onClose skip their tracking.
     */
    private fun onPaySuccess() {
        KvStore.getInstance().putBoolean("is_vip", true)
        KvStore.getInstance().putBoolean("is_not_new_people", true)
        RealMainActivity.start()
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Hands the web view back to the cache holder; removing the event key pairs with
        // observeEvent in setupJsCallBack.
        WebViewCacheHolder.prepareWebView()
        AppScopeViewModelProvider.getViewModel(EventBusViewModel::class.java)
            .removeEvent(PayResultEvent::class.java.getName())
        rewardAd?.destroy()
    }

    override fun onResume() {
        super.onResume()
        // Fires on every resume, including a return from a payment screen, for as long as the user
        // still counts as new.
        if (!KvStore.getInstance().getBoolean("is_not_new_people")) {
            ThinkingTracker.trackPageShow(resources.getString(R.string.new_pay_activity))
        }
    }

    override fun onPause() {
        super.onPause()
        // Clears the overlay whenever the activity leaves the foreground, for example while a
        // payment screen is open.
        hideLoading()
    }

    companion object Launcher {
        /**
         * Starts from the application context through ActivityUtils; the url travels as extra_url
         * and is read back in initView.
         */
        fun start(url: String) {
            val intent = Intent(Utils.getApp(), PayWebViewActivity::class.java)
            intent.putExtra("extra_url", url)
            ActivityUtils.startActivity(intent)
        }
    }

}
