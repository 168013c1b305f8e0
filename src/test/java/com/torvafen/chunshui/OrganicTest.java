/*
 * Drives the app's main photo flows end to end under Robolectric: a home card or a template opens
 * the camera page, a photo is picked or shot, the generating page runs past its rewarded ad, and
 * the test checks which result page starts and what file it gets. Before any activity is built,
 * each test starts its own image-AI server, puts its URL in the "ai.url" property and grants the
 * storage permissions. The helpers chain: main() builds the home screen, pickInCamera turns a
 * camera intent into the generating intent, and generate runs that page until it closes.
 * TempleStore.INSTANCE holds the entry type, time type and chosen template that the pages share,
 * so tests set or read it directly.
 */
package com.torvafen.chunshui;

import static testsupport.AppTestSupport.nextStarted;
import static testsupport.AppTestSupport.pick;
import static testsupport.AppTestSupport.settle;
import static testsupport.AppTestSupport.startedAd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.utils.DoubleUtils;
import com.torvafen.chunshui.main.activity.ActivityResult;
import com.torvafen.chunshui.main.activity.ActivityResultFail;
import com.torvafen.chunshui.main.activity.CameraActivity;
import com.torvafen.chunshui.main.activity.MainActivity;
import com.torvafen.chunshui.main.activity.PhotoGeneratingActivity;
import com.torvafen.chunshui.main.activity.TemplateResultActivity;
import com.torvafen.chunshui.main.activity.TempleDetailsActivity;
import com.torvafen.common.activity.AboutActivity;
import com.torvafen.common.model.FunTypeEnum;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

import aiimage.TempleStore;
import app.platform.ImageSaver;
import stubs.ai.ImageAiServer;

@RunWith(RobolectricTestRunner.class)
public class OrganicTest {
    /**
     * A new server is made for each test and stopped after it, so no answers carry over between
     * tests.
     */
    private ImageAiServer ai;

    @Before
    public void start() throws Exception {
        ai = new ImageAiServer();
        // Set before any page is built, so every page that reads "ai.url" reaches this test's
        // server.
        System.setProperty("ai.url", ai.url());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
    }

    @After
    public void stop() {
        ai.stop();
    }

    /**
     * Writes into the app's cache dir and overwrites an earlier file of the same name. With image
     * true it holds a blank width by height ARGB bitmap saved as JPEG at quality 90; with image
     * false it holds plain text that does not decode as an image.
     */
    private static File photo(String name, int width, int height, boolean image) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (image) Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            else out.write("not a photo".getBytes());
        }
        return file;
    }

    private static MainActivity main() {
        // setup() runs create, start and resume; idling the main looper then runs the work those
        // steps posted.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** The camera's album button and the photo chosen in the gallery: the generating page it starts. */
    private static Intent pickInCamera(Intent camera, File picked) {
        // Precondition: the intent must target the camera page, or the flow below would build the
        // wrong page.
        assertEquals(CameraActivity.class.getName(), camera.getComponent().getClassName());
        CameraActivity page = Robolectric.buildActivity(CameraActivity.class, camera).setup().get();
        // the picker ignores a tap within 600 ms of its last one, remembered across tests
        ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", 0L);
        // A full second of looper time passes, which is more than the 600 ms window, before the
        // album button is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        page.findViewById(R.id.tvSelectFromalbum).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Only the package prefix of the started class is checked, so any page of the gallery
        // library passes.
        assertTrue("the gallery opens", nextStarted(page).getComponent().getClassName().startsWith("com.luck.picture"));
        // The chosen file goes back to the camera page, which then starts the generating page; the
        // next nextStarted call returns that intent.
        pick(picked);
        return nextStarted(page);
    }

    /** The generating page's run, past its rewarded ad, until it closes. */
    private static PhotoGeneratingActivity generate(Intent generating) throws Exception {
        assertEquals(PhotoGeneratingActivity.class.getName(), generating.getComponent().getClassName());
        PhotoGeneratingActivity page = Robolectric.buildActivity(PhotoGeneratingActivity.class, generating).setup().get();
        // peekNextStartedActivity leaves the started intent queued, so startedAd can still handle
        // the ad that the page opened.
        settle(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        startedAd();
        // settle polls until the page calls finish on itself; the assert after it fails the test
        // if settle returns while the page is still open.
        settle(page::isFinishing);
        assertTrue(page.isFinishing());
        return page;
    }

    private static Bitmap shown(TemplateResultActivity page) {
        // The cast assumes the result image holds a BitmapDrawable; any other drawable throws
        // ClassCastException.
        return ((BitmapDrawable) page.getBinding().iconImage.getDrawable()).getBitmap();
    }

    @Test
    public void tabsShowAndTheCardsOpenTheCamera() {
        MainActivity main = main();
        main.findViewById(R.id.cv_matting).performClick();
        // The matting card records EXTRACT_CODE in the shared store before it starts the camera.
        assertEquals(FunTypeEnum.EXTRACT_CODE.getCode(), TempleStore.INSTANCE.getFunEnterType());
        assertEquals(CameraActivity.class.getName(), nextStarted(main).getComponent().getClassName());

        com.google.android.material.bottomnavigation.BottomNavigationView nav = main.findViewById(R.id.bottom_navigation_view);
        nav.setSelectedItemId(R.id.skyFragment);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView skies = main.findViewById(R.id.rvTemple);
        // The sky tab's list shows 10 templates at this point.
        assertEquals(10, skies.getAdapter().getItemCount());
        main.findViewById(R.id.tvNight).performClick();
        // tvNight switches the store's time type to 1. The idle that follows lets the list rebind
        // before item 2 is tapped.
        assertEquals(1, TempleStore.INSTANCE.getTimeType());
        shadowOf(Looper.getMainLooper()).idle();
        skies.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent details = nextStarted(main);
        assertEquals(TempleDetailsActivity.class.getName(), details.getComponent().getClassName());
        TempleDetailsActivity page = Robolectric.buildActivity(TempleDetailsActivity.class, details).setup().get();
        // The details pager opens on the tapped position, 2.
        assertEquals(2, page.getBinding().pager.getCurrentItem());
        page.getBinding().titleText.performClick();
        assertEquals(FunTypeEnum.SKY_CODE.getCode(), TempleStore.INSTANCE.getFunEnterType());
        // The template chosen is the item at index 2 of the time-type-1 list, the same position
        // that was tapped.
        assertEquals(TempleStore.INSTANCE.templates(1).get(2), TempleStore.INSTANCE.getTempleModel());
        assertEquals(CameraActivity.class.getName(), nextStarted(page).getComponent().getClassName());

        nav.setSelectedItemId(R.id.mineFragment);
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.cl_about).performClick();
        assertEquals(AboutActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void faceBlurAndMattingFromTheGalleryEndOnTheirResult() throws Exception {
        // Both cards run the same gallery flow; only the blur card's result page also goes on to
        // test saving.
        for (int card : new int[]{R.id.cv_blur, R.id.cv_matting}) {
            MainActivity main = main();
            main.findViewById(card).performClick();
            PhotoGeneratingActivity page = generate(pickInCamera(nextStarted(main), photo("pick.jpg", 60, 90, true)));
            Intent result = nextStarted(page);
            assertEquals(ActivityResult.class.getName(), result.getComponent().getClassName());
            // The "path" extra names the file the job wrote, and that file must not be empty.
            assertTrue(new File(result.getStringExtra("path")).length() > 0);
            if (card != R.id.cv_blur) continue;
            Activity shown = Robolectric.buildActivity(ActivityResult.class, result).setup().get();
            // The reset makes sure the toast checked below comes from the save tap and not an
            // earlier one.
            ShadowToast.reset();
            shown.findViewById(R.id.tvSave).performClick();
            // Saving can finish after the tap returns, so settle polls until a toast appears.
            settle(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals(shown.getString(R.string.save_done), ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void cameraShotKeepsACopyAndCropsABackLensShotToTheScreen() throws Exception {
        // The camera is built without a home card, so the entry type that a card would set is set
        // here.
        TempleStore.INSTANCE.setFunEnterType(FunTypeEnum.FACE_VAGUE_CODE.getCode());
        // "camera.image" points the camera's shot at a tall 100 by 400 photo. The finally clears
        // it even if the tap fails, so later tests do not see it.
        System.setProperty("camera.image", photo("tall.jpg", 100, 400, true).getPath());
        Intent generating;
        try {
            CameraActivity camera = Robolectric.buildActivity(CameraActivity.class).setup().get();
            camera.findViewById(R.id.ivCameraBtn).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            generating = nextStarted(camera);
        } finally {
            System.clearProperty("camera.image");
        }
        // The generating intent carries enterType 3 and marks the shot as taken with the back
        // lens.
        assertEquals(3, generating.getIntExtra("enterType", 0));
        assertTrue(generating.getBooleanExtra("isBackLens", false));
        generate(generating);
        List<ShadowContentResolver.InsertStatement> kept =
                shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).getInsertStatements();
        // The shadow content resolver records every MediaStore insert; exactly one is expected.
        assertEquals("a copy of the shot is kept in the gallery", 1, kept.size());
        String name = kept.get(0).getContentValues().getAsString(MediaStore.Images.Media.DISPLAY_NAME);
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        // inJustDecodeBounds reads only the width and height. The file is found under
        // ImageSaver.picDir by the display name that was inserted.
        BitmapFactory.decodeFile(ImageSaver.picDir + "/" + name, size);
        DisplayMetrics screen = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics();
        // The shot's ratio is 400/100 = 4.0. The kept copy must match the screen's height-to-width
        // ratio within 0.02, so an uncropped 4.0 copy fails.
        assertEquals("cropped to the screen", (double) screen.heightPixels / screen.widthPixels, (double) size.outHeight / size.outWidth, 0.02);
    }

    @Test
    public void skyChangeFromTheDetailsEndsOnTheTemplateResult() throws Exception {
        // The details page is built with the same extras the sky list would pass: timeType 1 and
        // position 2.
        TempleDetailsActivity details = Robolectric.buildActivity(TempleDetailsActivity.class,
                new Intent().putExtra("timeType", 1).putExtra("position", 2)).setup().get();
        details.getBinding().titleText.performClick();
        PhotoGeneratingActivity page = generate(pickInCamera(nextStarted(details), photo("sky.jpg", 60, 90, true)));
        Intent result = nextStarted(page);
        assertEquals(TemplateResultActivity.class.getName(), result.getComponent().getClassName());
        // The template result carries the same timeType, 1, through the whole flow.
        assertEquals(1, result.getIntExtra("timeType", 0));
        assertTrue(new File(result.getStringExtra("resultPath")).length() > 0);
    }

    @Test
    public void theResultChangesTheSkyOfTheSamePhotoAndShowsTheOriginal() throws Exception {
        TempleStore.INSTANCE.setFunEnterType(FunTypeEnum.SKY_CODE.getCode());
        File original = photo("sky.jpg", 60, 90, true);
        // start() launches the page from the application context. getNextStartedActivity takes
        // that intent from the queue, so later nextStarted calls do not see it.
        TemplateResultActivity.start(original.getPath(), photo("first.jpg", 60, 90, true).getPath(), 0);
        TemplateResultActivity page = Robolectric.buildActivity(TemplateResultActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        // subtitleText switches the store's time type to 1.
        page.getBinding().subtitleText.performClick();
        assertEquals(1, TempleStore.INSTANCE.getTimeType());
        RecyclerView list = page.getBinding().recyclerList;
        // 11 items against the sky tab's 10. Position 0 shows the original (see the tap below) and
        // position 2 maps to templates(1).get(1), so the list has one leading entry before the
        // templates.
        assertEquals(11, list.getAdapter().getItemCount());
        // 100 ms of looper time lets the list bind and the first picture load before shown() reads
        // it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Bitmap first = shown(page);
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(TempleStore.INSTANCE.templates(1).get(1), TempleStore.INSTANCE.getTempleModel());
        Intent change = nextStarted(page);
        // The isResult extra marks this generating run as a re-run started from the result page.
        assertTrue(change.getBooleanExtra("isResult", false));
        PhotoGeneratingActivity generating = generate(change);
        Intent answer = shadowOf(generating).getResultIntent();
        // The answer carries the original photo's path, not first.jpg, so the new sky is applied
        // to the same photo.
        assertEquals(original.getPath(), answer.getStringExtra("filePath"));
        // Robolectric does not deliver results by itself, so the generating page's result code and
        // intent are handed to the result page here.
        shadowOf(page).receiveResult(change, shadowOf(generating).getResultCode(), answer);
        // assertNotSame compares references: the page must now show a different Bitmap object.
        assertNotSame("the new picture shows", first, shown(page));

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // sameAs compares dimensions and pixels with a fresh decode of the original file.
        assertTrue("the original shows", shown(page).sameAs(BitmapFactory.decodeFile(original.getPath())));
        ShadowToast.reset();
        page.findViewById(R.id.tv_save).performClick();
        settle(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(page.getString(R.string.save_done), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFailedJobEndsOnTheFailurePage() throws Exception {
        TempleStore.INSTANCE.setFunEnterType(FunTypeEnum.FACE_VAGUE_CODE.getCode());
        // The size arguments are ignored because image is false: the file holds text, so the job
        // gets a photo it cannot use.
        Intent generating = new Intent(RuntimeEnvironment.getApplication(), PhotoGeneratingActivity.class)
                .putExtra("filePath", photo("note.jpg", 0, 0, false).getPath()).putExtra("enterType", 1);
        assertEquals(ActivityResultFail.class.getName(), nextStarted(generate(generating)).getComponent().getClassName());
        // The failure is also shown to the user as this exact toast text.
        assertEquals("pic not has face", ShadowToast.getTextOfLatestToast());
    }
}
