/* Stand-in for the Alipay SDK's PayTask (com.alipay.sdk), not served by any registry. A billing service is
   not rebuilt: every payment answers unpaid (resultStatus 4000, order failed) unless a test's own call to
   setPaidForTest has said the next one is paid. */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static boolean paidForTest;

    public PayTask(Activity activity) {
    }

    public static void setPaidForTest(boolean paid) {
        paidForTest = paid;
    }

    public synchronized Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        if (paidForTest && orderInfo != null && !orderInfo.isEmpty()) {
            paidForTest = false;
            result.put("resultStatus", "9000");
            result.put("memo", "");
            result.put("result", "{\"alipay_trade_app_pay_response\":{\"code\":\"10000\",\"msg\":\"Success\"}}");
        } else {
            result.put("resultStatus", "4000");
            result.put("memo", "订单支付失败");
            result.put("result", "{\"code\":\"40004\",\"msg\":\"Business Failed\",\"sub_code\":\"ACQ.TRADE_NOT_PAID\",\"sub_msg\":\"支付未完成\"}");
        }
        return result;
    }
}
