/* Stand-in for the GroMore mediation ad SDK (com.bytedance.msdk), which no registry serves: members the app calls only. */
package com.bytedance.msdk.api.v2;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/** The mediation config loads on the main looper the first time someone waits for it. */
public class GMMediationAdSdk {
    private static boolean configLoaded;
    private static final List<GMSettingConfigCallback> waiting = new ArrayList<>();
    private static GMConfigUserInfoForSegment userInfo;

    public static boolean configLoadSuccess() {
        return configLoaded;
    }

    /**
     * Config loads only once someone waits, not at SDK init.
     */
    public static void registerConfigCallback(GMSettingConfigCallback callback) {
        waiting.add(callback);
        new Handler(Looper.getMainLooper()).post(() -> {
            configLoaded = true;
            for (GMSettingConfigCallback each : new ArrayList<>(waiting)) {
                waiting.remove(each);
                each.configLoad();
            }
        });
    }

    public static void unregisterConfigCallback(GMSettingConfigCallback callback) {
        waiting.remove(callback);
    }

    public static void setUserInfoForSegment(GMConfigUserInfoForSegment info) {
        userInfo = info;
    }

    public static GMConfigUserInfoForSegment getUserInfoForSegment() {
        return userInfo;
    }
}
