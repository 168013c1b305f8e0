/* Stand-in for the GroMore mediation ad SDK (com.bytedance.msdk), which no registry serves: members the app calls only. */
package com.bytedance.msdk.api.v2.slot;

import java.util.Map;

public class GMAdSlotRewardVideo {
    public String userId;

    /**
     * Only setUserID is kept; reward name, amount, volume and the other setters drop their values,
     * unlike the SDK's builder.
     */
    public static class Builder {
        private final GMAdSlotRewardVideo slot = new GMAdSlotRewardVideo();
        public Builder setGMAdSlotGDTOption(GMAdOptionUtil.GDTOption option) { return this; }
        public Builder setGMAdSlotBaiduOption(GMAdOptionUtil.BaiduOption option) { return this; }
        public Builder setCustomData(Map<String, String> data) { return this; }
        public Builder setRewardName(String name) { return this; }
        public Builder setRewardAmount(int amount) { return this; }
        public Builder setOrientation(int orientation) { return this; }
        public Builder setVolume(float volume) { return this; }
        public Builder setBidNotify(boolean on) { return this; }
        public Builder setMuted(boolean muted) { return this; }
        public Builder setUseSurfaceView(boolean on) { return this; }
        public Builder setUserID(String userId) { slot.userId = userId; return this; }
        public GMAdSlotRewardVideo build() { return slot; }
    }
}
