/*
 * Queries a payment order for the stored user, a SKU and a payment channel, and publishes the
 * returned order through payOrderInfo or shows a toast with the error message. Order failures are
 * reported separately through the inherited request helper, and that response is posted to
 * resultLiveData.
 */
package app.real.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common.BaseViewModel
import app.common.JsonBody
import app.common.KvStore
import app.common.ToastHelper
import app.common.api.ApiService
import app.common.api.ServiceCreator
import com.blankj.utilcode.util.GsonUtils
import com.torvafen.common.api.base.BaseResponse
import com.torvafen.common.api.base.Result
import com.torvafen.common.model.PayOrderInfo
import com.torvafen.common.model.UserInfoModel
import kotlinx.coroutines.launch

class PayWebViewViewModel : BaseViewModel() {

    var payRepository = PayRepository()

    var payOrderInfo = MutableLiveData<PayOrderInfo>()

    private val resultLiveData = MutableLiveData<BaseResponse<*>>()

    /**
     * This is set before the coroutine starts, so it holds the channel of the latest query even
     * while that query is pending or after it fails.
     */
    var lastPayChannel: String = ""

    fun queryPayOrderInfo(sku: Int, payChannel: String) {
        // This expects a user object saved under the user_info key, because userId is read from it
        // directly.
        val userInfoModel = KvStore.getInstance().getObject("user_info", UserInfoModel::class.java)
        val maps = HashMap<String, Any>()
        maps["userId"] = userInfoModel.userId
        maps["sku"] = sku
        maps["payChannel"] = payChannel
        lastPayChannel = payChannel
        viewModelScope.launch {
            when(val result = payRepository.queryPayOrderInfo(maps)){
                is Result.Success -> {
                    // The !! makes a Success with null data throw inside the coroutine instead of
                    // updating payOrderInfo.
                    payOrderInfo.value = result.data!!
                }
                is Result.Error -> ToastHelper.showToastOfType(result.exception.message)
            }
        }
    }

    fun sendOrderFailedInfo(content: String) {
        request({
            var maps = mutableMapOf<String, Any>(
                "content" to content
            )
            val json = GsonUtils.toJson(maps)
            val body = JsonBody.toJsonBody(json)
            // A new ApiService is created here instead of reusing the repository's instance.
            ServiceCreator.create(ApiService::class.java).sendOrderFailedInfo(body)
        }, resultLiveData, false)
    }
}
