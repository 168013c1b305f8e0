/*
 * Loads and shows a rewarded video through the GroMore mediation SDK, retries failed loads and
 * shows inside one timeout window, and places an extra view over the top activity when the video
 * appears. configure or init stores the ids and orientation. init may report a close at once when
 * a stored switch turns ads off for one channel; otherwise it loads now or waits for the SDK
 * configuration callback. loadAd arms the timeout and calls showAd once the video is cached inside
 * the window, with firstLoad, cached and the shared handler coordinating the steps as in the
 * interstitial manager.
 */
package ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ActivityUtils;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;
import com.torvafen.ad_lib.R;
import com.torvafen.common.CommonApplication;

import app.common.KvStore;
import app.common.StoreAccessor;
import app.tracking.ThinkingTracker;
import util.DensityUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class RewardAdManager {

    /**
     * Default window length in ms. configure overwrites it before init, so the timer posted by the
     * first loadAd uses the new value.
     */
    public long timeoutMs = 15000;
    public Activity activity;

    /**
     * Picks which pair of overlay layouts showExtraView inflates when the video appears.
     */
    public boolean showExtraLookPhoto;
    /**
     * Passed to the slot as the requested playback orientation on every load, including reloads
     * and the deferred configuration load.
     */
    public int orientation;
    public String adSlotId;
    public String userId;
    public String trackingId;
    /**
     * True outside a load window. loadAd arms the timeout only while this is true. Load retries,
     * show retries and the automatic show run only while it is false. onRetryTimeout sets it back
     * to true.
     */
    public boolean firstLoad = true;
    public long loadStartTime = 0;
    public long loadedTime = 0;
    public GMRewardAd rewardAd;

    public Handler handler;

    public RewardCallback listener;

    /**
     * Reset before each request and set on cache; the timeout reports onTimeout only when it is
     * still false.
     */
    public boolean cached = false;

    public RewardAdManager(Activity activity, boolean showExtraLookPhoto, RewardCallback listener){
        this.activity = activity;
        this.showExtraLookPhoto = showExtraLookPhoto;
        this.listener = listener;
        this.handler = new Handler(Looper.getMainLooper());
    }

    // 加载超时：若广告仍未缓存则通知超时
    private void onRetryTimeout(){
        // Closing the window first stops posted retries and later cache callbacks from acting; the
        // next loadAd arms a new timeout.
        firstLoad = true;
        if(!cached){
            if(listener != null){
                listener.onTimeout();
            }
        }
    }

    /**
     * Registered while the SDK configuration is pending. It loads with the stored userId, adSlotId
     * and orientation, so init sets them before registering.
     */
    public GMSettingConfigCallback configCallback = new GMSettingConfigCallback() {
        @Override
        public void configLoad() {
            // 配置加载完成的回调，去给广告组件传入广告位的id
            RewardAdManager.this.loadAd(userId, adSlotId, orientation);
        }
    };

    /**
     * timeoutMs must be set before init, because init may call loadAd at once, and that posts the
     * timer. For example, configure(..., 8000) gives an 8 s window instead of 15 s.
     */
    public void configure(String userId, String adSlotId, String trackingId, int orientation, long timeoutMs){
        this.timeoutMs = timeoutMs;
        init(userId, adSlotId, trackingId, orientation);
    }

    /**
     * Clears listener as well as activity, so callbacks that arrive later do not reach the caller,
     * and drops the pending retries and timeout.
     */
    public void destroy(){
        if (rewardAd != null) {
            rewardAd.destroy();
        }
        if (handler != null) handler.removeCallbacksAndMessages(null);
        activity = null;
        listener = null;
        // Unregistering keeps a configuration callback that arrives later from starting a load
        // after destroy.
        GMMediationAdSdk.unregisterConfigCallback(configCallback);
    }

    public String getAdSlotId() {
        return adSlotId;
    }
    public String getTrackingId(){
        return trackingId;
    }

    public GMRewardAd getRewardAd() {
        return rewardAd;
    }

    /**
     * Each call creates a new GMRewardAd for the slot and replaces the previous one, which is
     * destroyed first.
     */
    public final void loadAd(String userId, String adSlotId, int orientation) {
        if (rewardAd != null) rewardAd.destroy();
        rewardAd = new GMRewardAd(activity, adSlotId);
        // Pass-through values for each mediated network, handed to the slot by setCustomData
        // exactly as written.
        Map<String, String> extraObj = new HashMap<>();
        extraObj.put("pangle", "pangle media_extra");
        extraObj.put("gdt", "gdt custom data");
        extraObj.put("ks", "ks custom data");
        extraObj.put("sigmob", "sigmob custom data");
        extraObj.put("mintegral", "mintegral custom data");
        extraObj.put("baidu", "baidu custom data");
        extraObj.put("gromoreExtra", "gromore serverside verify extra data");

        // The video starts muted at volume 0.2, with SurfaceView rendering turned off. It uses the
        // stored orientation and user id, and asks for one unit of the named reward.
        GMAdSlotRewardVideo adSlot = new GMAdSlotRewardVideo.Builder()
                .setMuted(true)
                .setVolume(0.2f)
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption()
                                        .setGDTEnableUserControl(true)
                                        .build())
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption()
                        .setUseRewardCountdown(true)
                        .build()) // 百青藤ADSlot扩展参数
                .setCustomData(extraObj) // 设置透传参数
                .setRewardName("试用次数") // 奖励的名称
                .setRewardAmount(1)   // 奖励的数量
                .setUserID(userId)
                .setUseSurfaceView(false)
                .setOrientation(orientation) // 设置期望视频播放的方向
                .setBidNotify(true)
                .build();

        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        // Only the first load of a window arms the timer; retries reuse it, so the window lasts
        // timeoutMs from the first attempt.
        if(firstLoad){
            firstLoad = false;
            handler.postDelayed(() -> RewardAdManager.this.onRetryTimeout(), timeoutMs);
        }

        loadStartTime = System.currentTimeMillis();
        // Cleared per request so an earlier cache cannot hide this window's timeout.
        cached = false;
        rewardAd.loadAd(adSlot, new GMRewardedAdLoadCallback() {

            // Runs 3 s after a failed load and reloads through reloadAd, unless the window has
            // already closed.
            private void retryLoad(){
                if(firstLoad){
                    return;
                }

                RewardAdManager.this.reloadAd();
            }

            @Override
            public void onRewardVideoAdLoad() {
                Log.d("AdRewardManager", "onRewardVideoAdLoad");

                // For example, a request started at 2000 and loaded at 2600 reports 600 ms.
                long loadDuration = System.currentTimeMillis() - loadStartTime;
                ThinkingTracker.trackAdRequest(getAdSlotId(), getTrackingId(), (int)loadDuration);
                loadedTime = System.currentTimeMillis();
            }

            @Override
            public void onRewardVideoLoadFail(@NonNull AdError adError) {
                Log.d("AdRewardManager", "onRewardVideoLoadFail");
                if (handler == null) {
                    handler = new Handler(Looper.getMainLooper());
                }
                handler.postDelayed(() -> this.retryLoad(), 3000);
            }

            @Override
            public void onRewardVideoCached() {
                Log.d("AdRewardManager", "onRewardVideoCached");

                cached = true;
                // Outside a window a late cache stays in rewardAd but is not shown automatically.
                if(firstLoad){
                    return;
                }

                RewardAdManager.this.showAd();
            }
        });
    }

    public void init(String userId, String adSlotId, String trackingId, int orientation){
        RewardAdManager.this.userId = userId;
        RewardAdManager.this.orientation = orientation;
        RewardAdManager.this.adSlotId = adSlotId;
        RewardAdManager.this.trackingId = trackingId;

        // When the store's channel equals this value and the is_open_ad flag is false (it counts
        // as true when absent), the caller gets onAdClose at once and nothing loads. On this path
        // listener must be non-null, because it is called without a check.
        if(StoreAccessor.INSTANCE.getStore().getChannel().equals("zhaolu_preview")
                && !KvStore.getInstance().getBooleanOr("is_open_ad", true)){
            listener.onAdClose();
            return;
        }
        if(GMMediationAdSdk.configLoadSuccess()){
            Log.e("AdRewardManager", "configLoadSuccess");
            loadAd(userId, adSlotId, orientation);
        }else {
            Log.e("AdRewardManager", "registerConfigCallback");
            GMMediationAdSdk.registerConfigCallback(configCallback);
        }
    }

    /**
     * Reloads with the ids and orientation stored by init; load retries use it, and it waits for
     * the configuration again if needed.
     */
    public final void reloadAd() {
        Log.e("AdRewardManager", "reloadAd()");
        if(GMMediationAdSdk.configLoadSuccess()){
            loadAd(userId, adSlotId, orientation);
        }else {
            GMMediationAdSdk.registerConfigCallback(configCallback);
        }
    }

    /**
     * Does nothing but log unless a video exists and the SDK reports it ready; each call sets a
     * fresh listener before showRewardAd.
     */
    public final void showAd() {
        if (getRewardAd() != null && getRewardAd().isReady()) {
            getRewardAd().setRewardAdListener(new GMRewardedAdListener() {
                // Runs 1 s after a failed show and retries only while the load window is open.
                private void retryShow() {
                    if(firstLoad){
                        return;
                    }

                    RewardAdManager.this.showAd();
                }

                @Override
                public void onRewardedAdShow() {
                    Log.d("AdRewardManager", "onRewardedAdShow--start");
                    // The overlay is added only when a listener is set, and only after onAdShow
                    // has run.
                    if(listener != null) {
                        listener.onAdShow();
                        showExtraView(showExtraLookPhoto);
                    }
                    // Delay from load to display; for example, loaded at 4000 and shown at 9500
                    // reports 5500.
                    long showDuration = System.currentTimeMillis() - loadedTime;
                    ThinkingTracker.trackAdFill(getAdSlotId(), getTrackingId(), (int)showDuration);

                    String adSlotId;
                    String trackingId;
                    // Stays "0" unless the video reports a show eCPM with a non-null pre-eCPM;
                    // both branches use the same slot and tracking fields.
                    String preEcpm = "0";
                    if (getRewardAd() == null || getRewardAd().getShowEcpm() == null || getRewardAd().getShowEcpm().getPreEcpm() == null){
                        adSlotId = RewardAdManager.this.adSlotId;
                        trackingId = RewardAdManager.this.trackingId;
                    }else {
                        adSlotId = getAdSlotId();
                        trackingId = getTrackingId();
                        preEcpm = getRewardAd().getShowEcpm().getPreEcpm();
                    }
                    ThinkingTracker.trackAdShow(adSlotId, trackingId, preEcpm);

                    Log.d("AdRewardManager", "onRewardedAdShow--end");
                }

                @Override
                public void onRewardClick() {
                    Log.d("AdRewardManager", "onRewardClick");
                }

                @Override
                public void onRewardedAdShowFail(@NonNull AdError error) {
                    Log.d("AdRewardManager", "onRewardedAdShowFail--start");
                    if (handler == null) {
                        handler = new Handler(Looper.getMainLooper());
                    }
                    handler.postDelayed(() -> this.retryShow(), 1000);
                    Log.d("AdRewardManager", "onRewardedAdShowFail--end");
                }

                @Override
                public void onRewardedAdClosed() {
                    Log.d("AdRewardManager", "onRewardedAdClosed");
                    if (listener != null) {
                        listener.onAdClose();
                    }
                }

                @Override
                public void onVideoComplete() {
                    Log.d("AdRewardManager", "onVideoComplete");
                }

                @Override
                public void onVideoError() {
                    Log.d("AdRewardManager", "onVideoError");
                }

                @Override
                public void onRewardVerify(@NonNull RewardItem rewardItem) {
                    Log.d("AdRewardManager", "onRewardVerify");
                }

                @Override
                public void onSkippedVideo() {
                    Log.d("AdRewardManager", "onSkippedVideo");
                }
            });
            getRewardAd().showRewardAd(activity);
        } else {
            Log.d("AdRewardManager", "当前广告不满足show的条件");
        }
    }

    /**
     * Adds one of four layouts over the top activity's content. showAdLookPhoto picks the
     * look-photo or unlock-VIP variant, and the stored isGenuine flag picks the second form of
     * each. The flag also moves the view from top centre to top start. The top margin is 70 dp
     * converted to pixels with the application context.
     */
    public final void showExtraView(Boolean showAdLookPhoto) {
        Activity context = ActivityUtils.getTopActivity();
        int layoutId;
        if (showAdLookPhoto) {
            if (KvStore.getInstance().getBoolean("isGenuine")) {
                layoutId = R.layout.item_real_reward_ad_extra_look_photo;
            } else {
                layoutId = R.layout.item_reward_ad_extra_look_photo;
            }
        } else {
            if (KvStore.getInstance().getBoolean("isGenuine")) {
                layoutId = R.layout.item_real_reward_ad_extra_unlock_vip;
            } else {
                layoutId = R.layout.item_reward_ad_extra_unlock_vip;
            }
        }
        // Inflated without a parent, so only the layout params below decide where the view is
        // placed.
        View item_extra = View.inflate(context, layoutId, null);
        final FrameLayout.LayoutParams flp;
        if (KvStore.getInstance().getBoolean("isGenuine")) {
            flp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START);
        } else {
            flp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        }
        flp.topMargin = DensityUtil.dp2px(CommonApplication.Companion.getContext(), 70.0f);
        // addContentView adds the view alongside the activity's existing content without replacing
        // it.
        context.addContentView(item_extra, flp);
    }

    /**
     * Implemented by the caller. onTimeout comes from the window timer when nothing was cached,
     * and onAdClose can also come straight from init's channel check.
     */
    public interface RewardCallback{
        void onAdShow();
        void onTimeout();
        void onAdClose();
    }
}
