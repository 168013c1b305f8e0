package com.torvafen.common.model

/** The user the backend creates or finds for a device. */
data class CreateUserReq(
    val channelId: String, val oaid: String, val menberCode: String, val os: String, val deviceName: String,
    val appVersion: String, val mediaSource: String, val userId: String, val androidId: String, val abtest: String
)

/** Kept in KvStore as JSON under user_info; isMember is "1" for a member. */
data class UserInfoModel(val userId: String = "", val oaid: String = "", val isMember: String = "0")

data class ConfigModelReq(val channelId: String, val appVersion: String)

/** What the backend configures for the app: the refund page's address. */
data class ConfigModel(val refund_url: String? = null)

/** payStr is Alipay's order string, payParam WeChat's pay request. */
data class PayOrderInfo(val payStr: String = "", val payParam: WeChatPay = WeChatPay())

/**
 * Every field has a default, which gives the class a no-argument constructor. package needs
 * backticks because it is a Kotlin keyword.
 */
data class WeChatPay(
    val appId: String = "", val partnerid: String = "", val prepayid: String = "", val `package`: String = "",
    val nonceStr: String = "", val timeStamp: String = "", val sign: String = ""
)

/**
 * Every field is a string, price included, so values are shown as received and are never parsed as
 * numbers.
 */
data class BoughtOrderModel(
    val orderNo: String = "", val skuName: String = "", val price: String = "", val payChannel: String = "",
    val status: String = "", val createTime: String = ""
)

/** The result field of an Alipay answer that failed. */
data class AlipayResultInfo(val code: String? = null, val msg: String? = null, val sub_code: String? = null, val sub_msg: String? = null)

/** WeChat's pay result code: 0 paid, -1 error, -2 cancelled. */
data class PayResultEvent(val errCode: Int)

/** The attribution answer: info.result is "organic" or the media source. */
data class ReYunBean(val info: Info) {
    data class Info(val result: String)
}
