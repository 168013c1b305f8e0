/* Stand-in for the ReYun TrackingIO attribution SDK (com.reyun.tracking), not served by any registry. Once
   initialised it answers the attribution query through the registered listener with the media source of the
   system property attribution.media (default organic), or the one a test has set with setMediaSource. */
package com.reyun.tracking.sdk;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

public class Tracking {
    public interface IAttributionQueryListener {
        void onComplete(int errorCode, String messageBody);
    }

    private static IAttributionQueryListener listener;
    private static String mediaSource = System.getProperty("attribution.media", "organic");
    private static String account;

    public static void setAttributionQueryListener(IAttributionQueryListener l) {
        listener = l;
    }

    public static void initWithKeyAndChannelId(Application app, InitParameters params) {
        final String body = "{\"info\":{\"result\":\"" + mediaSource + "\",\"oaid\":\"" + params.oaid + "\"}}";
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onComplete(200, body);
        });
    }

    public static void setLoginSuccessBusiness(String accountId) {
        account = accountId;
    }

    /** Test-only: the media source the next attribution answer reports. */
    public static void setMediaSource(String source) {
        mediaSource = source;
    }
}
