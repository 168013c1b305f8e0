/*
 * Starts payments through the Alipay and WeChat SDKs. payAlipay calls payV2 on the current thread
 * and then passes the result map to the callback. payAlipayAsync runs the same call on a new plain
 * thread, so its callback also fires on that thread. payWeChat registers the app id and stores it
 * in KvStore under "wx_app_id". It then copies the WeChatPay fields into a PayReq and sends it, or
 * shows a toast when WeChat is not installed.
 */
package app.platform;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.torvafen.common.model.WeChatPay;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.common.KvStore;
import app.common.ToastHelper;

import kotlin.Unit;

import java.util.Map;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class PayHelper {

    public static final PayHelper instance = new PayHelper();

    /**
     * Static, unlike the other members. Success receives the payV2 result map unchanged, whatever
     * payment outcome it holds.
     */
    public static final void payAlipay(Activity activity, String orderInfo, Function1 success) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(orderInfo, "orderInfo");
        Intrinsics.checkNotNullParameter(success, "success");
        final PayTask alipay = new PayTask(activity);
        Map<String, String> result = alipay.payV2(orderInfo, true);
        Intrinsics.checkNotNullExpressionValue(result, "result");
        success.invoke(result);
    }

    public final void payAlipayAsync(Activity activity, String orderInfo, Function1<? super Map<String, String>, Unit> success) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(orderInfo, "orderInfo");
        Intrinsics.checkNotNullParameter(success, "success");
        new Thread(() -> {
            payAlipay(activity, orderInfo, success);
        }).start();
    }

    public final void payWeChat(Activity activity, WeChatPay weChatPay) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(weChatPay, "weChatPay");
        registerWeChat(activity, weChatPay.getAppId());
        // The id is stored before the install check, so it is saved even when WeChat is missing.
        KvStore.getInstance().putString("wx_app_id", weChatPay.getAppId());
        // A separate IWXAPI instance from the one created in registerWeChat.
        final IWXAPI iwxapi = WXAPIFactory.createWXAPI(activity, weChatPay.getAppId(), true);
        if (iwxapi.isWXAppInstalled()) {
            PayReq req = new PayReq();
            req.appId = weChatPay.getAppId();
            req.partnerId = weChatPay.getPartnerid();
            req.prepayId = weChatPay.getPrepayid();
            req.packageValue = weChatPay.getPackage();
            req.nonceStr = weChatPay.getNonceStr();
            req.timeStamp = weChatPay.getTimeStamp();
            req.sign = weChatPay.getSign();
            iwxapi.sendReq(req);
        } else {
            ToastHelper.INSTANCE.showToastOfType("抱歉，您未安装微信", null);
        }
    }

    public final void registerWeChat(Activity activity, String appId) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(appId, "appId");
        WXAPIFactory.createWXAPI(activity, appId, true).registerApp(appId);
    }

}
