/*
 * Converts a parameter map to JSON, wraps it in a request body, and sends it through ApiService,
 * with the inherited call helper turning the outcome into a Result.
 */
package app.real.viewmodel

import app.common.JsonBody
import app.common.api.ApiService
import app.common.api.ServiceCreator
import com.blankj.utilcode.util.GsonUtils
import com.torvafen.common.api.base.BaseRepository
import com.torvafen.common.api.base.Result
import com.torvafen.common.model.PayOrderInfo

class PayRepository: BaseRepository() {
    var api = ServiceCreator.create(ApiService::class.java)

    suspend fun queryPayOrderInfo(maps: Map<String, Any>): Result<PayOrderInfo> {
        var json = GsonUtils.toJson(maps)
        val body = JsonBody.toJsonBody(json)
        // The request is built before call runs, so only the network call itself is inside
        // requestBlock.
        return call(requestBlock = { api.queryPayOrderInfo(body) })
    }

}
