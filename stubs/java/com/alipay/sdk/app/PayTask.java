/* Stand-in for the Alipay SDK's PayTask (com.alipay.sdk), not served by any registry. A billing service is
   not rebuilt: every payment answers unpaid (resultStatus 4000, order failed) unless a test's own call to
   setPaidForTest has said the next one is paid. A paid answer is also notified, by the order's number
   (out_trade_no), to the backend stand-in at the system property backend.url, as the pay channel's server
   notifies the merchant's. */
package com.alipay.sdk.app;

import android.app.Activity;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static boolean paidForTest;

    public PayTask(Activity activity) {
    }

    public static void setPaidForTest(boolean paid) {
        paidForTest = paid;
    }

    /**
     * Opens no payment page and ignores showLoading; Alipay's payV2 blocks while the user pays.
     */
    public synchronized Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        if (paidForTest && orderInfo != null && !orderInfo.isEmpty()) {
            paidForTest = false;
            result.put("resultStatus", "9000");
            result.put("memo", "");
            result.put("result", "{\"alipay_trade_app_pay_response\":{\"code\":\"10000\",\"msg\":\"Success\"}}");
            // Posted inline, before payV2 returns.
            notifyPaid(orderInfo.replaceAll(".*out_trade_no=([^&]*).*", "$1"));
        } else {
            result.put("resultStatus", "4000");
            result.put("memo", "订单支付失败");
            result.put("result", "{\"code\":\"40004\",\"msg\":\"Business Failed\",\"sub_code\":\"ACQ.TRADE_NOT_PAID\",\"sub_msg\":\"支付未完成\"}");
        }
        return result;
    }

    private static void notifyPaid(String orderNo) {
        String backend = System.getProperty("backend.url");
        if (backend == null) return;
        try {
            HttpURLConnection post = (HttpURLConnection) new URL(backend + "torvafen/app/pay/notify").openConnection();
            post.setRequestMethod("POST");
            post.setDoOutput(true);
            try (OutputStream out = post.getOutputStream()) {
                out.write(("{\"out_trade_no\":\"" + orderNo + "\"}").getBytes(StandardCharsets.UTF_8));
            }
            post.getResponseCode();
            post.disconnect();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
