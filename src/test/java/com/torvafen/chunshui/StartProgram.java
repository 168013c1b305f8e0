/*
 * Runs the whole app under Robolectric from a command-line list of steps, acting as the system
 * around it. run starts both servers, builds the splash from a launcher intent, then for each step
 * calls step, settle and report in that order. settle does the system's work: it idles the main
 * looper, takes finishing activities off the stack list, delivers their results to their callers,
 * resumes the one below, and turns each started intent into a launch, repeating until a round
 * changes nothing. permissionAsker and permissionRequest keep the last system-screen request until
 * a grant or deny step answers it; view and frontWindow find id names in the showing dialog or the
 * top activity.
 */
package com.torvafen.chunshui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.startup.InitializationProvider;

import com.torvafen.chunshui.main.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubs.ai.ImageAiServer;
import stubs.backend.BackendServer;
import testsupport.AppTestSupport;

/**
 * The README's start command: the app as the launcher starts it, with the backend and image-AI
 * stand-ins running. It plays the host's part: the user, the system's activity stack and permission
 * dialog, the gallery and the web page's script.
 * Each argument (-Dstart.args, space separated) is a step: an id name clicks that view in the front
 * window (a dialog when one shows); ID#N clicks item N of that RecyclerView; wait:MS lets MS pass;
 * grant / deny answer the last permission request; pick:FILE chooses that photo in the open gallery;
 * js:METHOD[:ARG...] calls the web page's "android" bridge; back; launch taps the launcher's icon
 * again; home:MS; scroll:ID:PX.
 * After each step it prints the toast the step showed, the front activity and its texts, and saves
 * target/screen-N.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartProgram {
    /** An activity on the stack, who started it and how; the top one is resumed, the others stopped. */
    private static final class Started {
        /**
         * Lifecycle driver for the activity, used to pause, stop, restart, resume and destroy it
         * as the stack changes.
         */
        final ActivityController<? extends Activity> controller;
        /**
         * The activity below it when it started, which gets its result; null for the splash built
         * by the launcher step.
         */
        final Activity caller;
        /**
         * The start record; null for the launcher start. Its requestCode decides whether a result
         * goes back to the caller.
         */
        final IntentForResult how;

        Started(ActivityController<? extends Activity> controller, Activity caller, IntentForResult how) {
            this.controller = controller;
            this.caller = caller;
            this.how = how;
        }
    }

    /**
     * The extra key under which a permission request names its permissions; the reply reuses it.
     */
    private static final String PERMISSIONS = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES";
    /**
     * Ordered bottom to top: the last element is the front activity.
     */
    private final List<Started> stack = new ArrayList<>();
    private Activity permissionAsker;
    private Intent permissionRequest;
    private Intent launcher;

    @Test
    public void run() throws Exception {
        BackendServer backend = new BackendServer();
        System.setProperty("backend.url", backend.url());
        ImageAiServer ai = new ImageAiServer();
        System.setProperty("ai.url", ai.url());
        // the process's start: the manifest's content provider runs the app's startup initializers
        Robolectric.setupContentProvider(InitializationProvider.class, "com.torvafen.chunshui.androidx-startup");
        launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
        // The first launch always runs before any argument and is reported as step 0.
        step("launch", new String[] {"launch"});
        settle();
        report(0, "start");
        // With no start.args only the start report is printed.
        String args = System.getProperty("start.args", "").trim();
        int step = 0;
        for (String arg : args.isEmpty() ? new String[0] : args.split("\\s+")) {
            // The count is taken before the step, so only a toast that this step showed gets
            // printed.
            int toasts = ShadowToast.shownToastCount();
            String returned = step(arg, arg.split(":"));
            settle();
            // The incremented number is used both in the printout and in the screen-N.png name.
            report(++step, arg);
            if (returned != null) System.out.println("   returned: " + returned);
            if (ShadowToast.shownToastCount() > toasts) System.out.println("   toast: " + ShadowToast.getTextOfLatestToast());
        }
        backend.stop();
        ai.stop();
    }

    /** Plays one step; what a web page's call returns is handed back. */
    private String step(String arg, String[] parts) throws Exception {
        switch (parts[0]) {
            case "wait":
                pass(Long.parseLong(parts[1]));
                break;
            case "grant":
            case "deny":
                // Needs a request that settle has already recorded. Every name gets the same
                // answer; for example, deny with two names sends {DENIED, DENIED}. Grant also
                // grants them on the shadow application, so later permission checks pass.
                String[] names = permissionRequest.getStringArrayExtra(PERMISSIONS);
                if (parts[0].equals("grant")) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
                int[] results = new int[names.length];
                Arrays.fill(results, parts[0].equals("grant") ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
                // Answers the way the platform's permission screen does: RESULT_OK with the names
                // and per-name results as extras, delivered to the activity that asked.
                shadowOf(permissionAsker).receiveResult(permissionRequest, Activity.RESULT_OK, new Intent()
                        .putExtra(PERMISSIONS, names).putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
                break;
            case "pick":
                AppTestSupport.pick(new File(parts[1]).getAbsoluteFile());
                // The gallery on top is finished after the pick, so settle removes it and passes
                // its result back to the caller.
                top().finish();
                break;
            case "js":
                // Finds the first view of the embedded web view class in the top window, and the
                // platform WebView it wraps.
                WebView inner = (WebView) find(top().getWindow().getDecorView(), com.tencent.smtt.sdk.WebView.class).getView();
                Object bridge = shadowOf(inner).getJavascriptInterface("android");
                for (Method method : bridge.getClass().getMethods()) {
                    // Calls the first public method with that name whose parameter count matches
                    // the arguments after it. For example, js:METHOD:abc:3 passes "abc" and
                    // Integer 3, since only text matching -?\d+ becomes an Integer. When nothing
                    // matches, null is returned.
                    if (!method.getName().equals(parts[1]) || method.getParameterCount() != parts.length - 2) continue;
                    Object[] values = new Object[parts.length - 2];
                    for (int i = 0; i < values.length; i++) values[i] = parts[i + 2].matches("-?\\d+") ? (Object) Integer.valueOf(parts[i + 2]) : parts[i + 2];
                    return String.valueOf(method.invoke(bridge, values));
                }
                break;
            case "back":
                top().onBackPressed();
                break;
            case "launch":
                // the launcher's icon: a closed app starts again at its splash; an open one is already in front
                if (stack.isEmpty()) stack.add(new Started(Robolectric.buildActivity(SplashActivity.class, launcher).setup(), null, null));
                break;
            case "home":
                Started front = stack.get(stack.size() - 1);
                // Only the front activity goes through pause and stop, then restart and resume
                // after MS, as when returning from the home screen.
                front.controller.pause().stop();
                pass(Long.parseLong(parts[1]));
                front.controller.restart().resume();
                break;
            case "scroll":
                View scrolled = view(parts[1]);
                // A RecyclerView scrolls by PX from where it is; any other view scrolls to the
                // absolute offset PX.
                if (scrolled instanceof RecyclerView) scrolled.scrollBy(0, Integer.parseInt(parts[2]));
                else scrolled.scrollTo(0, Integer.parseInt(parts[2]));
                break;
            default:
                // Without '#' the argument is an id name to click; with it, ID#N taps item N of
                // that list.
                String[] item = arg.split("#");
                if (item.length == 1) {
                    view(arg).performClick();
                    break;
                }
                RecyclerView list = (RecyclerView) view(item[0]);
                list.scrollToPosition(Integer.parseInt(item[1]));
                // The scroll is applied on the next layout pass, so 100 ms of looper time are let
                // run; otherwise the view holder for N may not exist yet.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                View tapped = list.findViewHolderForAdapterPosition(Integer.parseInt(item[1])).itemView;
                // the tap lands on the item's view that listens for it
                while (!tapped.hasOnClickListeners() && tapped instanceof ViewGroup && ((ViewGroup) tapped).getChildCount() > 0) {
                    tapped = ((ViewGroup) tapped).getChildAt(0);
                }
                tapped.performClick();
        }
        return null;
    }

    /** Lets MS pass on the looper's clock and in real time, for answers that come on other threads. */
    private void pass(long ms) throws Exception {
        // Runs in 20 ms slices of both looper time and real sleep, settling after each, so work on
        // other threads can post back. MS rounds up to whole slices: 50 gives 3 slices, 60 ms.
        for (long t = 0; t < ms; t += 20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
            settle();
        }
    }

    /** Runs the looper and keeps the activity stack as the system would: starts, finishes, results. */
    private void settle() throws Exception {
        // At most 50 rounds; it returns early after the first round that changes nothing.
        for (int round = 0; round < 50; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean changed = false;
            // Walks from the top down, so removing index i does not shift entries not yet visited.
            for (int i = stack.size() - 1; i >= 0; i--) {
                Started done = stack.get(i);
                if (!done.controller.get().isFinishing()) continue;
                boolean wasTop = i == stack.size() - 1;
                stack.remove(i);
                // Only the top activity was resumed, so only it needs a pause.
                if (wasTop) done.controller.pause();
                // A result goes back only for a for-result start (requestCode >= 0) and only to a
                // caller that is not finishing.
                if (done.how != null && done.how.requestCode >= 0 && !done.caller.isFinishing()) {
                    shadowOf(done.caller).receiveResult(done.how.intent, shadowOf(done.controller.get()).getResultCode(),
                            shadowOf(done.controller.get()).getResultIntent());
                }
                // The activity below a finished top comes back to the front before the finished
                // one is stopped and destroyed.
                if (wasTop && !stack.isEmpty()) stack.get(stack.size() - 1).controller.restart().resume();
                done.controller.stop().destroy();
                changed = true;
            }
            List<IntentForResult> starts = new ArrayList<>(); // the shadow hands the latest first
            // Inserting each at index 0 undoes the newest-first order, so launches happen in the
            // order the app started them.
            for (IntentForResult n; (n = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivityForResult()) != null; ) starts.add(0, n);
            for (IntentForResult next : starts) {
                changed = true;
                // With no component, the intent is taken as a system screen rather than an app
                // page.
                if (next.intent.getComponent() == null) {
                    // a system screen: only the permission dialog is answered, by grant or deny
                    permissionAsker = top();
                    permissionRequest = next.intent;
                } else {
                    launch(next);
                }
            }
            if (!changed) return;
        }
    }

    private void launch(IntentForResult next) throws Exception {
        String name = next.intent.getComponent().getClassName();
        // The standard mode is kept when the package manager does not know the activity.
        int mode = ActivityInfo.LAUNCH_MULTIPLE; // a library's activity, whose manifest is not merged here
        try {
            mode = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(next.intent.getComponent(), 0).launchMode;
        } catch (PackageManager.NameNotFoundException e) {
        }
        // singleTask is handled only as clearing what stands above an existing instance; tasks
        // themselves are not modeled.
        boolean clearTop = mode == ActivityInfo.LAUNCH_SINGLE_TASK || (next.intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0;
        boolean singleTop = mode == ActivityInfo.LAUNCH_SINGLE_TOP || (next.intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0;
        Started top = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        for (int i = stack.size() - 1; i >= 0; i--) {
            Started existing = stack.get(i);
            // An existing instance is reused only if its class matches and either clear-top
            // applies, or single-top applies and it is the front one.
            if (!existing.controller.get().getClass().getName().equals(name) || !(clearTop || (singleTop && existing == top))) continue;
            // brought back with the new intent; what stands above it is finished
            top.controller.pause();
            while (stack.size() - 1 > i) {
                Started above = stack.remove(stack.size() - 1);
                above.controller.get().finish();
                above.controller.stop().destroy();
            }
            existing.controller.newIntent(next.intent);
            // An instance that was not on top had been stopped, so it is restarted before it
            // resumes.
            if (existing != top) existing.controller.restart();
            existing.controller.resume();
            return;
        }
        // The old top pauses before the new activity is set up and stops after it, following the
        // platform's order. It also becomes the caller that gets the result.
        if (top != null) top.controller.pause();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name);
        stack.add(new Started(Robolectric.buildActivity(cls, next.intent).setup(), top == null ? null : top.controller.get(), next));
        if (top != null) top.controller.stop();
    }

    private Activity top() {
        // Null once every activity has finished, which report prints as the app being closed.
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).controller.get();
    }

    private View frontWindow() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dialog's context may be a wrapper, so it is unwrapped down to the activity that owns
        // the dialog.
        Context owner = dialog == null ? null : dialog.getContext();
        while (owner instanceof ContextWrapper && !(owner instanceof Activity)) owner = ((ContextWrapper) owner).getBaseContext();
        // The dialog counts as the front window only while it shows and belongs to the top
        // activity; otherwise the activity's own window is used.
        if (dialog != null && dialog.isShowing() && owner == top()) return dialog.getWindow().getDecorView();
        return top().getWindow().getDecorView();
    }

    private View view(String idName) {
        View root = frontWindow();
        // getIdentifier returns 0 for an unknown name, which leads to the exception below instead
        // of a null click.
        int id = root.getResources().getIdentifier(idName, "id", root.getContext().getPackageName());
        View target = id == 0 ? null : root.findViewById(id);
        if (target == null) throw new IllegalArgumentException("no view with id " + idName + " in the front window");
        return target;
    }

    private static <T> T find(View view, Class<T> type) {
        // Depth-first in child order: the first match found is returned, including the view passed
        // in.
        if (type.isInstance(view)) return type.cast(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    private void report(int step, String what) throws Exception {
        Activity front = top();
        System.out.println("== step " + step + " (" + what + "): " + (front == null ? "no activity (app closed)" : front.getClass().getName()));
        if (front == null) return;
        View root = frontWindow();
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        System.out.println("   texts: " + texts);
        // Sizes are clamped to at least 1, because createBitmap rejects zero; a window not yet
        // laid out gives a 1 by 1 image.
        int w = Math.max(root.getWidth(), 1), h = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so a later run overwrites screens with
        // the same step number.
        File png = new File("target/screen-" + step + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   screen: " + png.getAbsolutePath());
    }

    private static void collect(View view, List<String> texts) {
        // Hidden or gone views are skipped together with their children, and texts are added in
        // tree order.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
