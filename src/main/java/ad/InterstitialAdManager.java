/*
 * Loads and shows a full-screen interstitial through the GroMore mediation SDK, and keeps retrying
 * failed loads and shows until one timeout window closes. init stores the ids, then either loads
 * at once or waits for the SDK configuration callback. loadAd arms the timeout, creates the ad and
 * calls showAd once the ad is cached; showAd attaches a listener and displays the ad on the stored
 * activity. The firstLoad flag ties these steps together: while it is false the window is open and
 * retries and auto-show run, and the timeout sets it back to true to stop them.
 */
package ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAd;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdListener;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull;

import app.tracking.ThinkingTracker;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class InterstitialAdManager {

    /**
     * Length in ms of the window opened by the first loadAd; retries inside the window do not
     * extend it. With the default 15000, a load that fails at once is retried at about 3, 6, 9 and
     * 12 s.
     */
    public long timeoutMs = 15000;
    public Activity activity;

    public InterstitialCallback listener;

    public String adSlotId;
    public String userId;
    public String trackingId;
    /**
     * True outside a load window. loadAd arms the timeout only while this is true, and sets it to
     * false. onRetryTimeout sets it back to true. While it is false, failed loads reload, failed
     * shows reshow and a cached ad is shown at once; once it is true, those posted retries return
     * without acting.
     */
    public boolean firstLoad = true;
    /**
     * Set before each SDK request; onInterstitialFullAdLoad subtracts it to report the request
     * duration.
     */
    public long loadStartTime = 0;
    /**
     * Set when the ad loads; onInterstitialFullShow subtracts it to report the delay from load to
     * display.
     */
    public long loadedTime = 0;
    public GMInterstitialFullAd interstitialAd;
    public GMInterstitialFullAdLoadCallback loadCallback;

    public Handler handler;

    /**
     * Reset before every request and set when the ad is cached; the timeout reports onTimeout only
     * if it is still false.
     */
    public boolean cached = false;

    /**
     * Registered by init or reloadAd while the SDK configuration is not ready. It loads with the
     * userId and adSlotId fields, so those must be stored before registration.
     */
    public GMSettingConfigCallback configCallback = new GMSettingConfigCallback() {
        @Override
        public void configLoad() {
            // 配置加载完成的回调，去给广告组件传入广告位的id
            InterstitialAdManager.this.loadAd(userId, adSlotId);
        }
    };

    public InterstitialAdManager(Activity activity, InterstitialCallback listener) {
        this.activity = activity;
        this.listener = listener;
        // Timeouts and retries are all posted through this main-thread handler, so one
        // removeCallbacksAndMessages call in destroy cancels them together.
        this.handler = new Handler(Looper.getMainLooper());
    }

    // 加载超时：若广告仍未缓存则通知超时
    private void onRetryTimeout(){
        // Closing the window first makes any retry still posted, and any later cache callback,
        // return without acting; the next loadAd then arms a fresh timeout.
        firstLoad = true;
        if(!cached){
            if(listener != null){
                listener.onTimeout();
            }
        }
    }

    /**
     * After this, activity is null, so the pending retries and timeout are dropped: none may reach
     * loadAd or showAd. The configuration callback is unregistered so it cannot start a new load.
     */
    public void destroy(){
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        if (handler != null) handler.removeCallbacksAndMessages(null);
        activity = null;
        loadCallback = null;
        GMMediationAdSdk.unregisterConfigCallback(configCallback);
    }

    public String getAdSlotId() {
        return adSlotId;
    }
    public String getTrackingId(){
        return trackingId;
    }

    public GMInterstitialFullAd getInterstitialAd() {
        return interstitialAd;
    }

    /**
     * Each call replaces interstitialAd with a new instance for the given slot. The previous
     * instance is destroyed first.
     */
    public final void loadAd(String userId, String adSlotId) {
        if (interstitialAd != null) interstitialAd.destroy();
        interstitialAd = new GMInterstitialFullAd(activity, adSlotId);
        Map<String, String> extraDataMap = new HashMap<>();
        extraDataMap.put("gdt", "gdt custom data");
        GMAdSlotInterstitialFull adSlot = new GMAdSlotInterstitialFull.Builder()
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
                .setImageAdSize(600, 600)
                .setVolume(0.2f)
                .setUserID(userId)
                .setCustomData(extraDataMap)
                .setRewardName("试用次数") // 奖励的名称
                .setRewardAmount(1)   // 奖励的数量
                .setOrientation(1)
                .setBidNotify(true)
                .build();

        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        // Only the first load of a window arms the timer. Retries arrive with firstLoad false and
        // share the running timer, so the window lasts timeoutMs from the first attempt.
        if(firstLoad){
            firstLoad = false;
            handler.postDelayed(() -> InterstitialAdManager.this.onRetryTimeout(), timeoutMs);
        }

        loadStartTime = System.currentTimeMillis();
        // Cleared per request so a cache flag from an earlier load cannot hide this window's
        // timeout.
        cached = false;
        interstitialAd.loadAd(adSlot, new GMInterstitialFullAdLoadCallback() {
            // Runs 3 s after a failed load and goes through reloadAd, so the configuration check
            // is repeated, unless the window has closed.
            private void retryLoad() {
                if(firstLoad){
                    return;
                }
                InterstitialAdManager.this.reloadAd();
            }

            @Override
            public void onInterstitialFullAdLoad() {
                Log.d("TMediationSDK_", "onInterstitialFullAdLoad");
                // Elapsed ms cast to int for the tracker; for example, a request started at 1000
                // and loaded at 1850 reports 850.
                long loadDuration = System.currentTimeMillis() - loadStartTime;
                ThinkingTracker.trackAdRequest(getAdSlotId(), getTrackingId(), (int)loadDuration);
                loadedTime = System.currentTimeMillis();
            }

            @Override
            public void onInterstitialFullCached() {
                Log.d("TMediationSDK_", "onInterstitialFullCached");
                cached = true;
                // Outside a window a late cache stays in interstitialAd but is not shown
                // automatically.
                if(firstLoad){
                    return;
                }

                InterstitialAdManager.this.showAd();
            }

            @Override
            public void onInterstitialFullLoadFail(@NonNull AdError adError) {
                Log.d("TMediationSDK_", "onRewardVideoLoadFail");
                if (handler == null) {
                    handler = new Handler(Looper.getMainLooper());
                }
                handler.postDelayed(() -> this.retryLoad(), 3000);
            }
        });
    }

    /**
     * Stores the ids before loading, because both the immediate load and the deferred
     * configCallback read these fields, and reloadAd reuses them later.
     */
    public void init(String userId, String adSlotId, String trackingId){
        InterstitialAdManager.this.userId = userId;
        InterstitialAdManager.this.adSlotId = adSlotId;
        InterstitialAdManager.this.trackingId = trackingId;
        if(GMMediationAdSdk.configLoadSuccess()){
            loadAd(userId, adSlotId);
        }else {
            GMMediationAdSdk.registerConfigCallback(configCallback);
        }
    }

    public void reloadAd() {
        if(GMMediationAdSdk.configLoadSuccess()){
            loadAd(userId, adSlotId);
        }else {
            GMMediationAdSdk.registerConfigCallback(configCallback);
        }
    }

    /**
     * Does nothing but log unless an ad exists and the SDK reports it ready; each call sets a new
     * listener before displaying the ad.
     */
    public final void showAd() {
        if (getInterstitialAd() != null && getInterstitialAd().isReady()) {
            getInterstitialAd().setAdInterstitialFullListener(new GMInterstitialFullAdListener() {
                // Runs 1 s after a failed show and calls showAd again only while the load window
                // is open.
                private void retryShow() {
                    if(firstLoad){
                        return;
                    }

                    InterstitialAdManager.this.showAd();
                }

                @Override
                public void onInterstitialFullShow() {
                    Log.d("TMediationSDK_", "onRewardedAdShow");
                    if(listener != null)
                        listener.onAdShow();

                    // Delay from load to display; for example, loaded at 5000 and shown at 7400
                    // reports 2400.
                    long showDuration = System.currentTimeMillis() - loadedTime;
                    ThinkingTracker.trackAdFill(getAdSlotId(), getTrackingId(), (int)showDuration);

                    String adSlotId;
                    String trackingId;
                    // Stays "0" unless the ad reports a show eCPM with a non-null pre-eCPM; both
                    // branches read the slot and tracking ids from the same fields.
                    String preEcpm = "0";
                    if (getInterstitialAd() == null || getInterstitialAd().getShowEcpm() == null || getInterstitialAd().getShowEcpm().getPreEcpm() == null){
                        adSlotId = InterstitialAdManager.this.adSlotId;
                        trackingId = InterstitialAdManager.this.trackingId;
                    }else {
                        adSlotId = getAdSlotId();
                        trackingId = getTrackingId();
                        preEcpm = getInterstitialAd().getShowEcpm().getPreEcpm();
                    }
                    ThinkingTracker.trackAdShow(adSlotId, trackingId, preEcpm);
                }

                // Only onAdShow and onAdClose are forwarded from this listener; the remaining
                // callbacks are left empty.
                @Override
                public void onInterstitialFullClick() {
                }

                @Override
                public void onInterstitialFullShowFail(@NonNull AdError adError) {
                    Log.d("TMediationSDK_", "onRewardedAdShowFail");
                    if (handler == null) {
                        handler = new Handler(Looper.getMainLooper());
                    }
                    handler.postDelayed(() -> this.retryShow(), 1000);
                }

                @Override
                public void onInterstitialFullClosed() {
                    if (listener != null) {
                        listener.onAdClose();
                    }
                }

                @Override
                public void onAdOpened() {
                }

                @Override
                public void onAdLeftApplication() {
                }

                @Override
                public void onRewardVerify(@NonNull RewardItem rewardItem) {
                }

                @Override
                public void onVideoComplete() {
                }

                @Override
                public void onVideoError() {
                }

                @Override
                public void onSkippedVideo() {
                }

            });
            getInterstitialAd().showAd(activity);
        } else {
            Log.d("TMediationSDK_", "当前广告不满足show的条件");
        }
    }

    /**
     * Implemented by the caller. onTimeout comes from the window timer and fires only when nothing
     * was cached; the other two come from the display listener.
     */
    public interface InterstitialCallback{
        void onAdShow();
        void onTimeout();
        void onAdClose();
    }
}
