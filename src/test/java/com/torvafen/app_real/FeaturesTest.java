/*
 * Robolectric tests that walk each photo feature from its camera screen to the effect it shows,
 * using a local stub image AI server whose URL reaches the app through the ai.url system property.
 * Helpers shoot a photo from the camera of a feature type and return the intent it starts, read
 * the bitmap an ImageView shows, and save a result and open it full screen. Types 1, 2 and 5 lead
 * to the filter screen, where a filter is tapped until the shown bitmap changes; type 4 goes
 * straight to the result screen. Other tests cover the background template list and preview, a
 * failing effect and a refused storage permission.
 */
package com.torvafen.app_real;

import static testsupport.AppTestSupport.settle;
import static testsupport.AppTestSupport.nextStarted;
import static testsupport.AppTestSupport.pick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ImageAdapter;
import app.adapter.PhotoFilterAdapter;

import com.torvafen.app_real.real.activity.RealBigImageActivity;
import com.torvafen.app_real.real.activity.RealCameraActivity;
import com.torvafen.app_real.real.activity.RealPhotoFilterActivity;
import com.torvafen.app_real.real.activity.RealResultActivity;
import com.torvafen.app_real.real.activity.RealTempleListActivity;
import com.torvafen.app_real.real.activity.RealTempleSingleActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubs.ai.ImageAiServer;

@RunWith(RobolectricTestRunner.class)
public class FeaturesTest {
    private ImageAiServer ai;

    @Before
    public void start() throws Exception {
        ai = new ImageAiServer();
        System.setProperty("ai.url", ai.url());
    }

    @After
    public void stop() {
        ai.stop();
    }

    /** The camera of the feature takes a photo; gives the screen it opens. */
    private Intent shoot(int type) {
        RealCameraActivity camera = Robolectric.buildActivity(RealCameraActivity.class,
                new Intent().putExtra("type", type)).setup().get();
        // Tapping the shutter and draining the main looper lets the capture finish and start the
        // next screen before it is read.
        camera.getBinding().ivCameraBtn.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = nextStarted(camera);
        assertTrue("the capture wrote a photo", new File(next.getStringExtra("filePath")).length() > 0);
        return next;
    }

    /**
     * Only a BitmapDrawable counts; any other drawable, or none, reads as null, and callers
     * compare the result by reference to spot a newly set bitmap.
     */
    private static Bitmap shown(ImageView view) {
        return view.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) view.getDrawable()).getBitmap() : null;
    }

    private void savesAndOpensFullScreen(Activity screen, int saveId, ImageView image) throws Exception {
        File dir = new File(app.platform.ImageSaver.picDir);
        // Clearing toasts first makes sure the toast checked next comes from this save and not
        // from an earlier step.
        ShadowToast.reset();
        screen.findViewById(saveId).performClick();
        settle(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(screen.getString(R.string.save_done), ShadowToast.getTextOfLatestToast());
        // Looks only at the first file in the picture folder, which must be non-empty.
        assertTrue(dir.listFiles()[0].length() > 0);
        image.performClick();
        Intent big = nextStarted(screen);
        assertEquals(RealBigImageActivity.class.getName(), big.getComponent().getClassName());
        Robolectric.buildActivity(RealBigImageActivity.class, big).setup();
    }

    /** The feature's camera, then a filter of the set shown (the woman's when asked) on the photo. */
    private PhotoFilterAdapter runsFilter(int type, boolean woman) throws Exception {
        Intent effects = shoot(type);
        assertEquals(RealPhotoFilterActivity.class.getName(), effects.getComponent().getClassName());
        RealPhotoFilterActivity screen = Robolectric.buildActivity(RealPhotoFilterActivity.class, effects).setup().get();
        // The photo's bitmap is kept so the filtered one can be told apart from it by reference.
        Bitmap photo = shown(screen.getBinding().ivFilterContent);
        RecyclerView filters = screen.getBinding().rvSelFilter;
        // The woman's set is chosen before the idle so the list is laid out with that set when a
        // row holder is looked up.
        if (woman) screen.getBinding().tvWoman.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        filters.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The filter runs asynchronously, so the test settles on the shown bitmap becoming a
        // different object; assertNotNull then rules out the case where it merely became null.
        settle(() -> shown(screen.getBinding().ivFilterContent) != photo);
        assertNotNull(shown(screen.getBinding().ivFilterContent));
        assertTrue(shown(screen.getBinding().ivFilterContent) != photo);
        return (PhotoFilterAdapter) filters.getAdapter();
    }

    @Test
    public void timeCameraRunsTheAgeFilterOfItsSixAges() throws Exception {
        PhotoFilterAdapter ages = runsFilter(1, false);
        assertEquals(6, ages.getItemCount());
        // Item 1, the second of the six ages, carries age 18.
        assertEquals(18, ages.getItems().get(1).getAgeInfo().getAge());
    }

    @Test
    public void aiFaceAndHairRunTheFaceMergeOnTheChosenSet() throws Exception {
        // In the man's face set index 5 is the sixth entry, so its image name ends in 6; the hair
        // run picks the woman's set first, whose entry 0 ends in 1.
        assertTrue(runsFilter(2, false).getItems().get(5).getHttpImgUrl().endsWith("/face_man_6.jpg"));
        PhotoFilterAdapter hair = runsFilter(5, true);
        assertEquals(5, hair.getItemCount());
        assertTrue(hair.getItems().get(0).getHttpImgUrl().endsWith("/hair_woman_1.jpg"));
    }

    @Test
    public void cartoonFaceGoesStraightToItsResult() throws Exception {
        Intent result = shoot(4);
        // Unlike the filter features, type 4 starts the result screen directly from the camera.
        assertEquals(RealResultActivity.class.getName(), result.getComponent().getClassName());
        RealResultActivity screen = Robolectric.buildActivity(RealResultActivity.class, result).setup().get();
        settle(() -> screen.getResult() != null);
        assertNotNull(shown(screen.getBinding().ivPreView));
        savesAndOpensFullScreen(screen, R.id.tvSave, screen.getBinding().ivPreView);
    }

    @Test
    public void backgroundTemplatePreviewPutsThePersonOnIt() throws Exception {
        // The gallery step later in this test runs with storage permissions granted; the last test
        // in the file leaves them refused.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
        RealTempleListActivity list = Robolectric.buildActivity(RealTempleListActivity.class).setup().get();
        RecyclerView templates = list.getBinding().recyclerView;
        assertEquals(17, templates.getAdapter().getItemCount());
        shadowOf(Looper.getMainLooper()).idle();
        // The observer starts from the 17 rows already shown, adding insertions and subtracting
        // removals, so a replacement reported as 17 removed and 3 inserted ends at 3; a whole-list
        // change notice calls neither method and would leave 17.
        int[] rows = {17};
        templates.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override public void onItemRangeInserted(int start, int count) { rows[0] += count; }
            @Override public void onItemRangeRemoved(int start, int count) { rows[0] -= count; }
        });
        ((ImageAdapter) templates.getAdapter()).setData(RealTempleListActivity.Launcher.getTemplates().subList(0, 3));
        assertEquals("the list is told of the new list's rows", 3, rows[0]);
        shadowOf(Looper.getMainLooper()).idle();
        // The tap goes to the background image view inside the row, not to the row itself.
        templates.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_background).performClick();
        Intent preview = nextStarted(list);
        assertEquals(RealTempleSingleActivity.class.getName(), preview.getComponent().getClassName());
        RealTempleSingleActivity single = Robolectric.buildActivity(RealTempleSingleActivity.class, preview).setup().get();
        // the picker ignores a tap within 600 ms of its last one, remembered across tests
        org.robolectric.util.ReflectionHelpers.setStaticField(com.luck.picture.lib.utils.DoubleUtils.class, "lastClickTime", 0L);
        // Advancing the clock a full second puts the tap below past the picker's window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        single.getBinding().llGetSame.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("the gallery opens", nextStarted(single).getComponent().getClassName().startsWith("com.luck.picture"));

        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "person.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A blank 60 by 80 JPEG in the cache folder is the image handed to the picker.
            Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        pick(photo);
        Intent intent = nextStarted(single);
        // The picked person photo leads to the result screen with edit type 3 and the first
        // template's file as bgPath.
        assertEquals(3, intent.getIntExtra("editType", 0));
        assertEquals(RealTempleListActivity.Launcher.templateFile(single, RealTempleListActivity.Launcher.getTemplates().get(0)),
                intent.getStringExtra("bgPath"));
        RealResultActivity screen = Robolectric.buildActivity(RealResultActivity.class, intent).setup().get();
        settle(() -> screen.getResult() != null);
        // The result takes the template's width, which shows the person was composed onto the
        // background.
        assertEquals("the person stands on the template", BitmapFactory.decodeFile(intent.getStringExtra("bgPath")).getWidth(),
                screen.getResult().getWidth());
        Bitmap first = screen.getResult();
        RecyclerView others = screen.getBinding().templeLayout.rvTemple;
        shadowOf(Looper.getMainLooper()).idle();
        // Tapping the second template on the result screen itself redoes the composite, seen as a
        // new result bitmap object.
        others.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_background).performClick();
        settle(() -> screen.getResult() != first);
        assertTrue("another template gives another picture", screen.getResult() != first);
    }

    @Test
    public void failedEffectShowsItsMessage() throws Exception {
        // A file that holds text rather than an image makes the cartoon effect, edit type 4, fail.
        File notAnImage = new File(RuntimeEnvironment.getApplication().getCacheDir(), "note.txt");
        try (FileOutputStream out = new FileOutputStream(notAnImage)) { out.write("text".getBytes()); }
        RealResultActivity screen = Robolectric.buildActivity(RealResultActivity.class,
                new Intent().putExtra("editType", 4).putExtra("filePath", notAnImage.getPath())).setup().get();
        settle(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("pic not has face", ShadowToast.getTextOfLatestToast());
        assertEquals(null, screen.getResult());
    }

    @Test
    public void deniedStoragePermissionAsksAndCancelLeaves() {
        RealCameraActivity camera = Robolectric.buildActivity(RealCameraActivity.class, new Intent().putExtra("type", 1)).setup().get();
        // No storage permission is granted in this test, so tapping the gallery button shows the
        // request dialog instead of opening the gallery.
        camera.getBinding().ivPhoto.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        // The dialog's cancel button id lives in the common package's R class; cancelling finishes
        // the camera screen.
        ask.findViewById(com.torvafen.common.R.id.tv_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(camera.isFinishing());
    }
}
