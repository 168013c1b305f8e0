/*
 * Loads and shows a full-screen splash ad through the mediation SDK and reports the outcome to a
 * Callback. requestSplash stores the request fields, then either loads at once or waits for the
 * SDK's config through the shared configCallback. loadAd creates a fresh ad, arms one deadline on
 * the main-thread handler, and retries failed loads one second later through reloadAd until that
 * deadline fires. A load that succeeds before the deadline calls showAd, which attaches a display
 * listener and renders into the container, while request, fill and show events go to the tracker.
 * destroy cancels pending handler work and unregisters configCallback.
 */
package ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bytedance.msdk.adapter.util.UIUtils;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;

import org.json.JSONException;

import app.common.DebugLog;
import app.common.KvStore;
import app.common.StoreAccessor;
import app.tracking.ThinkingTracker;

public class SplashAdManager {

    public interface Callback {
        void onAdShow();
        void onAdFail();
        void onAdSkip();
        void onAdDismiss();
    }

    public Activity activity;
    public Callback listener;
    public ViewGroup container;
    public GMSplashAd splashAd;
    public Handler mainHandler;
    public String adCodeId, placement, userId;
    /**
     * Passed to the slot builder on every loadAd, so a change takes effect from the next attempt.
     */
    public boolean forceLoadBottom = false;
    /**
     * Deadline for the whole request, not for each attempt: retries after failures run under the
     * deadline armed by the first attempt.
     */
    public long timeoutMs = 5000L;
    /**
     * Starts true so the first loadAd arms the deadline; loadAd clears it and onLoadTimeout sets
     * it again, which stops further retries and keeps a late-loading ad from being shown.
     */
    public boolean timedOut = true;
    /**
     * Reset by each loadAd; the time from here to load success is sent as the request duration.
     */
    public long loadStartTime = System.currentTimeMillis();
    /**
     * Reset at load success, so the fill time measured in onAdShow excludes loading.
     */
    public long showStartTime = System.currentTimeMillis();
    /**
     * Reset at each attempt and set on load success; onLoadTimeout reports failure only while it
     * is false.
     */
    public boolean adLoaded = false;

    public SplashAdManager(Activity activity, Callback listener) {
        this.activity = activity;
        this.listener = listener;
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    // Fires after timeoutMs; reports failure if no ad has loaded by then.
    private void onLoadTimeout() {
        timedOut = true;
        if (!adLoaded && listener != null) {
            listener.onAdFail();
        }
    }

    /**
     * Unregistering the shared callback means a config load arriving after this call no longer
     * starts a load; the queued retries and deadline are dropped too.
     */
    public void destroy() {
        if (splashAd != null) splashAd.destroy();
        if (mainHandler != null) mainHandler.removeCallbacksAndMessages(null);
        activity = null;
        GMMediationAdSdk.unregisterConfigCallback(configCallback);
    }

    public GMSplashAd currentSplashAd() {
        return splashAd;
    }

    public final void loadAd(String userId, String adCodeId) {
        DebugLog.instance.logError("loadAd start");
        // Each attempt destroys the previous ad object and creates a fresh one, so splashAd always
        // refers to the latest attempt, which showAd and destroy act on.
        if (splashAd != null) splashAd.destroy();
        splashAd = new GMSplashAd(activity, adCodeId);
        // The image size is the full screen, and the SDK's own per-attempt timeout of 5000 ms is
        // separate from timeoutMs.
        GMAdSlotSplash slot = new GMAdSlotSplash.Builder()
                .setImageAdSize(UIUtils.getScreenWidth(activity), UIUtils.getScreenHeight(activity))
                .setVolume(0.2f)
                .setTimeOut(5000)
                .setSplashButtonType(1)
                .setDownloadType(1)
                .setForceLoadBottom(forceLoadBottom)
                .setUserID(userId)
                .setBidNotify(true)
                .setSplashShakeButton(true)
                .build();
        // Rebuilt if the public field was cleared, because the deadline and the retries are posted
        // on it.
        if (mainHandler == null) mainHandler = new Handler(Looper.getMainLooper());
        // Retries reach this line with timedOut false and arm no further deadline, so only an
        // attempt made after a deadline fired starts a new one.
        if (timedOut) {
            timedOut = false;
            mainHandler.postDelayed(this::onLoadTimeout, timeoutMs);
        }
        loadStartTime = System.currentTimeMillis();
        // Cleared per attempt so a deadline firing during this attempt still reports failure even
        // if an earlier attempt had loaded.
        adLoaded = false;
        splashAd.loadAd(slot, null, new GMSplashAdLoadCallback() {
            @Override public void onAdLoadTimeout() {
                DebugLog.instance.logInfo("onAdLoadTimeout");
                if (mainHandler == null) mainHandler = new Handler(Looper.getMainLooper());
                // The retry runs one second later only if the deadline has not fired yet, and it
                // goes through reloadAd so it waits for config when needed.
                mainHandler.postDelayed(() -> { if (!timedOut) reloadAd(); }, 1000);
            }
            @Override public void onSplashAdLoadFail(@NonNull AdError error) {
                DebugLog.instance.logInfo("onSplashAdLoadFail");
                if (mainHandler == null) mainHandler = new Handler(Looper.getMainLooper());
                // Load failure takes the same delayed retry path as the SDK's load timeout.
                mainHandler.postDelayed(() -> { if (!timedOut) reloadAd(); }, 1000);
            }
            @Override public void onSplashAdLoadSuccess() {
                DebugLog.instance.logInfo("onSplashAdLoadSuccess");
                if (container != null) container.setVisibility(View.VISIBLE);
                // Set before the timedOut check, so an ad that loads after the deadline counts as
                // loaded but is not shown; the listener already got onAdFail from onLoadTimeout.
                adLoaded = true;
                if (!timedOut) showAd();
                // Measured from the latest attempt only, e.g. a retry started at 3000 ms that
                // succeeds at 3800 ms reports 800.
                long elapsed = System.currentTimeMillis() - loadStartTime;
                ThinkingTracker.trackAdRequest(adCodeId, placement, (int) elapsed);
                showStartTime = System.currentTimeMillis();
            }
        });
        DebugLog.instance.logError("loadAd--end");
    }

    /**
     * Must run before reloadAd or configCallback, since both reuse the userId and adCodeId stored
     * here.
     */
    public void requestSplash(String userId, String adCodeId, String placement, ViewGroup container) {
        this.userId = userId;
        this.adCodeId = adCodeId;
        this.placement = placement;
        this.container = container;
        String channel = StoreAccessor.INSTANCE.getStore().getChannel();
        // On this channel a stored flag, defaulting to true, can turn ads off; the listener then
        // gets onAdDismiss and nothing is loaded.
        if (channel.equals("zhaolu_preview")) {
            boolean isOpenAd = KvStore.getInstance().getBooleanOr("is_open_ad", true);
            if (!isOpenAd) { listener.onAdDismiss(); return; }
        }
        // When config is not ready, the registered configCallback starts the load later with the
        // stored fields.
        if (GMMediationAdSdk.configLoadSuccess()) {
            DebugLog.instance.logError("configLoadSuccess");
            loadAd(userId, adCodeId);
        } else {
            DebugLog.instance.logError("registerConfigCallback");
            GMMediationAdSdk.registerConfigCallback(configCallback);
        }
    }

    /**
     * Same config check as requestSplash, using the fields requestSplash stored.
     */
    public final void reloadAd() {
        DebugLog.instance.logError("reloadAd()");
        if (GMMediationAdSdk.configLoadSuccess()) {
            loadAd(userId, adCodeId);
        } else {
            GMMediationAdSdk.registerConfigCallback(configCallback);
        }
    }

    /**
     * One shared instance, so destroy unregisters the very object that requestSplash or reloadAd
     * registered.
     */
    public GMSettingConfigCallback configCallback = new GMSettingConfigCallback() {
        @Override public void configLoad() {
            DebugLog.instance.logError("mSettingConfigCallback");
            loadAd(userId, adCodeId);
        }
    };

    public final void showAd() {
        // Without a ready ad or a container the failure is reported directly and no listener is
        // attached.
        if (currentSplashAd() == null || !currentSplashAd().isReady() || container == null) {
            listener.onAdFail();
            return;
        }
        splashAd.setAdSplashListener(new GMSplashAdListener() {
            @Override public void onAdShow() {
                DebugLog.instance.logInfo("onAdShow");
                if (listener != null) listener.onAdShow();
                long elapsed = System.currentTimeMillis() - showStartTime;
                ThinkingTracker.trackAdFill(adCodeId, placement, (int) elapsed);
                // Stays "0" when the ad, its show eCPM or its pre-eCPM value is missing.
                String ecpm = "0";
                if (splashAd != null && splashAd.getShowEcpm() != null && splashAd.getShowEcpm().getPreEcpm() != null) {
                    ecpm = splashAd.getShowEcpm().getPreEcpm();
                }
                ThinkingTracker.trackAdShow(adCodeId, placement, ecpm);
            }
            @Override public void onAdShowFail(@NonNull AdError error) {
                Log.d("AdSplashManager", "onAdShowFail()");
                listener.onAdFail();
            }
            @Override public void onAdClicked() {
                DebugLog.instance.logInfo("onAdClicked");
            }
            @Override public void onAdSkip() {
                DebugLog.instance.logInfo("onAdSkip()");
                listener.onAdSkip();
            }
            @Override public void onAdDismiss() {
                DebugLog.instance.logInfo("onAdDismiss");
                if (listener != null) listener.onAdDismiss();
                // Hides the container that load success made visible.
                if (container != null) container.setVisibility(View.GONE);
            }
        });
        splashAd.showAd(container);
    }
}
