/* Stand-in for the GroMore mediation ad SDK (com.bytedance.msdk), which no registry serves: members the app calls only. */
package com.bytedance.msdk.api.v2.ad.splash;

import android.app.Activity;
import android.view.ViewGroup;

import com.bytedance.msdk.api.v2.GMNetworkRequestInfo;
import com.bytedance.msdk.api.v2.ad.StandInAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;

/** Shows in its container for SHOW_MS, then dismisses; a tap skips it. */
public class GMSplashAd extends StandInAd {
    private GMSplashAdListener listener;

    public GMSplashAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    public void loadAd(GMAdSlotSplash slot, GMNetworkRequestInfo info, GMSplashAdLoadCallback callback) {
        load(callback::onSplashAdLoadSuccess, callback::onSplashAdLoadFail);
    }

    public void setAdSplashListener(GMSplashAdListener listener) {
        this.listener = listener;
    }

    public void showAd(ViewGroup container) {
        // A tap anywhere counts as a skip; onAdClicked never fires, unlike the SDK.
        show(container, "开屏广告", v -> end(true));
        if (listener != null) listener.onAdShow();
        handler.postDelayed(() -> end(false), SHOW_MS);
    }

    private void end(boolean skipped) {
        if (shown == null) return;
        handler.removeCallbacksAndMessages(null);
        removeShown();
        if (listener == null) return;
        if (skipped) listener.onAdSkip(); else listener.onAdDismiss();
    }
}
