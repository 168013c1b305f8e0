package app.common

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.torvafen.common.CommonApplication

/** Short toasts from any thread (they show on the main thread); a null or empty message shows nothing. */
object ToastHelper {
    fun showToastOfType(msg: String?, type: Int? = null) {
        if (msg.isNullOrEmpty()) return
        // A new main-thread Handler is made on each call. The toast is posted, so it shows after
        // the current main-thread work, even when called from there.
        Handler(Looper.getMainLooper()).post { Toast.makeText(CommonApplication.context, msg, Toast.LENGTH_SHORT).show() }
    }
}
