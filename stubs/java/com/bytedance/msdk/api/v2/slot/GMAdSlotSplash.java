/* Stand-in for the GroMore mediation ad SDK (com.bytedance.msdk), which no registry serves: members the app calls only. */
package com.bytedance.msdk.api.v2.slot;

import java.util.Map;

public class GMAdSlotSplash {
    public String userId;

    /**
     * setTimeOut and other setters drop their values here; only setUserID is kept.
     */
    public static class Builder {
        private final GMAdSlotSplash slot = new GMAdSlotSplash();
        public Builder setImageAdSize(int w, int h) { return this; }
        public Builder setVolume(float volume) { return this; }
        public Builder setBidNotify(boolean on) { return this; }
        public Builder setTimeOut(int ms) { return this; }
        public Builder setSplashButtonType(int type) { return this; }
        public Builder setDownloadType(int type) { return this; }
        public Builder setForceLoadBottom(boolean on) { return this; }
        public Builder setSplashShakeButton(boolean on) { return this; }
        public Builder setUserID(String userId) { slot.userId = userId; return this; }
        public GMAdSlotSplash build() { return slot; }
    }
}
