/* Stand-in for the GroMore mediation ad SDK (com.bytedance.msdk), which no registry serves: members the app calls only. */
package com.bytedance.msdk.api.v2.ad.reward;

import android.app.Activity;
import android.view.ViewGroup;

import com.bytedance.msdk.api.v2.ad.StandInAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;

/** Plays in its own activity for SHOW_MS, completes and verifies the reward; a tap closes it early. */
public class GMRewardAd extends StandInAd {
    private GMRewardedAdListener listener;

    public GMRewardAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    public void loadAd(GMAdSlotRewardVideo slot, GMRewardedAdLoadCallback callback) {
        load(() -> { callback.onRewardVideoAdLoad(); callback.onRewardVideoCached(); }, callback::onRewardVideoLoadFail);
    }

    public void setRewardAdListener(GMRewardedAdListener listener) {
        this.listener = listener;
    }

    public void showRewardAd(Activity activity) {
        showFullScreen(activity);
    }

    @Override
    protected void onFullScreen(ViewGroup content) {
        show(content, "激励视频", v -> close(false));
        if (listener != null) listener.onRewardedAdShow();
        handler.postDelayed(() -> close(true), SHOW_MS);
    }

    private void close(boolean watched) {
        if (shown == null) return;
        handler.removeCallbacksAndMessages(null);
        removeShown();
        if (listener == null) return;
        if (watched) {
            listener.onVideoComplete();
            // Always verified; the SDK can report a failed verification.
            listener.onRewardVerify(() -> true);
        } else {
            listener.onSkippedVideo();
        }
        listener.onRewardedAdClosed();
    }
}
