/*
 * Robolectric tests of the onboarding pages and of the new-user offer on the main screen, steered
 * by flags written to KvStore before each screen is built. The onboarding test pages forward with
 * the Next button and checks that only the tap on the last page opens the pay page and closes
 * onboarding. The offer tests run the main looper's clock to see the dialog count down and open
 * the time camera, open it at once on tap, and open nothing once cancelled or once the user is no
 * longer new.
 */
package com.torvafen.app_real;

import static testsupport.AppTestSupport.nextStarted;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.torvafen.app_real.real.activity.PayWebViewActivity;
import com.torvafen.app_real.real.activity.RealCameraActivity;
import com.torvafen.app_real.real.activity.RealMainActivity;
import com.torvafen.app_real.real.activity.RealProcessActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.common.KvStore;

@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {

    @Test
    public void onboardingPagesThroughItsVideosAndEndsOnTheVipPage() {
        KvStore.getInstance().putBoolean("isStrategyA", true);
        RealProcessActivity process = Robolectric.buildActivity(RealProcessActivity.class).setup().get();
        assertEquals(3, process.getBinding().viewPager.getAdapter().getItemCount());
        // Two taps move from page 0 to page 2, the last of three, where the button text becomes
        // the done label but nothing is started yet.
        process.getBinding().llNext.performClick();
        process.getBinding().llNext.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, process.getBinding().viewPager.getCurrentItem());
        assertEquals(process.getString(R.string.process_done), process.getBinding().tvNext.getText().toString());
        assertNull(nextStarted(process));
        process.getBinding().llNext.performClick();
        Intent vip = nextStarted(process);
        assertEquals(PayWebViewActivity.class.getName(), vip.getComponent().getClassName());
        assertTrue(vip.getStringExtra("extra_url").endsWith("/h5/"));
        assertTrue(process.isFinishing());
    }

    private RealMainActivity mainForNewUser() {
        KvStore.getInstance().putBoolean("isGenuine", true);
        RealMainActivity main = Robolectric.buildActivity(RealMainActivity.class).setup().get();
        // The short idle lets the offer dialog appear before the tests read the latest dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return main;
    }

    @Test
    public void newUserOfferCountsDownAndClaimsTheTimeCamera() {
        RealMainActivity main = mainForNewUser();
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        // Running the clock 3.5 seconds outlasts the countdown, which dismisses the offer and
        // claims it by opening the camera with type 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        assertTrue(!offer.isShowing());
        Intent camera = nextStarted(main);
        assertEquals(RealCameraActivity.class.getName(), camera.getComponent().getClassName());
        assertEquals(1, camera.getIntExtra("type", 0));
    }

    @Test
    public void tappingClaimsAtOnceAndCancellingOpensNothing() {
        RealMainActivity main = mainForNewUser();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_try).performClick();
        assertEquals(RealCameraActivity.class.getName(), nextStarted(main).getComponent().getClassName());

        RealMainActivity again = mainForNewUser();
        Dialog offer = ShadowDialog.getLatestDialog();
        offer.findViewById(R.id.tv_cancel).performClick();
        // After cancel, 4 seconds pass with no camera started, so cancelling also stops the
        // countdown's claim.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000));
        assertTrue(!offer.isShowing());
        assertNull(nextStarted(again));

        KvStore.getInstance().putBoolean("is_not_new_people", true);
        Robolectric.buildActivity(RealMainActivity.class).setup();
        // The latest dialog is still the earlier offer, so the screen built with the flag set
        // showed no new one.
        assertTrue("no offer once the user is no longer new", ShadowDialog.getLatestDialog() == offer);
    }
}
