/*
 * The web view is set up in its constructor: its settings, a bridge object and two clients whose
 * callbacks forward to one replaceable listener. Page events that arrive before setWebViewListener
 * are dropped, because listener is null until then. setJsCallBack can be called at any time, since
 * it only hands the callback to the bridge object registered here.
 */
package com.torvafen.common.webView

import android.annotation.SuppressLint
import android.content.Context
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

/**
 * The app's web view: JavaScript on, the page's bridge (JsInterface) registered as "android",
 * static files answered through WebViewInterceptRequestProxy, and page events passed to the
 * WebViewListener.
 */
@SuppressLint("SetJavaScriptEnabled")
class RobustWebView(context: Context) : WebView(context) {
    /** What the page's bridge calls: the same two methods as JsInterface.JsEventCallback. */
    interface JsCallBack : JsInterface.JsEventCallback

    private var listener: WebViewListener? = null
    private val jsInterface = JsInterface()

    init {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        // The bridge is registered once, so a later callback change goes through jsInterface
        // rather than a new registration.
        addJavascriptInterface(jsInterface, "android")
        webChromeClient = object : RobustWebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                // Passes the outer instance, not the view argument, so the listener gets the
                // RobustWebView type.
                listener?.onProgressChanged(this@RobustWebView, newProgress)
            }

            override fun onReceivedTitle(view: WebView, title: String?) {
                // A null title reaches the listener as an empty string; a null url below is
                // treated the same way.
                listener?.onReceivedTitle(this@RobustWebView, title.orEmpty())
            }
        }
        webViewClient = object : WebViewClient() {
            // The proxy answers each request first; only when it returns null does the default
            // handling load the resource.
            override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? =
                WebViewInterceptRequestProxy.INSTANCE.shouldInterceptRequest(request)
                    ?: super.shouldInterceptRequest(view, request)

            override fun onPageFinished(view: WebView, url: String?) {
                listener?.onPageFinished(this@RobustWebView, url.orEmpty())
            }
        }
    }

    fun setWebViewListener(listener: WebViewListener) {
        this.listener = listener
    }

    fun setJsCallBack(callBack: JsCallBack) {
        jsInterface.setJsEventCallback(callBack)
    }
}
