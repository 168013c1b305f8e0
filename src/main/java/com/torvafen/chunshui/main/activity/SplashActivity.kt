/*
 * Runs the launch screen: after privacy consent it starts crash reporting and the SDKs, resolves a
 * device id, then waits for an attribution reply while a 15-second progress bar fills. The id
 * picks an A/B strategy and is sent with channel and device details to create or query the user,
 * and the reply reaches UserInfoCallback. Returning users, who already have an attribution stored,
 * get the splash ad at once. New users get it when the attribution listener fires, and if no reply
 * is stored before the timer ends, the timer submits the user and moves on. Ad failure, dismissal
 * or skip all lead to navigateToMain, which finishes this screen and picks the next one from
 * stored flags.
 */
package com.torvafen.chunshui.main.activity

import android.annotation.SuppressLint
import android.content.res.AssetManager
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.WindowManager
import androidx.activity.viewModels
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.GsonUtils
import com.bytedance.msdk.api.v2.GMConfigUserInfoForSegment
import com.bytedance.msdk.api.v2.GMMediationAdSdk
import com.torvafen.app_real.real.activity.RealMainActivity
import com.torvafen.app_real.real.activity.RealProcessActivity
import com.torvafen.chunshui.R
import app.ui.binding.ProgressOverlayBinding
import com.torvafen.common.CommonApplication
import com.torvafen.common.model.CreateUserReq
import com.torvafen.common.model.ReYunBean
import com.torvafen.common.ui.base.BaseActivity
import com.torvafen.common.webView.WebViewCacheHolder
import com.torvafen.common.webView.WebViewInitTask
import com.reyun.tracking.sdk.InitParameters
import com.reyun.tracking.sdk.Tracking
import com.tencent.bugly.crashreport.CrashReport
import ad.SplashAdManager
import app.common.DebugLog
import app.common.KvStore
import app.common.OaidHelper
import app.common.StoreAccessor
import util.WindowHelper
import app.tracking.ThinkingTracker
import app.real.viewmodel.RealMainViewModel
import dialog.PrivacyDialog
import sdk.AppSdk

@SuppressLint("CustomSplashScreen")
class SplashActivity : BaseActivity() {
    private val tag = "SplashActivity"
    /**
     * Inflated lazily, so the layout becomes the content view only on first access, which comes
     * from the timer, the WebView setup or the ad request.
     */
    private val binding by lazy {
        ProgressOverlayBinding.inflate(layoutInflater)
            .also { setContentView(it.root) }
    }
    private val viewModel by viewModels<RealMainViewModel>()
    private var timer: ProgressTimer? = null
    private var splashAd: SplashAdManager? = null
    // 启动类型，仅为 1 时结束后跳转下一页面
    private var launchType = 1

    /**
     * Drives the progress bar: 15000 ms at a 50 ms interval gives about 300 ticks, each adding a
     * third of a percent, so the bar nears 100% as the timer ends; after 150 ticks it reads 50%.
     */
    inner class ProgressTimer(
        totalMs: Long,
        interval: Long
    ) : CountDownTimer(totalMs, interval) {

        var progress = 0f

        fun updateProgress(ms: Int) {
            // A value of 100 or more pins progress at 100; smaller values add ms/3 to the running
            // total, so 0 leaves it unchanged.
            progress = if (ms >= 100) 100f else ms * 1.0f / 3 + progress
            binding.subtitleText.text =
                resources.getString(R.string.fight_average) + progress.toInt() + "%"
            binding.progressBar.progress = progress.toInt()
        }

        override fun onTick(millisUntilFinished: Long) {
            if (!isFinishing) {
                updateProgress(1)
            }
        }

        /**
         * Runs only if the timer was not cancelled earlier by an ad showing or by navigateToMain.
         */
        override fun onFinish() {
            if (!isFinishing) {
                updateProgress(0)
            }
            val rawJson = KvStore.getInstance().getString("attribution")
            // No attribution reply was stored within the 15 seconds, so the user is submitted with
            // channel "1" or "2" from the stored isGenuine flag, and the app moves on without a
            // splash ad. With an attribution stored, nothing happens here and the ad callbacks
            // handle navigation.
            if (rawJson.isEmpty()) {
                val channelNo: String
                if (KvStore.getInstance().getBoolean("isGenuine")) {
                    channelNo = "1"
                } else {
                    channelNo = "2"
                }
                val userInfo = GMConfigUserInfoForSegment()
                userInfo.channel = channelNo
                userInfo.userId = oaid
                GMMediationAdSdk.setUserInfoForSegment(userInfo)
                submitUser(oaid, channelNo)
                ThinkingTracker.init(CommonApplication.context, "无归因")
                ThinkingTracker.trackPageShow(getResources().getString(R.string.privacy_page_title))
                ThinkingTracker.trackPopShow("展示隐私协议弹窗")
                navigateToMain()
            }
        }
    }

    /**
     * Set in onOaidReady before any submitUser call reads it.
     */
    private var oaid = ""

    /**
     * Reached only after privacy is agreed; it chains into observeUserInfo and then the id lookup.
     */
    private fun initSdks() {
        CrashReport.initCrashReport(
            CommonApplication.context,
            "YOUR_BUGLY_APP_ID",
            false
        )
        AppSdk.init(CommonApplication.context)
        observeUserInfo()
    }

    /**
     * Builds the create-or-query request, whose reply arrives through viewModel.userInfoLiveData
     * in UserInfoCallback. Any attribution must be stored before this runs, because mediaSource is
     * read from it.
     */
    private fun submitUser(oaid: String, channelNo: String) {
        val attributionJson = KvStore.getInstance().getString("attribution")
        val mediaSource: String
        if (!TextUtils.isEmpty(attributionJson)) {
            val reYunBean = GsonUtils.fromJson(attributionJson, ReYunBean::class.java)
            // The result field is either the literal "organic" or the media source, which is sent
            // through as it is; a reply without info (an error reply) counts as organic.
            if (reYunBean?.info != null && "organic" != reYunBean.info.result) {
                mediaSource = reYunBean.info.result
            } else {
                mediaSource = "自然量"
            }
        } else {
            mediaSource = "自然量"
        }

        val osName = DeviceUtils.getSDKVersionName() + " " + DeviceUtils.getSDKVersionCode()
        val deviceName = "安卓" + DeviceUtils.getModel()
        // When onOaidReady fell back to the Android ID, this field is sent empty instead of
        // repeating androidId.
        val idfa = if (oaid == DeviceUtils.getAndroidID()) "" else oaid
        // isStrategyA is written in onOaidReady before any submit, and a missing value counts as
        // B.
        val abTest =
            if (KvStore.getInstance().getBooleanOr("isStrategyA", false)) "A" else "B"

        val request = CreateUserReq(
            channelId = "002",
            oaid = oaid,
            menberCode = channelNo,
            os = osName,
            deviceName = deviceName,
            appVersion = "V1.0.1",
            mediaSource = mediaSource,
            userId = idfa,
            androidId = DeviceUtils.getAndroidID(),
            abtest = abTest
        )
        viewModel.createUserOrQuery(request)
    }

    /**
     * The observer is registered before the id lookup starts, so it is in place for the reply to
     * every later submitUser.
     */
    private fun observeUserInfo() {
        WebViewInitTask.init(application)
        WebViewCacheHolder.prepareWebViewNow()
        val userInfo = viewModel.userInfoLiveData
        userInfo.observe(
            this,
            UserInfoCallback
        )
        requestOaid()
    }

    private fun requestOaid() {
        val activity = this
        // The result is posted to the UI thread because onOaidReady starts a CountDownTimer and
        // touches views.
        val helper = OaidHelper({ id ->
            activity.runOnUiThread { onOaidReady(id) }
        }, activity)
        helper.start()
    }

    fun onOaidReady(id: String?) {
        // 取不到有效 OAID 时改用 AndroidID
        val resolvedId: String =
            if (!TextUtils.isEmpty(id) && "00000000-0000-0000-0000-000000000000" != id) id!! else DeviceUtils.getAndroidID()
        KvStore.getInstance().putString("oaIdOrImei", resolvedId)
        this.oaid = resolvedId

        // The timer starts only once an id is known, and its onFinish is the fallback when no
        // attribution arrives.
        timer = ProgressTimer(15000, 50).also { it.start() }

        // A/B 策略：OAID 末位字符编码为偶数走 A，奇数走 B
        if (resolvedId.isNotEmpty()) {
            // Reads the oaid field, which was just set to resolvedId. An id ending in '4' (code
            // 52) gives A, and one ending in 'a' (code 97) gives B.
            val lastByte = oaid.get(oaid.length - 1).code
            KvStore.getInstance().putBoolean("isStrategyA", lastByte % 2 == 0)
        }

        initVipWebView()

        // Returning users already have an attribution stored, so they are submitted and shown the
        // ad right away; only a first start waits for the attribution reply below.
        val returning = KvStore.getInstance().getString("attribution").length > 0
        if (returning) {
            ThinkingTracker.init(CommonApplication.context, "老用户")
            ThinkingTracker.trackPageShow(resources.getString(R.string.privacy_page_title))
            ThinkingTracker.trackPopShow("展示隐私协议弹窗")
            var genuine: String
            if (KvStore.getInstance().getBoolean("isGenuine")) {
                genuine = "1"
            } else {
                genuine = "2"
            }
            val userInfo = GMConfigUserInfoForSegment()
            userInfo.channel = genuine
            userInfo.userId = oaid
            GMMediationAdSdk.setUserInfoForSegment(userInfo)
            submitUser(resolvedId, genuine)
            showSplashAd()
        }

        val params = InitParameters()
        params.appKey = "YOUR_REYUN_APP_KEY"
        params.channelId = ""
        params.oid = "YOUR_REYUN_OID"
        params.oaid = resolvedId

        // Replies are ignored for returning users, who were already submitted above.
        Tracking.setAttributionQueryListener { errorCode, messageBody ->
            if (!returning) onAttributionResult(resolvedId, errorCode, messageBody)
        }
        Tracking.initWithKeyAndChannelId(application, params)
        Tracking.setLoginSuccessBusiness(resolvedId)
    }

    /**
     * Handles the attribution reply for a new user. Storing the body first lets submitUser read
     * its media source and stops the timer's onFinish fallback, which checks for an empty
     * attribution. isGenuine is set to true only for a 200 reply whose result is not "organic".
     * Other replies keep channel "2" and leave the flag as it was.
     */
    fun onAttributionResult(oaid: String, errorCode: Int, messageBody: String?) {
        KvStore.getInstance().putString("attribution", messageBody)
        ThinkingTracker.init(CommonApplication.context, "新用户")
        ThinkingTracker.trackPageShow(getResources().getString(R.string.privacy_page_title))
        ThinkingTracker.trackPopShow("展示隐私协议弹窗")
        val userInfo = GMConfigUserInfoForSegment()
        var channelNo = "2"
        val genuine: Boolean
        if (errorCode == 200) {
            val reYunBean = GsonUtils.fromJson(messageBody, ReYunBean::class.java)
            genuine = reYunBean != null && reYunBean.info != null &&
                    "organic" != reYunBean.info.result
            if (genuine) {
                KvStore.getInstance().putBoolean("isGenuine", genuine)
                channelNo = "1"
            }
        }
        userInfo.channel = channelNo
        userInfo.userId = oaid
        GMMediationAdSdk.setUserInfoForSegment(userInfo)
        showSplashAd()
        submitUser(oaid, channelNo)
    }

    fun navigateToMain() {
        this.runOnUiThread {
            timer?.updateProgress(100)
            timer?.cancel()
            finish()
            // A launch_type other than 1 closes this screen without opening another.
            if (launchType != 1) {
                return@runOnUiThread
            }
            // Genuine users are routed by is_vip, which UserInfoCallback writes, and by
            // is_not_new_people. All other users go to MainActivity.
            if (KvStore.getInstance().getBoolean("isGenuine")) {
                if (!KvStore.getInstance().getBoolean("is_vip") &&
                    !KvStore.getInstance().getBoolean("is_not_new_people")) {
                    // 非 VIP 且仍是新用户 → 新人流程
                    RealProcessActivity.start()
                } else {
                    // VIP 或已不是新用户 → 主页面
                    RealMainActivity.start()
                }
            } else {
                MainActivity.start()
            }
        }
    }

    private fun showSplashAd() {
        // Any previous manager is destroyed before a new one replaces it.
        splashAd?.destroy()
        splashAd = SplashAdManager(this, object : SplashAdManager.Callback {
            override fun onAdShow() {
                DebugLog.logInfo("onShown()")
                // Filling the bar and cancelling the timer stops the onFinish fallback while the
                // ad is on screen, so navigation waits for dismiss, skip or failure.
                timer?.updateProgress(100)
                timer?.cancel()
            }

            override fun onAdFail() {
                DebugLog.logInfo("onShowFail()")
                navigateToMain()
            }

            override fun onAdDismiss() {
                DebugLog.logInfo("onAdDismiss()")
                navigateToMain()
            }

            override fun onAdSkip() {
                DebugLog.logInfo("onAdSkip()")
                navigateToMain()
            }
        })

        // Genuine users get their own ad slot and label, and the request uses the id stored under
        // oaIdOrImei.
        val adSlotId = if (KvStore.getInstance().getBoolean("isGenuine")) "YOUR_SPLASH_AD_ID_GENUINE" else "YOUR_SPLASH_AD_ID"
        splashAd?.requestSplash(
            KvStore.getInstance().getString("oaIdOrImei"),
            adSlotId,
            if (KvStore.getInstance().getBoolean("isGenuine")) "开屏广告" else "开屏广告-假",
            binding.contentFrame
        )
    }

    /**
     * Adds a cached WebView to overlayFrame and loads the VIP page for the stored A/B strategy, so
     * isStrategyA must already be written.
     */
    private fun initVipWebView() {
        runOnUiThread {
            // Hardware acceleration is enabled for the WebView added below.
            window.addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED)
            val webView = WebViewCacheHolder.acquireWebViewInternal(this)
            binding.overlayFrame.addView(webView)
            if (KvStore.getInstance().getBoolean("isStrategyA")) {
                webView.loadUrl(StoreAccessor.getStoreHelper().getUrl("url_vip_a"))
            } else {
                webView.loadUrl(StoreAccessor.getStoreHelper().getUrl("url_vip_b"))
            }
        }
    }

    /**
     * Declining the dialog finishes the screen without starting any SDK.
     */
    private fun checkPrivacy() {
        if (KvStore.getInstance().getBoolean("agreePrivacy")) {
            initSdks()
        } else {
            val dialog = PrivacyDialog(object : PrivacyDialog.Listener {
                override fun onAgree() {
                    KvStore.getInstance().putBoolean("agreePrivacy", true)
                    initSdks()
                }

                override fun cancel() {
                    finish()
                }
            })
            dialog.show(supportFragmentManager, "SplashDialog")
        }
    }

    override fun getAssets(): AssetManager {
        return resources.assets
    }

    override fun initListener() {
    }

    override fun initData() {
        // A missing intent or extra defaults to 1, which lets navigateToMain open the next screen.
        launchType = intent?.getIntExtra("launch_type", 1) ?: 1
        WindowHelper.initWindow(this)
        WindowHelper.setStatusBarMode(this, false)
        checkPrivacy()
    }

    /**
     * Back presses are ignored, so the screen only closes through navigateToMain or the privacy
     * dialog's cancel.
     */
    override fun onBackPressed() {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling here keeps onFinish from running after destruction, and the ad manager is
        // released.
        timer?.cancel()
        splashAd?.destroy()
    }

    override fun onResume() {
        super.onResume()
        // Page views are tracked only once privacy has been agreed.
        if (KvStore.getInstance().getBoolean("agreePrivacy")) {
            ThinkingTracker.trackPageShow(resources.getString(R.string.privacy_page_title))
        }
    }
}
