package com.torvafen.common.webView

import android.app.Application
import android.content.Context
import android.content.MutableContextWrapper
import android.os.Looper
import java.util.Stack

/**
 * A small pool of web views made ahead of time on the application context, so a page opens
 * without waiting for a web view; each one is handed to its activity through a
 * MutableContextWrapper.
 */
object WebViewCacheHolder {
    /**
     * At most one spare web view is kept.
     */
    private const val CACHED_COUNT = 1
    private val cache = Stack<RobustWebView>()
    private lateinit var application: Application

    fun init(app: Application) {
        application = app
    }

    /** Refills the pool once the main thread is idle. */
    fun prepareWebView() {
        if (cache.size < CACHED_COUNT) {
            // Building a web view is slow, so it waits until the queue is idle. myQueue is the
            // calling thread's queue, so call this from the main thread.
            Looper.myQueue().addIdleHandler {
                prepareWebViewNow()
                // Returning false removes the idle handler after one run.
                false
            }
        }
    }

    fun prepareWebViewNow() {
        // init must have run first, since application is lateinit. The wrapper lets the view's
        // context be swapped when it is handed out.
        if (cache.size < CACHED_COUNT) cache.push(RobustWebView(MutableContextWrapper(application)))
    }

    fun acquireWebViewInternal(context: Context): RobustWebView {
        if (cache.isEmpty()) return RobustWebView(context)
        val webView = cache.pop()
        (webView.context as MutableContextWrapper).baseContext = context
        return webView
    }
}
