/* Stand-in for the GroMore mediation ad SDK (com.bytedance.msdk), which no registry serves: members the app calls only. */
package com.bytedance.msdk.api.v2.ad.interstitialFull;

import android.app.Activity;
import android.view.ViewGroup;

import com.bytedance.msdk.api.v2.ad.StandInAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull;

/** Shows in its own activity until tapped or SHOW_MS has passed. */
public class GMInterstitialFullAd extends StandInAd {
    private GMInterstitialFullAdListener listener;

    public GMInterstitialFullAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    public void loadAd(GMAdSlotInterstitialFull slot, GMInterstitialFullAdLoadCallback callback) {
        // Load and cache fire back to back; the SDK signals caching once the media is downloaded.
        load(() -> { callback.onInterstitialFullAdLoad(); callback.onInterstitialFullCached(); }, callback::onInterstitialFullLoadFail);
    }

    public void setAdInterstitialFullListener(GMInterstitialFullAdListener listener) {
        this.listener = listener;
    }

    public void showAd(Activity activity) {
        showFullScreen(activity);
    }

    @Override
    protected void onFullScreen(ViewGroup content) {
        show(content, "插屏广告", v -> close());
        if (listener != null) listener.onInterstitialFullShow();
        handler.postDelayed(this::close, SHOW_MS);
    }

    private void close() {
        if (shown == null) return;
        handler.removeCallbacksAndMessages(null);
        removeShown();
        if (listener != null) listener.onInterstitialFullClosed();
    }
}
