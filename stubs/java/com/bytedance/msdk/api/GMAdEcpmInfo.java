/* Stand-in for the GroMore mediation ad SDK (com.bytedance.msdk), which no registry serves: members the app calls only. */
package com.bytedance.msdk.api;

public class GMAdEcpmInfo {
    private final String preEcpm;

    public GMAdEcpmInfo(String preEcpm) {
        this.preEcpm = preEcpm;
    }

    public String getPreEcpm() {
        return preEcpm;
    }

    /**
     * Fixed text, not the network that served the ad.
     */
    public String getAdNetworkPlatformName() {
        return "stand-in";
    }

    public String getAdNetworkRitId() {
        return "stand-in";
    }
}
