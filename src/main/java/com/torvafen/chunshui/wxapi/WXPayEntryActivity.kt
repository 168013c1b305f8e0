/*
 * Receives the WeChat SDK callback for a payment, posts the result code as a PayResultEvent on the
 * app-wide event bus, and closes itself. A fresh launch and a reused instance both hand their
 * intent to the SDK, which then calls onResp.
 */
package com.torvafen.chunshui.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.common.KvStore
import app.eventbus.AppScopeViewModelProvider
import app.eventbus.EventBusViewModel
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.torvafen.common.model.PayResultEvent

/** WeChat opens this page with the pay result; it goes to the VIP page as a PayResultEvent. */
class WXPayEntryActivity : Activity(), IWXAPIEventHandler {
    private lateinit var api: IWXAPI

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The app id is read from KvStore, which the application opens at startup.
        api = WXAPIFactory.createWXAPI(this, KvStore.getInstance().getString("wx_app_id"))
        api.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so later reads of intent see the new one.
        setIntent(intent)
        api.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq) {}

    override fun onResp(resp: BaseResp) {
        // Only pay responses are posted, but a response of any type finishes the page.
        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            AppScopeViewModelProvider.getViewModel(EventBusViewModel::class.java)
                .postEvent(PayResultEvent::class.java.name, PayResultEvent(resp.errCode))
        }
        finish()
    }
}
