/* Stand-in for the GroMore mediation ad SDK (com.bytedance.msdk), which no registry serves: members the app calls only. */
package com.bytedance.msdk.api.v2.ad.interstitialFull;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;

/**
 * This stub's ad calls only onInterstitialFullShow and onInterstitialFullClosed.
 */
public interface GMInterstitialFullAdListener {
    void onInterstitialFullShow();
    void onInterstitialFullClick();
    void onInterstitialFullShowFail(AdError error);
    void onInterstitialFullClosed();
    void onAdOpened();
    void onAdLeftApplication();
    void onRewardVerify(RewardItem item);
    void onVideoComplete();
    void onVideoError();
    void onSkippedVideo();
}
