/* Stand-in for the GroMore mediation ad SDK (com.bytedance.msdk), which no registry serves: members the app calls only. */
package com.bytedance.msdk.api.v2.slot;

import android.widget.FrameLayout;

public class GMAdOptionUtil {
    public static GDTOption.Builder getGMAdSlotGDTOption() { return new GDTOption.Builder(); }
    public static BaiduOption.Builder getGMAdSlotBaiduOption() { return new BaiduOption.Builder(); }
    public static Object getAdmobNativeAdOptions() { return new Object(); }

    /**
     * Every builder setter here ignores its argument, so the built options carry no settings.
     */
    public static class GDTOption {
        public static class Builder {
            public Builder setGDTEnableUserControl(boolean on) { return this; }
            public Builder setNativeAdLogoParams(FrameLayout.LayoutParams params) { return this; }
            public GDTOption build() { return new GDTOption(); }
        }
    }

    public static class BaiduOption {
        public static class Builder {
            public Builder setUseRewardCountdown(boolean on) { return this; }
            public BaiduOption build() { return new BaiduOption(); }
        }
    }
}
