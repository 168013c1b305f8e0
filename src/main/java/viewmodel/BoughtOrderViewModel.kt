/*
 * Asks the backend for the order list of the user stored in KvStore. The answer and any error
 * message are exposed as LiveData for the screen to observe.
 */
package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.common.BaseViewModel
import app.common.JsonBody
import app.common.KvStore
import app.common.api.ApiService
import app.common.api.ServiceCreator
import com.blankj.utilcode.util.GsonUtils
import com.torvafen.common.api.base.BaseResponse
import com.torvafen.common.model.BoughtOrderModel
import com.torvafen.common.model.UserInfoModel

/** The stored user's orders from the backend. */
class BoughtOrderViewModel : BaseViewModel() {
    private val boughtOrderData = MutableLiveData<BaseResponse<List<BoughtOrderModel>>>()

    fun getBoughtOrderData(): LiveData<BaseResponse<List<BoughtOrderModel>>> = boughtOrderData

    fun getErrorData(): LiveData<String> = errorLiveData

    fun loadBoughtOrders() {
        // The user is read on every call, so a change to the stored user affects the next load.
        val user = KvStore.getInstance().getObject("user_info", UserInfoModel::class.java)
        request({
            // With no stored user, the request still goes out with an empty userId.
            val body = JsonBody.toJsonBody(GsonUtils.toJson(mapOf("userId" to (user?.userId ?: ""))))
            ServiceCreator.create(ApiService::class.java).queryOrderList(body)
        }, boughtOrderData, true)
    }
}
