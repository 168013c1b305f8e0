/*
 * Gates Android logging behind the store's channel check: network messages go out under the qq_net
 * tag and general messages under qq_log, each at its own level, and nothing is logged on any other
 * channel.
 */
package app.common;

import android.util.Log;

public final class DebugLog {
    public static final DebugLog instance = new DebugLog();

    // Logging is only active when the store reports the preview channel
    private static boolean isDebugMode() {
        // The channel is looked up on every log call, not cached once.
        return "zhaolu_preview".equals(StoreAccessor.INSTANCE.getStore().getChannel());
    }

    public static void netWarn(String msg) {
        if (isDebugMode()) {
            // String.valueOf turns a null message into the text null instead of handing null to
            // Log.
            Log.w("qq_net", String.valueOf(msg));
        }
    }

    public static void netInfo(String msg) {
        if (isDebugMode()) {
            Log.i("qq_net", String.valueOf(msg));
        }
    }

    public static void netDebug(String msg) {
        if (isDebugMode()) {
            Log.d("qq_net", String.valueOf(msg));
        }
    }

    public static void logInfo(String msg) {
        if (isDebugMode()) {
            Log.i("qq_log", String.valueOf(msg));
        }
    }

    public static void logError(String msg) {
        if (isDebugMode()) {
            Log.e("qq_log", String.valueOf(msg));
        }
    }
}
