/* Stand-in for the GroMore mediation ad SDK (com.bytedance.msdk), which no registry serves: members the app calls only. */
package com.bytedance.msdk.api.v2.ad.nativeAd;

import com.bytedance.msdk.api.GMAdEcpmInfo;

/** One loaded feed ad: its title and the eCPM it was bought at. */
public class GMNativeAd {
    private final String title;
    private final GMAdEcpmInfo ecpm;

    public GMNativeAd(String title, GMAdEcpmInfo ecpm) {
        this.title = title;
        this.ecpm = ecpm;
    }

    public String getTitle() {
        return title;
    }

    public GMAdEcpmInfo getShowEcpm() {
        return ecpm;
    }

    /** The stand-in holds no views or players, so there is nothing to release. */
    public void destroy() {
    }
}
