package util

import android.app.Activity
import android.graphics.Color
import androidx.core.view.WindowCompat

/** Draws the activity edge to edge under a transparent status bar. */
object WindowHelper {
    fun initWindow(activity: Activity) {
        // Content must reach under the bars, or the transparent bar shows nothing behind it.
        WindowCompat.setDecorFitsSystemWindows(activity.window, false)
        activity.window.statusBarColor = Color.TRANSPARENT
    }

    /** dark: dark status-bar icons for a light page. */
    fun setStatusBarMode(activity: Activity, dark: Boolean) {
        // A light appearance means dark icons, so dark maps directly to true.
        WindowCompat.getInsetsController(activity.window, activity.window.decorView).isAppearanceLightStatusBars = dark
    }
}
