/*
 * Tests the ad managers and the new-user dialog under Robolectric, where posted work waits until
 * the test advances the main looper's clock. Each test records callback names in calls and asserts
 * their exact order. Some tests also check container visibility, events in ThinkingTracker.events,
 * or which screen holds a view. The timings expect a load to show its ad within 100 ms and a shown
 * ad to close on its own within 3000 ms more, while an empty ad unit fails instead.
 */
package ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.AppTestSupport.startedAd;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.tracking.ThinkingTracker;
import app.ui.dialog.NewPeopleDialog;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * JUnit creates a new test instance per test, so the list starts empty in each test.
     */
    private final List<String> calls = new ArrayList<>();

    /**
     * Runs every main-looper task that falls due within ms of simulated time, which lets ad loads,
     * closes and timeouts fire.
     */
    private static void advance(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Searches the activity's whole view tree for views whose text contains the given text.
     */
    private static boolean shows(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    @Test
    public void splashAdShowsInItsContainerThenDismissesOrIsSkipped() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        SplashAdManager.Callback callback = new SplashAdManager.Callback() {
            @Override public void onAdShow() { calls.add("show"); }
            @Override public void onAdFail() { calls.add("fail"); }
            @Override public void onAdSkip() { calls.add("skip"); }
            @Override public void onAdDismiss() { calls.add("dismiss"); }
        };
        // The arguments are a user, an ad unit, a title that appears in the tracked event, and the
        // container to show the ad in.
        new SplashAdManager(activity, callback).requestSplash("user", "splash-slot", "开屏广告", container);
        // The container is hidden first, so the visibility check below proves that the show made
        // it visible.
        container.setVisibility(View.GONE);
        advance(100);
        assertEquals(List.of("show"), calls);
        assertEquals("a loaded ad shows its container", View.VISIBLE, container.getVisibility());
        // The tracked show event starts with the ad unit and the title, joined by " | ".
        assertTrue(ThinkingTracker.events.stream().anyMatch(e -> e.startsWith("ad_show splash-slot | 开屏广告 | ")));
        // The ad dismisses itself once 3000 ms more have passed, with no user action.
        advance(3000);
        assertEquals(List.of("show", "dismiss"), calls);
        assertEquals("the dismissed ad hides its container", View.GONE, container.getVisibility());

        calls.clear();
        new SplashAdManager(activity, callback).requestSplash("user", "splash-slot", "开屏广告", container);
        advance(100);
        // Clicking the view the ad placed under this tag counts as a skip, not a dismiss.
        container.findViewWithTag("stand_in_ad").performClick();
        assertEquals(List.of("show", "skip"), calls);
    }

    private RewardAdManager.RewardCallback rewardCallback() {
        return new RewardAdManager.RewardCallback() {
            @Override public void onAdShow() { calls.add("show"); }
            @Override public void onTimeout() { calls.add("timeout"); }
            @Override public void onAdClose() { calls.add("close"); }
        };
    }

    @Test
    public void rewardedAdShowsWithItsOverlayAndCloses() {
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RewardAdManager manager = new RewardAdManager(activity, true, rewardCallback());
        manager.init("user", "reward-slot", "首页时光相机激励视频", 1);
        advance(100);
        // startedAd() returns the screen the ad opened, so the overlay text can be looked for
        // there and on the host separately.
        Activity ad = startedAd();
        assertEquals(List.of("show"), calls);
        String bar = activity.getString(com.torvafen.ad_lib.R.string.reward_ad_look_photo);
        assertTrue("the look-photo bar is on the ad's screen", shows(ad, bar));
        assertFalse("and not on the app's", shows(activity, bar));
        advance(3000);
        assertEquals(List.of("show", "close"), calls);
        assertTrue("the ad's screen closes", ad.isFinishing());
    }

    @Test
    public void rewardedLoadThatNeverCachesEndsInTimeout() {
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // With an empty ad unit the load never caches, so advancing past the 5000 passed here must
        // end in one timeout and no show.
        new RewardAdManager(activity, false, rewardCallback()).configure("user", "", "新人订阅页返回激励视频", 1, 5000);
        advance(6000);
        assertEquals(List.of("timeout"), calls);
    }

    @Test
    public void interstitialLoadsAndShows() {
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        new InterstitialAdManager(activity, new InterstitialAdManager.InterstitialCallback() {
            @Override public void onAdShow() { calls.add("show"); }
            @Override public void onTimeout() { calls.add("timeout"); }
            @Override public void onAdClose() { calls.add("close"); }
        }).init("user", "interstitial-slot", "插屏");
        advance(100);
        Activity ad = startedAd();
        assertEquals(List.of("show"), calls);
        // Counting tracked events checks that the show is reported once, not just that it was
        // reported.
        assertEquals("one show event", 1, ThinkingTracker.events.stream().filter(e -> e.startsWith("ad_show interstitial-slot")).count());
        advance(3000);
        assertEquals(List.of("show", "close"), calls);
        assertTrue(ad.isFinishing());
    }

    @Test
    public void destroyedManagersRunNoQueuedRetryOrDeadline() {
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        SplashAdManager splash = new SplashAdManager(activity, new SplashAdManager.Callback() {
            @Override public void onAdShow() { calls.add("splash show"); }
            @Override public void onAdFail() { calls.add("splash fail"); }
            @Override public void onAdSkip() { calls.add("splash skip"); }
            @Override public void onAdDismiss() { calls.add("splash dismiss"); }
        });
        splash.requestSplash("user", "", "开屏广告", new FrameLayout(activity));
        RewardAdManager reward = new RewardAdManager(activity, false, rewardCallback());
        reward.init("user", "", "激励视频", 1);
        InterstitialAdManager interstitial = new InterstitialAdManager(activity, new InterstitialAdManager.InterstitialCallback() {
            @Override public void onAdShow() { calls.add("interstitial show"); }
            @Override public void onTimeout() { calls.add("interstitial timeout"); }
            @Override public void onAdClose() { calls.add("interstitial close"); }
        });
        interstitial.init("user", "", "插屏");
        advance(100);
        // the loads of an empty ad unit have failed and their retries are queued
        Object rewardAd = reward.getRewardAd();
        Object interstitialAd = interstitial.getInterstitialAd();
        splash.destroy();
        reward.destroy();
        interstitial.destroy();
        // A long advance gives any queued retry or deadline time to run; destroy must have
        // cancelled them all, so calls stays empty.
        advance(16000);
        assertEquals(List.of(), calls);
        assertSame("no retry loads a new rewarded ad", rewardAd, reward.getRewardAd());
        assertSame("no retry loads a new interstitial", interstitialAd, interstitial.getInterstitialAd());
    }

    @Test
    public void nativeAdsFillTheNewUserDialog() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        NewPeopleDialog dialog = new NewPeopleDialog(new NewPeopleDialog.Listener() {
            @Override public void onClaim() { calls.add("claim"); }
            @Override public void cancel() { calls.add("cancel"); }
        });
        // The dialog is shown through the fragment manager, and the 500 ms advance lets its native
        // ads arrive.
        dialog.show(activity.getSupportFragmentManager(), "NewPeopleDialog");
        advance(500);
        RecyclerView list = dialog.getDialog().findViewById(com.torvafen.app_real.R.id.rv_feed_ad_list);
        // Only a non-empty list is required, not any particular number of ads.
        assertTrue(list.getAdapter().getItemCount() > 0);
    }
}
