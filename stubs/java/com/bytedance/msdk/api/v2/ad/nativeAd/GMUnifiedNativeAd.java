/* Stand-in for the GroMore mediation ad SDK (com.bytedance.msdk), which no registry serves: members the app calls only. */
package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;

import java.util.ArrayList;
import java.util.List;

/** Loads adCount feed ads on the main looper; an empty ad unit id never fills. */
public class GMUnifiedNativeAd {
    private final String adUnitId;
    private final List<String> loadInfos = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public GMUnifiedNativeAd(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(GMAdSlotNative slot, GMNativeAdLoadCallback callback) {
        handler.post(() -> {
            if (TextUtils.isEmpty(adUnitId)) {
                loadInfos.add(adUnitId + ": no fill");
                callback.onAdLoadedFail(new AdError(40006, "no ad for an empty ad unit id"));
                return;
            }
            List<GMNativeAd> ads = new ArrayList<>();
            // Always fills exactly adCount; the mediation may return fewer ads.
            for (int i = 0; i < slot.adCount; i++) {
                ads.add(new GMNativeAd("信息流广告 " + (i + 1),
                        new GMAdEcpmInfo(String.valueOf(Math.abs((adUnitId + i).hashCode()) % 10000))));
            }
            loadInfos.add(adUnitId + ": " + ads.size() + " filled");
            callback.onAdLoaded(ads);
        });
    }

    public List<String> getAdLoadInfoList() {
        return loadInfos;
    }

    /** A load still under way never answers. */
    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }
}
