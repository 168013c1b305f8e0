/* Stand-in for the GroMore mediation ad SDK (com.bytedance.msdk), which no registry serves: members the app calls only. */
package com.bytedance.msdk.api.v2.slot;

import java.util.Map;

public class GMAdSlotNative {
    public String userId;
    public int adCount = 1;

    /**
     * Only setAdCount and setUserID are kept; other setters drop their values, unlike the SDK's.
     */
    public static class Builder {
        private final GMAdSlotNative slot = new GMAdSlotNative();
        public Builder setGMAdSlotGDTOption(GMAdOptionUtil.GDTOption option) { return this; }
        public Builder setGMAdSlotBaiduOption(GMAdOptionUtil.BaiduOption option) { return this; }
        public Builder setAdmobNativeAdOptions(Object options) { return this; }
        public Builder setAdStyleType(int type) { return this; }
        public Builder setImageAdSize(int w, int h) { return this; }
        public Builder setAdCount(int count) { slot.adCount = count; return this; }
        public Builder setUserID(String userId) { slot.userId = userId; return this; }
        public GMAdSlotNative build() { return slot; }
    }
}
