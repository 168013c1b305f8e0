package com.torvafen.chunshui;

import static testsupport.AppTestSupport.settle;
import static testsupport.AppTestSupport.nextStarted;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.torvafen.chunshui.main.activity.ActivityResult;
import com.torvafen.chunshui.main.activity.ActivityResultFail;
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
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import aiimage.TempleStore;
import stubs.ai.ImageAiServer;

@RunWith(RobolectricTestRunner.class)
public class OrganicTest {
    private ImageAiServer ai;

    @Before
    public void start() throws Exception {
        ai = new ImageAiServer();
        System.setProperty("ai.url", ai.url());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
    }

    @After
    public void stop() {
        ai.stop();
    }



    private static File photo(String name, boolean image) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (image) Bitmap.createBitmap(60, 90, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            else out.write("not a photo".getBytes());
        }
        return file;
    }

    /** What the picker's callback does with the chosen photo, then the generating page's run. */
    private Intent generate(FunTypeEnum job, File picked) throws Exception {
        TempleStore.INSTANCE.setFunEnterType(job.getCode());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoGeneratingActivity.class)
                .putExtra("filePath", picked.getPath()).putExtra("enterType", 1);
        PhotoGeneratingActivity page = Robolectric.buildActivity(PhotoGeneratingActivity.class, intent).setup().get();
        Intent[] next = {null};
        settle(() -> (next[0] = nextStarted(page)) != null);
        assertTrue(page.isFinishing());
        return next[0];
    }

    @Test
    public void tabsShowAndTheCardsOpenTheGallery() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // the picker ignores a tap within 600 ms of its last one, remembered across tests
        org.robolectric.util.ReflectionHelpers.setStaticField(com.luck.picture.lib.utils.DoubleUtils.class, "lastClickTime", 0L);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        main.findViewById(R.id.cv_blur).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(nextStarted(main).getComponent().getClassName().startsWith("com.luck.picture"));

        com.google.android.material.bottomnavigation.BottomNavigationView nav = main.findViewById(R.id.bottom_navigation_view);
        nav.setSelectedItemId(R.id.skyFragment);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView skies = main.findViewById(R.id.rvTemple);
        assertEquals(4, skies.getAdapter().getItemCount());
        main.findViewById(R.id.tvNight).performClick();
        assertEquals(1, TempleStore.INSTANCE.getTimeType());
        shadowOf(Looper.getMainLooper()).idle();
        skies.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent details = nextStarted(main);
        assertEquals(TempleDetailsActivity.class.getName(), details.getComponent().getClassName());
        TempleDetailsActivity page = Robolectric.buildActivity(TempleDetailsActivity.class, details).setup().get();
        assertEquals(2, page.getBinding().pager.getCurrentItem());
        org.robolectric.util.ReflectionHelpers.setStaticField(com.luck.picture.lib.utils.DoubleUtils.class, "lastClickTime", 0L);
        page.getBinding().titleText.performClick();
        assertTrue(nextStarted(page).getComponent().getClassName().startsWith("com.luck.picture"));

        nav.setSelectedItemId(R.id.mineFragment);
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.cl_about).performClick();
        assertEquals(AboutActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void faceBlurAndMattingEndOnTheirSavableResult() throws Exception {
        for (FunTypeEnum job : new FunTypeEnum[]{FunTypeEnum.FACE_VAGUE_CODE, FunTypeEnum.EXTRACT_CODE}) {
            Intent result = generate(job, photo("pick.jpg", true));
            assertEquals(ActivityResult.class.getName(), result.getComponent().getClassName());
            assertTrue(new File(result.getStringExtra("path")).length() > 0);
            Activity page = Robolectric.buildActivity(ActivityResult.class, result).setup().get();
            ShadowToast.reset();
            page.findViewById(R.id.tvSave).performClick();
            settle(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals(page.getString(R.string.save_done), ShadowToast.getTextOfLatestToast());
        }
        assertNotNull(RuntimeEnvironment.getApplication().getContentResolver()
                .query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null));
    }

    @Test
    public void skyChangeEndsOnTheTemplateResult() throws Exception {
        TempleStore.INSTANCE.setTempleModel(TempleStore.INSTANCE.templates(1).get(2));
        TempleStore.INSTANCE.setTimeType(1);
        Intent result = generate(FunTypeEnum.SKY_CODE, photo("sky.jpg", true));
        assertEquals(TemplateResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(1, result.getIntExtra("timeType", 0));
        TemplateResultActivity page = Robolectric.buildActivity(TemplateResultActivity.class, result).setup().get();
        assertEquals("星河", page.getBinding().titleText.getText().toString());
    }

    @Test
    public void aFailedJobEndsOnTheFailurePage() throws Exception {
        Intent result = generate(FunTypeEnum.FACE_VAGUE_CODE, photo("note.jpg", false));
        assertEquals(ActivityResultFail.class.getName(), result.getComponent().getClassName());
        assertEquals("pic not has face", ShadowToast.getTextOfLatestToast());
    }
}
