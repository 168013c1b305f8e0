/*
 * Shows a centred dialog that loops a bundled video behind a still cover frame, lists native feed
 * ads, and auto-claims after a three-second countdown. onCreateView sets up the window and calls
 * bindViews, which wires the buttons, starts the video and schedules an ad load 500 ms later. That
 * load goes straight to loadAd if the mediation config is ready, or waits for configCallback
 * otherwise. Loaded ads are copied into the ads list that the adapter was built on. The try
 * button, the cancel button and the countdown's end each dismiss the dialog and call the Listener,
 * and onDestroyView stops the video and destroys the loaded ads.
 */
package app.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.UIUtils;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMUnifiedNativeAd;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;
import com.torvafen.app_real.R;
import com.torvafen.common.CommonApplication;

import app.tracking.ThinkingTracker;
import adapter.NativeAdAdapter;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Results leave the dialog only through the Listener given to the constructor: onClaim for the try
 * button or the countdown's end, and cancel for the cancel button.
 */
public final class NewPeopleDialog extends DialogFragment {

    /**
     * Registered with the SDK only when the config is not loaded yet, and it then calls loadAd.
     * onDestroyView unregisters this same instance, so it has to stay one final object.
     */
    @SuppressLint("LongLogTag")
    public final GMSettingConfigCallback configCallback;
    public final String tag;
    public ImageView videoCover;
    public VideoView videoView;
    public RecyclerView feedList;
    public TextView tryView;
    public NewPeopleDialog.Listener listener;
    /**
     * Runs for 3000 ms with ticks every 1000 ms, and onResume starts it.
     */
    public final NewPeopleDialog.CountdownTimer countdownTimer;
    /**
     * Bound to the main looper, so the delayed ad load runs on the UI thread. onDestroyView drops
     * its pending callbacks.
     */
    public final Handler handler;
    /**
     * The adapter gets this same list instance, so a load refills it in place instead of assigning
     * a new list, and the adapter sees the change.
     */
    public List<GMNativeAd> ads;
    public GMUnifiedNativeAd nativeAd;
    public NativeAdAdapter adapter;
    /**
     * Set at construction and again when each request starts. When a load succeeds, the time since
     * then is reported as the request duration in milliseconds, and the field is reset.
     */
    public long lastLoadTime;

    public NewPeopleDialog(NewPeopleDialog.Listener onClickListener) {
        super();

        Intrinsics.checkNotNullParameter(onClickListener, "onClickListener");

        this.listener = onClickListener;
        this.tag = "NewPeopleDialog";
        this.countdownTimer = new NewPeopleDialog.CountdownTimer(3000L, 1000L);
        this.handler = new Handler(Looper.getMainLooper());
        this.ads = new ArrayList();
        this.lastLoadTime = System.currentTimeMillis();

        configCallback = () -> {
            Log.e(tag, "load ad 在config 回调中加载广告");
            loadAd();
        };
    }

    /**
     * Static accessors take the dialog as a parameter. The ad load callback and the view lambdas
     * reach the dialog's state through them.
     */
    public static final long getLastLoadTime(NewPeopleDialog dialog) {
        return dialog.lastLoadTime;
    }

    public static final List<GMNativeAd> getAds(NewPeopleDialog dialog) {
        return dialog.ads;
    }

    public static final GMUnifiedNativeAd getNativeAd(NewPeopleDialog dialog) {
        return dialog.nativeAd;
    }

    public static final NativeAdAdapter getAdapter(NewPeopleDialog dialog) {
        return dialog.adapter;
    }

    public static final String getLogTag(NewPeopleDialog dialog) {
        return dialog.tag;
    }

    public static final void setLastLoadTime(NewPeopleDialog dialog, long time) {
        dialog.lastLoadTime = time;
    }

    /**
     * Run by the handler 500 ms after setupFeedList.
     */
    public static final void loadAdDelayed(NewPeopleDialog dialog) {
        dialog.loadAdWhenConfigReady();
    }

    /**
     * Cancelling the countdown stops any later tick or onFinish from changing the button text or
     * claiming again.
     */
    public static final void onTryClick(NewPeopleDialog dialog, View v) {
        dialog.dismissAllowingStateLoss();
        dialog.listener.onClaim();
        dialog.countdownTimer.cancel();
        ThinkingTracker.Companion.trackPopClick("展示新人时光相机弹窗", "立即体验");
    }

    /**
     * Same steps as the try path, except that it calls cancel and logs a different tracking label.
     */
    public static final void onCancelClick(NewPeopleDialog dialog, View it) {
        dialog.dismissAllowingStateLoss();
        dialog.listener.cancel();
        dialog.countdownTimer.cancel();
        ThinkingTracker.Companion.trackPopClick("展示新人时光相机弹窗", "拒绝福利");
    }

    /**
     * The info listener is attached here so that the cover is hidden only once the first video
     * frame has rendered.
     */
    public static final void onVideoPrepared(NewPeopleDialog dialog, MediaPlayer it) {
        it.start();
        it.setLooping(true);
        it.setOnInfoListener((mp, what, extra) -> onVideoInfo(dialog, mp, what, extra));
    }

    /**
     * Returns true for every info event. Until rendering starts, the cover shows the frame that
     * bindViews took from the same video.
     */
    public static final boolean onVideoInfo(NewPeopleDialog dialog, MediaPlayer player, int what, int extra) {
        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
            VideoView video = dialog.videoView;
            if (video != null) {
                video.setBackgroundColor(Color.TRANSPARENT);
            }
            ImageView cover = dialog.videoCover;
            if (cover != null) {
                cover.setVisibility(View.GONE);
            }
        }
        return true;
    }

    public final Listener getListener() {
        return this.listener;
    }

    public final TextView getTryView() {
        return this.tryView;
    }

    /**
     * Called from onCreateView. checkNotNull throws if there is no dialog or no window.
     */
    public final void configureWindow() {
        Dialog dialog = this.getDialog();
        Window window = dialog != null? dialog.getWindow() : null;
        Intrinsics.checkNotNull(window);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
        // requestFeature must be called before the content is added, which is why this runs from
        // onCreateView before inflating.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        // Outside touches do nothing, so only the two buttons or the countdown close the dialog.
        dialog.setCanceledOnTouchOutside(false);

        // A transparent window background leaves only the inflated layout visible.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        configureWindow();
        View view = inflater.inflate(R.layout.dialog_real_new_people,
                container, false);
        // Besides finding views, this starts the video and schedules the first ad load.
        bindViews(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        VideoView video = this.videoView;
        if (video != null) {
            video.stopPlayback();
        }
        // A closed dialog loads no more ads and releases the ones it loaded.
        handler.removeCallbacksAndMessages(null);
        // Unregistering the callback means a config that arrives late cannot start loadAd for a
        // destroyed view.
        GMMediationAdSdk.unregisterConfigCallback(this.configCallback);
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        for (GMNativeAd ad : ads) {
            ad.destroy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // CountDownTimer.start restarts from the full 3000 ms, so every resume begins a fresh
        // three-second countdown.
        this.countdownTimer.start();
        ThinkingTracker.Companion.trackPopShow("展示新人时光相机弹窗");
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            DisplayMetrics outMetrics = new DisplayMetrics();
            Activity activity = this.getActivity();
            WindowManager manager = activity != null ? activity.getWindowManager() : null;
            Display display;
            if (manager != null) {
                display = manager.getDefaultDisplay();
            } else {
                display = null;
            }

            if (display != null) {
                display.getMetrics(outMetrics);
            }

            Window window = dialog.getWindow();
            Intrinsics.checkNotNull(window);
            // The width is 85% of the screen width. For example, a 1080 px display gives
            // (int)(1080 × 0.85) = 918 px. The height follows the content.
            window.setLayout((int)(outMetrics.widthPixels * 0.85D), ViewGroup.LayoutParams.WRAP_CONTENT);
        }

    }

    /**
     * The adapter is built on the shared ads list before any load, so it starts with whatever that
     * list holds.
     */
    public final void setupFeedList() {
        if (feedList != null) {
            this.feedList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        }

        adapter = new NativeAdAdapter(CommonApplication.Companion.getContext(), this.ads);

        if (feedList != null) {
            feedList.setAdapter(adapter);
        }
        // If the view is destroyed first, onDestroyView removes this post.
        handler.postDelayed(() -> loadAdDelayed(this), 500);
    }

    /**
     * Any throwable raised here is rethrown unchanged through sneakyThrow.
     */
    public final void bindViews(View view) {
        try {
            this.tryView = view.findViewById(R.id.tv_try);
            if (this.tryView != null) {
                this.tryView.setOnClickListener(v -> onTryClick(this, v));
            }
            View cancel = view.findViewById(R.id.tv_cancel);
            cancel.setOnClickListener(v -> onCancelClick(this, v));
            this.videoCover = view.findViewById(R.id.iv_video);
            this.videoView = view.findViewById(R.id.videoView);
            this.feedList = view.findViewById(R.id.rv_feed_ad_list);
            setupFeedList();
            // Points at the raw resource news inside this app's package. The same URI feeds both
            // the cover frame and the VideoView.
            Uri videoUri = Uri.parse("android.resource://" + requireActivity().getPackageName() + "/" + R.raw.news);
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(CommonApplication.Companion.getContext(), videoUri);
            // The frame taken here becomes the cover image shown until the video renders.
            Bitmap frame = retriever.getFrameAtTime();
            if (this.videoCover != null) {
                this.videoCover.setImageBitmap(frame);
            }
            retriever.release();
            if (this.videoView != null) {
                this.videoView.setVideoURI(videoUri);
            }
            if (videoView != null) {
                // The prepared listener is attached before start, so looping and cover hiding
                // begin once the player is ready.
                videoView.setOnPreparedListener(mp -> onVideoPrepared(this, mp));
            }
            if (videoView != null) {
                videoView.start();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final void loadAd() {
        // Each call creates a new unified native ad and replaces the field. onDestroyView destroys
        // only the last one.
        nativeAd = new GMUnifiedNativeAd(CommonApplication.Companion.getContext(), "102239920");
        // The ad-network logo size is 40 by 13 dp, converted to pixels and pinned to the top-right
        // corner.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(UIUtils.dip2px(CommonApplication.Companion.getContext(), 40.0F), UIUtils.dip2px(CommonApplication.Companion.getContext(), 13.0F), Gravity.RIGHT | Gravity.TOP);
        // Requests one ad, with an image sized to the screen width in dp by 340.
        GMAdSlotNative adSlot = new GMAdSlotNative.Builder()
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().setNativeAdLogoParams(layoutParams).build())
                .setAdmobNativeAdOptions(GMAdOptionUtil.getAdmobNativeAdOptions())
                .setAdStyleType(1)
                .setImageAdSize((int) UIUtils.getScreenWidthDp(CommonApplication.Companion.getContext()), 340)
                .setAdCount(1)
                .build();

        // The timestamp is taken before the request so that onAdLoaded can measure the elapsed
        // time.
        lastLoadTime = System.currentTimeMillis();

        if (nativeAd != null) {
            nativeAd.loadAd(adSlot, new GMNativeAdLoadCallback() {
                @Override
                public void onAdLoaded(List<? extends GMNativeAd> ads) {
                    Intrinsics.checkNotNullParameter(ads, "ads");
                    // An empty result only logs. The list, the adapter and tracking are left
                    // untouched.
                    if (ads.isEmpty()) {
                        Log.e(getLogTag(NewPeopleDialog.this), "on FeedAdLoaded: ad is null!");
                    } else {
                        Iterator<? extends GMNativeAd> iterator = ads.iterator();

                        while(iterator.hasNext()) {
                            GMNativeAd ad = iterator.next();
                            // eCPM info can be null, and it is logged only when present.
                            GMAdEcpmInfo ecpmInfo = ad.getShowEcpm();
                            if (ecpmInfo != null) {
                                String message = "adNetworkPlatformName: " + ecpmInfo.getAdNetworkPlatformName() + "   adNetworkRitId：" + ecpmInfo.getAdNetworkRitId() + "   preEcpm: " + ecpmInfo.getPreEcpm();

                                Log.e("TTMediationSDK", message);
                            }
                        }

                        Log.d(getLogTag(NewPeopleDialog.this), "onAdLoaded feed adCount=" + ads.size());

                        // Clearing and then adding keeps the list instance that the adapter holds.
                        getAds(NewPeopleDialog.this).clear();
                        getAds(NewPeopleDialog.this).addAll(ads);
                        RecyclerView.Adapter feedAdapter = NewPeopleDialog.this.getAdapter(NewPeopleDialog.this);
                        if (feedAdapter != null) feedAdapter.notifyDataSetChanged();
                        if (NewPeopleDialog.this.getNativeAd(NewPeopleDialog.this) != null) {
                            Log.d(getLogTag(NewPeopleDialog.this), "feed adLoadInfos: " + getNativeAd(NewPeopleDialog.this).getAdLoadInfoList());
                        }

                        // Elapsed time since the request started. For example, a success 850 ms
                        // after loadAd reports 850.
                        ThinkingTracker.trackAdRequest("102239920", "新人福利弹窗信息流", (int)(System.currentTimeMillis() - NewPeopleDialog.this.getLastLoadTime(NewPeopleDialog.this)));
                        NewPeopleDialog.this.setLastLoadTime(NewPeopleDialog.this, System.currentTimeMillis());
                    }
                }

                @Override
                public void onAdLoadedFail(AdError adError) {
                    Intrinsics.checkNotNullParameter(adError, "adError");
                    // A failure only logs, and no retry is scheduled.
                    Log.e(getLogTag(NewPeopleDialog.this), "load feed ad error : " + adError.code + ", " + adError.message);
                    if (getNativeAd(NewPeopleDialog.this) != null) {
                        Log.d(getLogTag(NewPeopleDialog.this), "feed adLoadInfos: " + getNativeAd(NewPeopleDialog.this).getAdLoadInfoList());
                    }

                }
            });
        }
    }

    /**
     * If the config is not ready, loading waits for configCallback instead of running now.
     */
    public final void loadAdWhenConfigReady() {
        if (GMMediationAdSdk.configLoadSuccess()) {
            Log.e("TTMediationSDK", "load ad 当前config配置存在，直接加载广告");
            loadAd();
        } else {
            Log.e("TTMediationSDK", "load ad 当前config配置不存在，正在请求config配置....");
            GMMediationAdSdk.registerConfigCallback(this.configCallback);
        }
    }

    // Rethrows any throwable without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Casting to the unchecked type parameter lets a checked throwable escape without a throws
        // clause. The RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }


    /**
     * An inner class, so it reaches the dialog's views, resources and listener through
     * NewPeopleDialog.this.
     */
    public final class CountdownTimer extends CountDownTimer {

        public CountdownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Acts only while the dialog is still showing. It restores the plain button text,
            // claims, dismisses and tracks an automatic claim.
            if (NewPeopleDialog.this.getDialog() != null) {
                if (NewPeopleDialog.this.getDialog().isShowing()) {
                    if (NewPeopleDialog.this.getTryView() != null) {
                        NewPeopleDialog.this.getTryView().setText(NewPeopleDialog.this.getResources().getString(R.string.dialog_real_new_people_try));
                    }

                    NewPeopleDialog.this.getListener().onClaim();
                    NewPeopleDialog.this.dismissAllowingStateLoss();
                    ThinkingTracker.Companion.trackPopClick("展示新人时光相机弹窗", "倒计时自动领取");
                }
            }

        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (NewPeopleDialog.this.getDialog() != null) {
                if (NewPeopleDialog.this.getDialog().isShowing()) {
                    // The shown seconds round up. For example, 2999 ms gives 2 + 1 = 3 and 1999 ms
                    // gives 2, so the label counts 3, 2, 1.
                    CharSequence defaultStr = NewPeopleDialog.this.getResources().getString(R.string.dialog_real_new_people_try) + "(" + (millisUntilFinished / 1000 + 1L) + "s)";
                    TextView tryText = NewPeopleDialog.this.getTryView();
                    if (tryText != null) {
                        tryText.setText(defaultStr);
                    }
                }
            }

        }

    }

    /**
     * Callbacks that report which way the dialog closed.
     */
    public static interface Listener {
        void onClaim();
        void cancel();
    }
}
