/* Stand-in for the GroMore mediation ad SDK (com.bytedance.msdk), which no registry serves: members the app calls only. */
package com.bytedance.msdk.api.v2.ad;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;

/**
 * What every stand-in ad shares: a load that fills on the main looper when the ad unit id is set
 * (an empty id never fills), a plain view that shows the ad (full-screen ones in an activity of
 * their own), and the eCPM of the shown ad.
 */
public abstract class StandInAd {
    public static final long SHOW_MS = 3000L;
    protected final Handler handler = new Handler(Looper.getMainLooper());
    protected final Activity activity;
    protected final String adUnitId;
    protected boolean ready;
    protected View shown;
    Activity adActivity;
    private GMAdEcpmInfo showEcpm;

    protected StandInAd(Activity activity, String adUnitId) {
        this.activity = activity;
        this.adUnitId = adUnitId;
    }

    protected void load(Runnable onFilled, java.util.function.Consumer<AdError> onFailed) {
        handler.post(() -> {
            if (TextUtils.isEmpty(adUnitId)) {
                onFailed.accept(new AdError(40006, "no ad for an empty ad unit id"));
            } else {
                ready = true;
                onFilled.run();
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    /** Shows the ad as a labelled view; a tap on it is the skip or close button. */
    protected View show(ViewGroup parent, String label, View.OnClickListener onTap) {
        TextView view = new TextView(parent.getContext());
        view.setText(label + " " + adUnitId);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.rgb(33, 150, 243));
        view.setGravity(Gravity.CENTER);
        view.setTag("stand_in_ad");
        view.setOnClickListener(onTap);
        parent.addView(view, new FrameLayout.LayoutParams(-1, -1));
        shown = view;
        ready = false;
        // the eCPM the mediation reports for the ad it chose: a bid in cents from the ad unit
        showEcpm = new GMAdEcpmInfo(String.valueOf(Math.abs(adUnitId.hashCode()) % 10000));
        return view;
    }

    protected void removeShown() {
        if (shown != null && shown.getParent() instanceof ViewGroup) {
            ((ViewGroup) shown.getParent()).removeView(shown);
        }
        shown = null;
        if (adActivity != null) adActivity.finish();
        adActivity = null;
    }

    /** A full-screen ad starts its own activity (StandInAdActivity), which calls onFullScreen once it is up. */
    protected void showFullScreen(Activity from) {
        StandInAdActivity.pending = this;
        from.startActivity(new Intent(from, StandInAdActivity.class));
    }

    protected void onFullScreen(ViewGroup content) {
    }

    public GMAdEcpmInfo getShowEcpm() {
        return showEcpm;
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        removeShown();
        ready = false;
    }
}
