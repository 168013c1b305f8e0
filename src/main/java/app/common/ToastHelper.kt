package app.common

import com.blankj.utilcode.util.ToastUtils

/** Short toasts from any thread; a null or empty message shows nothing. */
object ToastHelper {
    fun showToastOfType(msg: String?, type: Int? = null) {
        if (!msg.isNullOrEmpty()) ToastUtils.showShort(msg)
    }
}
