/*
 * Application entry point that configures the SDK, loads a native library and keeps a static
 * application reference reachable through `Companion`. A process-wide lifecycle observer times how
 * long the app stays in the background. When the app returns to the foreground after at least 15
 * seconds, it relaunches `SplashActivity` on top of the current activity.
 */
package com.torvafen.chunshui;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.torvafen.chunshui.main.activity.SplashActivity;
import com.torvafen.common.CommonApplication;

import app.config.AppConfigBuilder;
import app.config.ServerUrlConfig;

import app.common.KvStore;

public final class MainApplication extends CommonApplication {
    public static Application instance;
    /**
     * Counts foreground entries seen by the observer. The first entry brings it to 1, which never
     * triggers the splash.
     */
    public int launchCount;
    /**
     * Wall-clock time of the last move to the background; 0 until the first stop.
     */
    public long lastStopTime;
    public static final ContextHolder Companion = new ContextHolder();
    public final String TAG = "MainApplication";

    /**
     * The builder is registered with `setSdkBuilder` before its debug, server, flavor and build
     * type settings are applied.
     */
    private final void initSdk() {
        AppConfigBuilder builder = new AppConfigBuilder();
        setSdkBuilder(builder);
        builder.withDebug(false).withServerUrlConfig(new ServerUrlConfig(false)).withFlavor("zhaolu").withBuildType("release");
    }

    public static final Application getInstance() {
        return instance;
    }

    public final long getLastStopTime() {
        return this.lastStopTime;
    }

    public final int getLaunchCount() {
        return this.launchCount;
    }

    public final void setLastStopTime(long lastStopTime) {
        this.lastStopTime = lastStopTime;
    }

    public final void setLaunchCount(int launchCount) {
        this.launchCount = launchCount;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initSdk();
        // Set after `super.onCreate()` and `initSdk`; `getInstance` and `Companion.getContext()`
        // return null before this line.
        instance = this;
        System.loadLibrary("msaoaidsec");
        // `ProcessLifecycleOwner` reports start and stop for the app as a whole, not per activity.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new ApplicationObserver());
    }

    public final class ApplicationObserver implements DefaultLifecycleObserver {
        public ApplicationObserver() {
        }

        @Override
        public void onStart(LifecycleOwner owner) {
            DefaultLifecycleObserver.super.onStart(owner);
            // When the `isGenuine` flag is set and `is_not_new_people` is not, entries are neither
            // counted nor timed.
            if (KvStore.getInstance().getBoolean("isGenuine") && !KvStore.getInstance().getBoolean("is_not_new_people")) {
                return;
            }
            // Example: stopped at t and started again at t + 20000 ms gives a count of 2 and an
            // elapsed time of 20000, so the splash opens. Returning at t + 10000 ms does not open
            // it.
            MainApplication.this.setLaunchCount(MainApplication.this.getLaunchCount() + 1);
            long elapsed = System.currentTimeMillis() - MainApplication.this.getLastStopTime();
            // Back in the foreground after at least 15 s in the background: show the splash screen again
            if (MainApplication.this.getLaunchCount() > 1 && elapsed >= 15000L) {
                Activity activity = com.blankj.utilcode.util.ActivityUtils.getTopActivity();
                if (activity != null && !(activity instanceof SplashActivity)) {
                    Intent intent = new Intent(activity, SplashActivity.class);
                    intent.putExtra("launch_type", 2);
                    // With `SINGLE_TOP | CLEAR_TOP`, an existing `SplashActivity` in the task is
                    // brought forward and the activities above it are cleared. The splash screen
                    // receives launch type 2.
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.startActivity(intent);
                }
            }
        }

        @Override
        public void onStop(LifecycleOwner owner) {
            DefaultLifecycleObserver.super.onStop(owner);
            // Stored on every background move, even when `onStart` returned early.
            MainApplication.this.setLastStopTime(System.currentTimeMillis());
        }
    }

    public static final class ContextHolder {
        public ContextHolder() {
        }

        /**
         * Returns the same static reference as `getInstance`, so it is null before `onCreate`.
         */
        public final Application getContext() {
            return MainApplication.getInstance();
        }
    }
}
