/*
 * Robolectric tests of the pay web page, its JavaScript bridge and its request interception, run
 * against a local stub backend. Each test starts with a user created for device-7 and stored in
 * KvStore; every page opened is kept and taken through pause, stop and destroy afterwards, and the
 * static Alipay paid switch is reset. The tests drive the bridge registered on the page's web view
 * and feed WeChat pay results through its entry activity. They check the reports and orders the
 * backend records and the flags set in KvStore, and they call the intercept proxy directly with
 * hand-built requests.
 */
package com.torvafen.app_real;

import static testsupport.AppTestSupport.settle;
import static testsupport.AppTestSupport.nextStarted;
import static testsupport.AppTestSupport.startedAd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;

import com.alipay.sdk.app.PayTask;
import com.sun.net.httpserver.HttpServer;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.torvafen.app_real.real.activity.PayWebViewActivity;
import com.torvafen.app_real.real.activity.RealMainActivity;
import com.torvafen.chunshui.wxapi.WXPayEntryActivity;
import com.torvafen.common.model.CreateUserReq;
import com.torvafen.common.webView.JsInterface;
import com.torvafen.common.webView.WebViewInterceptRequestProxy;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import app.common.KvStore;
import app.real.viewmodel.RealMainViewModel;
import app.tracking.ThinkingTracker;
import stubs.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class PayPageTest {
    private BackendServer backend;
    private final List<ActivityController<PayWebViewActivity>> opened = new ArrayList<>();

    @Before
    public void start() throws Exception {
        backend = new BackendServer();
        System.setProperty("backend.url", backend.url());
        // The same device id is used to create the user below and is what the bridge's id test
        // expects first.
        KvStore.getInstance().putString("oaIdOrImei", "device-7");
        RealMainViewModel users = new RealMainViewModel();
        users.createUserOrQuery(new CreateUserReq("002", "device-7", "1", "os", "dev", "V1.0.1", "自然量", "", "aid", "A"));
        settle(() -> users.getUserInfoLiveData().getValue() != null);
        KvStore.getInstance().putObject("user_info", users.getUserInfoLiveData().getValue().getData());
    }

    @After
    public void stop() {
        opened.forEach(page -> page.pause().stop().destroy());
        backend.stop();
        // The paid switch is static, so it is reset here to keep it from carrying into the next
        // test.
        PayTask.setPaidForTest(false);
    }

    /** Pages are closed after each test: the event bus is app-wide and outlives a test. */
    private ActivityController<PayWebViewActivity> page() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayWebViewActivity.class)
                .putExtra("extra_url", "https://www.app.example/h5/");
        ActivityController<PayWebViewActivity> page = Robolectric.buildActivity(PayWebViewActivity.class, intent).setup();
        opened.add(page);
        return page;
    }

    private PayWebViewActivity open() {
        return page().get();
    }

    private static JsInterface bridge(PayWebViewActivity page) {
        // page.webView wraps a platform WebView reached through getView; its shadow records the
        // last URL loaded and the JavaScript interfaces added.
        WebView inner = (WebView) page.webView.getView();
        assertEquals("https://www.app.example/h5/", shadowOf(inner).getLastLoadedUrl());
        // The bridge is looked up under the name android, after checking that the page loaded the
        // URL it was given.
        return (JsInterface) shadowOf(inner).getJavascriptInterface("android");
    }

    @Test
    public void unpaidAlipayAnswerReportsTheFailureAndPaidOneMakesTheUserVip() throws Exception {
        PayWebViewActivity page = open();
        bridge(page).goBuyVip(1, "alipay");
        // Both the failure report to the backend and the toast are waited for, since neither
        // arrives at once.
        settle(() -> !backend.reports.isEmpty());
        settle(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(backend.reports.get(0).startsWith("支付宝订阅失败!--支付宝Code:4000"));
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());
        assertFalse(KvStore.getInstance().getBoolean("is_vip"));
        // One order exists on the backend even though payment did not finish.
        assertEquals(1, backend.orders.size());

        PayTask.setPaidForTest(true);
        bridge(page).goBuyVip(2, "alipay");
        // A paid answer sets is_vip, marks the user as no longer new, opens the main screen and
        // finishes the pay page.
        settle(() -> KvStore.getInstance().getBoolean("is_vip"));
        assertTrue(KvStore.getInstance().getBoolean("is_not_new_people"));
        assertEquals(RealMainActivity.class.getName(), nextStarted(page).getComponent().getClassName());
        assertTrue(page.isFinishing());
    }

    @Test
    public void weChatResultReachesThePageAsAnEventEvenWhileItIsStopped() throws Exception {
        ActivityController<PayWebViewActivity> controller = page();
        PayWebViewActivity page = controller.get();
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp failed = new PayResp();
        failed.errCode = -1;
        // A failed WeChat response sends a report carrying its code and finishes the entry
        // activity.
        entry.onResp(failed);
        settle(() -> !backend.reports.isEmpty());
        assertTrue(backend.reports.get(0).startsWith("微信订阅失败!--微信Code:-1"));
        assertTrue(entry.isFinishing());

        controller.pause().stop(); // WeChat in front
        PayResp paid = new PayResp();
        paid.errCode = 0;
        Robolectric.buildActivity(WXPayEntryActivity.class).setup().get().onResp(paid);
        // Half a second passes while the page is stopped and is_vip stays false, so the paid
        // result is held until the page is restarted and resumed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertFalse(KvStore.getInstance().getBoolean("is_vip"));
        controller.restart().resume();
        settle(() -> KvStore.getInstance().getBoolean("is_vip"));
        assertEquals(RealMainActivity.class.getName(), nextStarted(page).getComponent().getClassName());
    }

    @Test
    public void closingThePageRunsTheRewardedAdThenOpensTheMainScreen() throws Exception {
        PayWebViewActivity page = open();
        bridge(page).onClose();
        // onClose starts the rewarded ad within about 100 ms; nothing else starts until a further
        // 3 seconds pass, and then the main screen opens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        startedAd();
        assertNull(nextStarted(page));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(RealMainActivity.class.getName(), nextStarted(page).getComponent().getClassName());
    }

    @Test
    public void bridgeAnswersTheDeviceAndAnalyticsIds() {
        // The ids are the stored device id and the analytics distinct id joined by a comma.
        assertEquals("device-7," + ThinkingTracker.instance.getDistinctId(), new JsInterface().getIds());
    }

    /**
     * Builds a plain GET request with no headers, no redirect and no gesture; only the URL and the
     * main-frame flag vary.
     */
    static WebResourceRequest get(String url, boolean mainFrame) {
        return new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse(url); }
            @Override public boolean isForMainFrame() { return mainFrame; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return false; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return new HashMap<>(); }
        };
    }

    @Test
    public void interceptProxyAnswersAssetsFetchesStaticFilesAndLeavesTheRest() throws Exception {
        WebViewInterceptRequestProxy.INSTANCE.init(RuntimeEnvironment.getApplication());
        WebResourceResponse gif = WebViewInterceptRequestProxy.INSTANCE.shouldInterceptRequest(get("https://cdn.app.example/img/goumai_btn.gif", false));
        assertEquals("image/gif", gif.getMimeType());
        // The GIF comes from the app's assets; 'G' is the first byte of the GIF signature.
        assertEquals('G', gif.getData().read());
        assertEquals("image/jpg", WebViewInterceptRequestProxy.INSTANCE.shouldInterceptRequest(get("https://cdn.app.example/dong_img.jpg", false)).getMimeType());

        AtomicInteger hits = new AtomicInteger();
        // Port 0 binds a free port, and the handler counts each request it serves.
        HttpServer files = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        files.createContext("/", exchange -> {
            hits.incrementAndGet();
            byte[] body = "body{color:red}".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/css");
            // max-age=60 lets the proxy cache the file, so the second request below must not reach
            // the server and hits stays 1.
            exchange.getResponseHeaders().set("Cache-Control", "max-age=60");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) { out.write(body); }
        });
        files.start();
        String css = "http://127.0.0.1:" + files.getAddress().getPort() + "/static/app.css";
        WebResourceResponse fetched = WebViewInterceptRequestProxy.INSTANCE.shouldInterceptRequest(get(css, false));
        assertEquals("text/css", fetched.getMimeType());
        assertEquals("body{color:red}", new String(fetched.getData().readAllBytes(), StandardCharsets.UTF_8));
        WebViewInterceptRequestProxy.INSTANCE.shouldInterceptRequest(get(css, false)).getData().readAllBytes();
        assertEquals("the second fetch comes from the cache", 1, hits.get());
        files.stop(0);

        // A main-frame page load and a request outside the static and asset cases both come back
        // null, leaving the web view to load them itself.
        assertNull(WebViewInterceptRequestProxy.INSTANCE.shouldInterceptRequest(get("https://www.app.example/h5/", true)));
        assertNull(WebViewInterceptRequestProxy.INSTANCE.shouldInterceptRequest(get("https://www.app.example/api/list", false)));
    }
}
