package com.torvafen.common.webView

import android.app.Application

/** Sets up the web layer once consent is given: the web view pool and the request proxy. */
object WebViewInitTask {
    fun init(app: Application) {
        // The pool must hold the application before any prepareWebView call.
        WebViewCacheHolder.init(app)
        WebViewInterceptRequestProxy.INSTANCE.init(app)
    }
}
