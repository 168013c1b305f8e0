package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.bytedance.msdk.api.v2.ad.StandInAdActivity;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** What the tests share: running the app while background work finishes, and the page it opened. */
public final class AppTestSupport {
    private AppTestSupport() {
    }

    /** Runs the main looper, 20 ms of its clock at a time, while background work (network, IO) finishes. */
    public static void settle(BooleanSupplier done) throws InterruptedException {
        // At most 300 slices run, about 6 s, after which it returns even when the work is not
        // done.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    /** Brings up the full-screen ad the ad SDK started last, as the system would, and shows it. */
    public static Activity startedAd() {
        // Taking the intent removes it from the shadow's list of started activities.
        Intent ad = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity shown = Robolectric.buildActivity(StandInAdActivity.class, ad).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return shown;
    }

    /** Chooses the photo in the open gallery: its result listener gets it as PictureSelector hands a choice on. */
    public static void pick(File photo) {
        LocalMedia media = LocalMedia.create();
        media.setPath(photo.getPath());
        media.setRealPath(photo.getPath());
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(new ArrayList<>(List.of(media)));
    }

    /** The activity the app started last, from the application or from the given activity. */
    public static Intent nextStarted(Activity activity) {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The application's starts are checked first; the activity's own list is used only when
        // the application's is empty.
        return next != null ? next : shadowOf(activity).getNextStartedActivity();
    }
}
