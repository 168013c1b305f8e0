package com.torvafen.chunshui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torvafen.chunshui.main.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubs.ai.ImageAiServer;
import stubs.backend.BackendServer;

/**
 * The README's start command: the app as the launcher starts it, with the backend and image-AI
 * stand-ins running.
 * Each argument (-Dstart.args, space separated) clicks the view of that id name in the front window
 * (a dialog when one shows) or, as wait:MS, advances the clock; after each step it prints the front
 * activity and its texts and saves target/screen-N.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartProgram {
    private final List<Activity> started = new ArrayList<>();

    @Test
    public void run() throws Exception {
        BackendServer backend = new BackendServer();
        System.setProperty("backend.url", backend.url());
        ImageAiServer ai = new ImageAiServer();
        System.setProperty("ai.url", ai.url());
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
        started.add(Robolectric.buildActivity(SplashActivity.class, launcher).setup().get());
        settle();
        report(0, "start");
        String args = System.getProperty("start.args", "").trim();
        int step = 0;
        for (String arg : args.isEmpty() ? new String[0] : args.split("\\s+")) {
            if (arg.startsWith("wait:")) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Long.parseLong(arg.substring(5))));
            } else {
                View root = frontWindow();
                int id = root.getResources().getIdentifier(arg, "id", root.getContext().getPackageName());
                View target = id == 0 ? null : root.findViewById(id);
                if (target == null) throw new IllegalArgumentException("no view with id " + arg + " in the front window");
                target.performClick();
            }
            settle();
            report(++step, arg);
        }
        backend.stop();
        ai.stop();
    }

    /** Runs the looper and brings up each activity the app starts, as the system would. */
    private void settle() throws Exception {
        for (int round = 0; round < 20; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            for (Activity a : started) {
                Intent n = shadowOf(a).getNextStartedActivity();
                if (next == null) next = n;
            }
            if (next == null) return;
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            started.add(Robolectric.buildActivity(cls, next).setup().get());
        }
    }

    private Activity front() {
        for (int i = started.size() - 1; i >= 0; i--) if (!started.get(i).isFinishing()) return started.get(i);
        return null;
    }

    private View frontWindow() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) return dialog.getWindow().getDecorView();
        return front().getWindow().getDecorView();
    }

    private void report(int step, String what) throws Exception {
        Activity front = front();
        System.out.println("== step " + step + " (" + what + "): " + (front == null ? "no activity (app closed)" : front.getClass().getName()));
        if (front == null) return;
        View root = frontWindow();
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        System.out.println("   texts: " + texts);
        int w = Math.max(root.getWidth(), 1), h = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/screen-" + step + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   screen: " + png.getAbsolutePath());
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
