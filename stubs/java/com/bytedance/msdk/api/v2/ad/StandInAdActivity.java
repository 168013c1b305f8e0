/* Stand-in for the GroMore mediation ad SDK (com.bytedance.msdk), which no registry serves: the full-screen activity
   that rewarded and interstitial ads show in, declared in the app's manifest as the SDK's own manifest would. */
package com.bytedance.msdk.api.v2.ad;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

/** Shows the ad that started it; the ad finishes it when it ends. */
public class StandInAdActivity extends Activity {
    static StandInAd pending;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout content = new FrameLayout(this);
        setContentView(content);
        StandInAd ad = pending;
        pending = null;
        if (ad == null) {
            finish();
            return;
        }
        ad.adActivity = this;
        ad.onFullScreen(content);
    }
}
