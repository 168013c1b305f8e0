/*
 * Runs the home screen: looping preview videos on feature tiles, a membership card that hides and
 * reappears with scrolling, and feature launches gated behind a rewarded video ad. `initViews`
 * builds the ad manager, starts every banner and wires each tile to `playRewardVideo`.
 * `playRewardVideo` records the chosen feature in `pendingType`. Non-VIP users then see a loading
 * state and an ad, and the feature only opens when the ad callback reaches `launchPendingAction`;
 * VIP users get the matching screen at once.
 */
package com.torvafen.app_real.real.home;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.VideoView;

import com.torvafen.app_real.R;
import com.torvafen.app_real.real.activity.PayWebViewActivity;
import com.torvafen.app_real.real.activity.RealCameraActivity;
import com.torvafen.app_real.real.activity.RealTempleListActivity;
import com.torvafen.common.CommonApplication;
import com.torvafen.common.ui.widgets.SelfNestedScrollView;

import ad.RewardAdManager;

import app.real.binding.RealTemplateDetailBinding;

import app.tracking.ThinkingTracker;

import app.common.KvStore;
import app.common.StoreAccessor;
import app.common.VipChecker;

import base.BaseFragment;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.PropertyReference1Impl;

import viewbinding.ViewBindingProperty;
import viewbinding.ViewBindings;

import kotlin.reflect.KProperty;

public final class RealHomeFragment extends BaseFragment {
    /**
     * Property metadata array handed to the view-binding delegate's `getValue`; entry 0 describes
     * the `binding` property.
     */
    public static final KProperty<Object>[] bindingProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(RealHomeFragment.class, "binding", "getBinding()Lcom/torvafen/app_real/databinding/RealTemplateDetailBinding;", 0))};
    /**
     * Null until `initViews` runs `initAdLoader`; released in `onDestroy`.
     */
    public RewardAdManager adLoader;
    public long lastClickTime;
    /**
     * Feature code of the last tile tapped: 1 to 5 map to camera modes or the template list, and
     * -1 means nothing was chosen yet. It is read when the ad closes, so it must be set before the
     * ad loads.
     */
    public int pendingType;
    /**
     * Delegate that builds the layout binding lazily from the fragment view through
     * `ViewBinderFactory`.
     */
    public final ViewBindingProperty binding = ViewBindings.create(this, ViewBinderFactory.INSTANCE);

    public RealHomeFragment() {
        super(R.layout.fragment_real_home);
        this.pendingType = -1;
        this.lastClickTime = System.currentTimeMillis();
    }

    /**
     * Resolves through the delegate on every call, so it is only usable while the fragment has a
     * view.
     */
    public final RealTemplateDetailBinding getBinding() {
        return (RealTemplateDetailBinding) this.binding.getValue(this, bindingProperties[0]);
    }

    @Override
    public void initBeforeViews() {
    }

    @Override
    public void initViews() {
        // Created before the click listeners are set, so a tap always finds `adLoader` ready.
        initAdLoader();
        // Each call pairs a `VideoView` with the `ImageView` that covers it until the first frame
        // renders, plus the raw video resource to play.
        setupVideoBanner(getBinding().vvTop, getBinding().ivTop, R.raw.home_banner);
        setupVideoBanner(getBinding().vvHair, getBinding().ivHair, R.raw.home_item_zero);
        setupVideoBanner(getBinding().vvAi, getBinding().ivAi, R.raw.home_item_one);
        setupVideoBanner(getBinding().vvAge, getBinding().ivAge, R.raw.home_item_two);
        setupVideoBanner(getBinding().vvCartoon, getBinding().ivCartoon, R.raw.home_item_three);
        setupVideoBanner(getBinding().vvBg, getBinding().ivBg, R.raw.home_item_four);
        // Each tile passes its own ad code, tracking label and feature type to `playRewardVideo`;
        // the static handlers below hold that mapping.
        getBinding().flTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                RealHomeFragment.onCameraBannerClick(RealHomeFragment.this, view);
            }
        });
        getBinding().flFirstLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                RealHomeFragment.onAiSwapRewardClick(RealHomeFragment.this, view);
            }
        });
        getBinding().flFirstRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                RealHomeFragment.onAiFaceRewardClick(RealHomeFragment.this, view);
            }
        });
        getBinding().flSecondLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                RealHomeFragment.onCameraRewardClick(RealHomeFragment.this, view);
            }
        });
        getBinding().flSecondRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                RealHomeFragment.onComicFaceRewardClick(RealHomeFragment.this, view);
            }
        });
        getBinding().flThirdLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                RealHomeFragment.onBackgroundRewardClick(RealHomeFragment.this, view);
            }
        });
        // Membership is checked once here. Members get a `GONE` card and no scroll callback.
        // Everyone else gets a tappable card whose visibility follows scroll direction.
        if (VipChecker.INSTANCE.isMemberOrVip()) {
            getBinding().ivVipCard.setVisibility(View.GONE);
        } else {
            getBinding().ivVipCard.setVisibility(View.VISIBLE);
            getBinding().ivVipCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    RealHomeFragment.onVipClick(view);
                }
            });
            getBinding().selfNestedScrollView.setOnScrollCallBack(new SelfNestedScrollView.OnScrollCallBack() {
                @Override
                public void onScrollUp() {
                    if (VipChecker.INSTANCE.isMemberOrVip()) {
                        return;
                    }
                    // Only a bar hidden by scrolling (INVISIBLE) is brought back; GONE, set once
                    // the user becomes a member, stays hidden.
                    if (RealHomeFragment.this.getBinding().ivVipCard.getVisibility() == View.INVISIBLE) {
                        RealHomeFragment.this.startNavAnimation(com.torvafen.common.R.anim.ainm_bottom_in);
                        RealHomeFragment.this.getBinding().ivVipCard.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onScrollDown() {
                    if (VipChecker.INSTANCE.isMemberOrVip()) {
                        return;
                    }
                    // Acts only on `VISIBLE`, so repeated scroll-down events don't replay the
                    // slide-out. `INVISIBLE` keeps the card's layout space.
                    if (RealHomeFragment.this.getBinding().ivVipCard.getVisibility() == View.VISIBLE) {
                        RealHomeFragment.this.startNavAnimation(com.torvafen.common.R.anim.ainm_bottom_out);
                        RealHomeFragment.this.getBinding().ivVipCard.setVisibility(View.INVISIBLE);
                    }
                }
            });
        }
        // `new Handler()` binds to the calling thread's looper; the scroll back to the top runs
        // 300 ms after the views are set up.
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                RealHomeFragment.scrollToTop(RealHomeFragment.this);
            }
        }, 300L);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when the fragment is destroyed before `initViews` ran.
        RewardAdManager rewardAdManager = this.adLoader;
        if (rewardAdManager != null) {
            rewardAdManager.destroy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hides the card for good when membership was gained while the fragment was paused. A card
        // already `INVISIBLE` from scrolling is left as is, and the scroll callbacks return early
        // for members.
        if (getBinding().ivVipCard.getVisibility() == View.VISIBLE && VipChecker.INSTANCE.isMemberOrVip()) {
            getBinding().ivVipCard.setVisibility(View.GONE);
        }
    }

    /**
     * Starts the slide animation right away on the card; callers change the card's visibility just
     * after starting it.
     */
    public final void startNavAnimation(int animRes) {
        Animation anim = AnimationUtils.loadAnimation(getContext(), animRes);
        anim.setInterpolator(new AccelerateInterpolator());
        anim.setStartTime(AnimationUtils.currentAnimationTimeMillis());
        getBinding().ivVipCard.startAnimation(anim);
    }

    public final void setupVideoBanner(final VideoView videoView, final ImageView coverView, int videoRes) {
        try {
            Uri uri = Uri.parse("android.resource://" + requireActivity().getPackageName() + "/" + videoRes);
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(CommonApplication.Companion.getContext(), uri);
            // With no time argument the retriever returns a representative frame, shown as a still
            // placeholder while the video prepares.
            Bitmap frame = retriever.getFrameAtTime();
            if (coverView != null) {
                coverView.setImageBitmap(frame);
            }
            retriever.release();
            if (videoView != null) {
                videoView.setVideoURI(uri);
            }
            if (videoView != null) {
                // Once prepared, `onVideoPrepared` loops the clip and hides the cover at the first
                // rendered frame.
                videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public final void onPrepared(MediaPlayer mediaPlayer) {
                        RealHomeFragment.onVideoPrepared(videoView, coverView, mediaPlayer);
                    }
                });
            }
            if (videoView == null) {
                return;
            }
            // Calling `start` before preparation finishes is allowed; `VideoView` starts once the
            // player is ready.
            videoView.start();
        } catch (Throwable th) {
            // Any failure, such as an unreadable resource, is rethrown unchanged instead of being
            // wrapped.
            throw sneakyThrow(th);
        }
    }

    public final void initAdLoader() {
        // A timeout only clears the loading state. Closing the ad both clears it and opens the
        // feature stored in `pendingType`. Showing the ad does nothing here.
        this.adLoader = new RewardAdManager(requireActivity(), false, new RewardAdManager.RewardCallback() {
            @Override
            public void onAdShow() {
            }

            @Override
            public void onTimeout() {
                RealHomeFragment.this.dismissLoading();
            }

            @Override
            public void onAdClose() {
                RealHomeFragment.this.dismissLoading();
                RealHomeFragment.this.launchPendingAction();
            }
        });
    }

    /**
     * Tracks a per-type analytics event, then either loads an ad or opens the feature directly. A
     * type outside 1 to 5 tracks nothing and opens nothing. For non-VIP users it still shows
     * loading and loads an ad, and `launchPendingAction` later ignores it.
     */
    public final void playRewardVideo(String codeId, String cpCode, int type) {
        this.lastClickTime = System.currentTimeMillis();
        switch (type) {
            case 1:
                ThinkingTracker.trackTimeCamera("时光相机加载动画");
                break;
            case 2:
                ThinkingTracker.trackAiChangeFace("AI换脸加载动画");
                break;
            case 3:
                ThinkingTracker.trackBackgroundChange("替换背景加载动画", "加载动画");
                break;
            case 4:
                ThinkingTracker.trackCartoonFace("漫画脸加载动画");
                break;
            case 5:
                ThinkingTracker.trackDesignHair("发型设计加载动画");
                break;
        }
        this.pendingType = type;
        // VIP status here comes from the stored `is_vip` flag, not from `VipChecker`, which drives
        // the card.
        if (!KvStore.getInstance().getBoolean("is_vip")) {
            showLoading();
            RewardAdManager rewardAdManager = this.adLoader;
            if (rewardAdManager != null) {
                // Passes the stored device identifier under `oaIdOrImei`, the ad code and the
                // tracking label; the ad result returns through the callbacks set in
                // `initAdLoader`.
                rewardAdManager.init(KvStore.getInstance().getString("oaIdOrImei"), codeId, cpCode, 1);
            }
        } else {
            // Same routing as `launchPendingAction`: types 1, 2, 4 and 5 open `RealCameraActivity`
            // with that mode, and 3 opens the template list.
            switch (this.pendingType) {
                case 1:
                    RealCameraActivity.Launcher.start(1);
                    break;
                case 2:
                    RealCameraActivity.Launcher.start(2);
                    break;
                case 3:
                    RealTempleListActivity.Launcher.start();
                    break;
                case 4:
                    RealCameraActivity.Launcher.start(4);
                    break;
                case 5:
                    RealCameraActivity.Launcher.start(5);
                    break;
            }
        }
    }

    /**
     * Called from the ad-close callback. For example, a comic-face tap stores 4, and closing its
     * ad calls `RealCameraActivity.Launcher.start(4)`. Type -1 or an unknown type opens nothing.
     */
    public final void launchPendingAction() {
        switch (this.pendingType) {
            case 1:
            case 4:
            case 5:
                RealCameraActivity.Launcher.start(this.pendingType);
                return;
            case 2:
                RealCameraActivity.Launcher.start(2);
                return;
            case 3:
                RealTempleListActivity.Launcher.start();
                return;
            default:
                return;
        }
    }

    /**
     * Static click targets take the fragment explicitly; each maps one tile to an ad code, label
     * and feature type.
     */
    public static final void onCameraBannerClick(RealHomeFragment this$0, View view) {
        this$0.playRewardVideo("YOUR_REWARD_AD_ID_1", "首页时光相机激励视频", 1);
    }

    public static final void onAiSwapRewardClick(RealHomeFragment this$0, View view) {
        this$0.playRewardVideo("YOUR_REWARD_AD_ID_2", "首页AI换脸激励视频", 5);
    }

    public static final void onAiFaceRewardClick(RealHomeFragment this$0, View view) {
        this$0.playRewardVideo("YOUR_REWARD_AD_ID_2", "首页AI换脸激励视频", 2);
    }

    public static final void onCameraRewardClick(RealHomeFragment this$0, View view) {
        this$0.playRewardVideo("YOUR_REWARD_AD_ID_1", "首页时光相机激励视频", 1);
    }

    public static final void onComicFaceRewardClick(RealHomeFragment this$0, View view) {
        this$0.playRewardVideo("YOUR_REWARD_AD_ID_4", "首页漫画脸激励视频", 4);
    }

    public static final void onBackgroundRewardClick(RealHomeFragment this$0, View view) {
        this$0.playRewardVideo("YOUR_REWARD_AD_ID_3", "首页替换背景激励视频", 3);
    }

    /**
     * The `isStrategyA` flag chooses which stored membership page URL is opened.
     */
    public static final void onVipClick(View view) {
        PayWebViewActivity.Launcher launcher;
        String value;
        if (KvStore.getInstance().getBoolean("isStrategyA")) {
            launcher = PayWebViewActivity.Launcher;
            value = StoreAccessor.INSTANCE.getStoreHelper().getUrl("url_vip_a");
        } else {
            launcher = PayWebViewActivity.Launcher;
            value = StoreAccessor.INSTANCE.getStoreHelper().getUrl("url_vip_b");
        }
        launcher.start(value);
    }

    /**
     * Scrolls back to the top smoothly, from the delayed task posted in `initViews`.
     */
    public static final void scrollToTop(RealHomeFragment this$0) {
        this$0.getBinding().selfNestedScrollView.smoothScrollTo(0, 0);
    }

    /**
     * Starts playback, loops it, and watches info events for the first rendered frame.
     */
    public static final void onVideoPrepared(final VideoView videoView, final ImageView coverView, MediaPlayer mp) {
        mp.start();
        mp.setLooping(true);
        mp.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public final boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
                return RealHomeFragment.onVideoInfo(videoView, coverView, mediaPlayer, what, extra);
            }
        });
    }

    public static final boolean onVideoInfo(VideoView videoView, ImageView coverView, MediaPlayer mp, int what, int extra) {
        // 3 = MEDIA_INFO_VIDEO_RENDERING_START: the first frame is shown, so the cover image can go
        if (what == 3) {
            if (videoView != null) {
                // Color 0 is fully transparent, so the video surface is no longer hidden behind a
                // background.
                videoView.setBackgroundColor(0);
            }
            if (coverView != null) {
                coverView.setVisibility(View.GONE);
            }
        }
        // Returning true reports every info event as handled, including the ones ignored.
        return true;
    }

    // Rethrows any throwable (including checked ones) without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
