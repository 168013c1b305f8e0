/* Stand-in for the GroMore mediation ad SDK (com.bytedance.msdk), which no registry serves: members the app calls only. */
package com.bytedance.msdk.api.v2.slot;

import java.util.Map;

public class GMAdSlotInterstitialFull {
    public String userId;

    /**
     * Only setUserID is kept; every other setter drops its value, unlike the SDK's builder.
     */
    public static class Builder {
        private final GMAdSlotInterstitialFull slot = new GMAdSlotInterstitialFull();
        public Builder setImageAdSize(int w, int h) { return this; }
        public Builder setVolume(float volume) { return this; }
        public Builder setBidNotify(boolean on) { return this; }
        public Builder setGMAdSlotGDTOption(GMAdOptionUtil.GDTOption option) { return this; }
        public Builder setGMAdSlotBaiduOption(GMAdOptionUtil.BaiduOption option) { return this; }
        public Builder setCustomData(Map<String, String> data) { return this; }
        public Builder setRewardName(String name) { return this; }
        public Builder setRewardAmount(int amount) { return this; }
        public Builder setOrientation(int orientation) { return this; }
        public Builder setUserID(String userId) { slot.userId = userId; return this; }
        public GMAdSlotInterstitialFull build() { return slot; }
    }
}
