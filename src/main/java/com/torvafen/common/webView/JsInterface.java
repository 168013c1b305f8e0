/*
 * Exposes methods marked @JavascriptInterface to JavaScript in a web page and passes close and
 * purchase requests on to a JsEventCallback set by the host. The host must call setJsEventCallback
 * before the page calls onClose or goBuyVip; otherwise getCallback throws. The ID and app code
 * getters read only local values.
 */
package com.torvafen.common.webView;

import android.webkit.JavascriptInterface;

import app.tracking.ThinkingTracker;

import kotlin.jvm.internal.Intrinsics;

import app.common.DebugLog;
import app.common.KvStore;

public final class JsInterface {

    @JavascriptInterface
    public final String getIds() {
        // Joins the stored oaIdOrImei value and the tracker's distinct ID with a comma, for
        // example "a1,b2".
        return KvStore.getInstance().getString("oaIdOrImei") + "," + ThinkingTracker.instance.getDistinctId();
    }

    @JavascriptInterface
    public final String getAppCode() {
        return "002";
    }

    @JavascriptInterface
    public final void showToastByAndroid(String log) {
        Intrinsics.checkNotNullParameter(log, "log");
        DebugLog.instance.logInfo("showToastByAndroid:" + log);
    }

    @JavascriptInterface
    public final void onClose() {
        // The callback runs first and the log line after it, so nothing is logged if getCallback
        // throws because no callback was set.
        getCallback().onClose();
        DebugLog.instance.logError("asdf-----onClose()");
    }

    /**
     * <p>拉起会员页面</p>
     */
    @JavascriptInterface
    public final void goBuyVip(int data, String payChannel) {
        Intrinsics.checkNotNullParameter(payChannel, "payChannel");
        getCallback().goBuyVip(data, payChannel);
    }

    public final JsEventCallback getCallback() {
        JsEventCallback callback = this.callback;
        if (callback == null) {
            Intrinsics.throwUninitializedPropertyAccessException("callback");
        }

        return callback;
    }

    public final void setCallback(JsEventCallback callback) {
        Intrinsics.checkNotNullParameter(callback, "<set-?>");
        this.callback = callback;
    }

    public final void setJsEventCallback(JsEventCallback callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");//检查参数
        setCallback(callback);
    }


    public JsEventCallback callback;
    public interface JsEventCallback {
        void onClose();

        void goBuyVip(int data, String payChannel);
    }
}
