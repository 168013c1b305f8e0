/*
 * Checks where the splash page sends a user: through the privacy dialog, the attribution answer,
 * the user creation on the backend and the first page it starts. Each test starts a backend
 * server, puts its URL in "backend.url" and sets the media source to "organic" unless the test
 * changes it. Tests observe the decisions through flags kept in KvStore ("agreePrivacy",
 * "isGenuine", "is_not_new_people", "user_info") and through the channel passed to the ad SDK's
 * segment info.
 */
package com.torvafen.chunshui;

import static testsupport.AppTestSupport.settle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import app.common.KvStore;

import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.reyun.tracking.sdk.Tracking;
import com.torvafen.app_real.real.activity.RealMainActivity;
import com.torvafen.app_real.real.activity.RealProcessActivity;
import com.torvafen.chunshui.main.activity.MainActivity;
import com.torvafen.chunshui.main.activity.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import stubs.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class SplashRoutingTest {
    /**
     * Records created users in its users map, keyed by the device id sent.
     */
    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = new BackendServer();
        System.setProperty("backend.url", backend.url());
        // The media source is read by the splash flow; "organic" is the default here and tests
        // that need another source override it before launching.
        Tracking.setMediaSource("organic");
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    private SplashActivity launch(Intent intent) {
        // setup() runs create, start and resume; on a first start this shows the privacy dialog.
        return Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
    }

    private Dialog agree() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("the privacy dialog shows on a first start", dialog);
        dialog.findViewById(R.id.tv_agree).performClick();
        return dialog;
    }

    /** Runs the flow past the attribution reply, the user creation and the 3 s splash ad. */
    private Intent nextPage() throws Exception {
        // A one-element array lets the lambda store the intent. getNextStartedActivity removes
        // what it returns, so each call gives a new start. The call returns null when none comes
        // before settle gives up, which is what the null checks below rely on.
        Intent[] next = {null};
        settle(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void organicUserAgreesAndLandsOnMainActivityWithUserCreated() throws Exception {
        SplashActivity splash = launch(new Intent());
        agree();
        Intent next = nextPage();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // Agreeing is persisted, so later launches can skip the dialog.
        assertTrue(KvStore.getInstance().getBoolean("agreePrivacy"));
        assertTrue("the OAID stand-in gives an id", !KvStore.getInstance().getString("oaIdOrImei").isEmpty());
        // The user info is stored after the backend replies, which can come after the next page
        // has started, so this waits again.
        settle(() -> !KvStore.getInstance().getString("user_info").isEmpty());
        assertEquals(1, backend.users.size());
    }

    @Test
    public void newGenuineUserGoesToOnboardingAndReturningOneToTheMainScreen() throws Exception {
        Tracking.setMediaSource("douyin");
        launch(new Intent());
        agree();
        // A non-organic new user is sent to the onboarding page instead of the main screen.
        assertEquals(RealProcessActivity.class.getName(), nextPage().getComponent().getClassName());
        assertTrue(KvStore.getInstance().getBoolean("isGenuine"));
        // The channel given to the ad SDK for this source is "1".
        assertEquals("the ad segment gets the submitted channel", "1", GMMediationAdSdk.getUserInfoForSegment().getChannel());

        // Marks the user as returning; agreePrivacy is still stored from the first launch.
        KvStore.getInstance().putBoolean("is_not_new_people", true);
        launch(new Intent());
        // The latest dialog is still the one from the first launch, now closed, because no new one
        // is shown.
        assertTrue("a second start skips the dialog", !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(RealMainActivity.class.getName(), nextPage().getComponent().getClassName());
        // A second nextPage must find no further start.
        assertNull("one main screen: the attribution reply starts no second one", nextPage());
    }

    @Test
    public void errorAttributionReplyIsSubmittedAsOrganic() throws Exception {
        SplashActivity splash = launch(new Intent());
        // The attribution callback is called directly with an HTTP 500 and an error body instead
        // of waiting for the SDK.
        splash.onAttributionResult("oaid-1", 500, "{\"msg\":\"server error\"}");
        settle(() -> !backend.users.isEmpty());
        assertTrue("the user is created", backend.users.containsKey("oaid-1"));
        // After the error reply the channel is "2", not the "1" seen for the non-organic source.
        assertEquals("2", GMMediationAdSdk.getUserInfoForSegment().getChannel());
    }

    @Test
    public void decliningClosesTheApp() {
        SplashActivity splash = launch(new Intent());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
        // Declining never stores agreement, so the flag reads false.
        assertEquals(false, KvStore.getInstance().getBoolean("agreePrivacy"));
    }

    @Test
    public void returningAfterFifteenSecondsReopensTheSplash() {
        // Runs the app's startup initializers through the provider, as a process start would.
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class, "com.torvafen.chunshui.androidx-startup");
        org.robolectric.android.controller.ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.pause().stop();
        // 16 s of looper time, more than the 15 s in the test's name.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        // the wall clock the observer reads does not follow the test's looper clock: date the stop back
        app.setLastStopTime(app.getLastStopTime() - 16000);
        main.start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        Intent splash = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        // The reopened splash carries launch_type 2; the default of 1 makes a missing extra fail
        // the check.
        assertEquals(2, splash.getIntExtra("launch_type", 1));
    }

    @Test
    public void relaunchFromTheBackgroundClosesWithoutOpeningAPage() throws Exception {
        // The privacy agreement is stored before launch, so no dialog stands in the way.
        KvStore.getInstance().putBoolean("agreePrivacy", true);
        SplashActivity splash = launch(new Intent().putExtra("launch_type", 2));
        Intent next = nextPage();
        assertTrue(splash.isFinishing());
        // With launch_type 2 the splash finishes and starts no page.
        assertNull(next);
    }
}
