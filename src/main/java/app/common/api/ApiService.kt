/*
 * Declares the backend's POST endpoints as suspend Retrofit calls. Each takes a raw RequestBody
 * built by the caller and answers in a BaseResponse envelope. Instances come from
 * ServiceCreator.create, which resolves these paths against its base URL and uses a Gson
 * converter.
 */
package app.common.api

import com.torvafen.common.api.base.BaseResponse
import com.torvafen.common.model.BoughtOrderModel
import com.torvafen.common.model.ConfigModel
import com.torvafen.common.model.PayOrderInfo
import com.torvafen.common.model.UserInfoModel
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * Retrofit service for the backend.
 */
interface ApiService {
    @POST("/torvafen/app/config/queryConfig")
    suspend fun getConfigInfo(@Body body: RequestBody): BaseResponse<ConfigModel>

    @POST("/torvafen/app/user/createUser")
    suspend fun createUserOrQuery(@Body body: RequestBody): BaseResponse<UserInfoModel>

    @POST("/torvafen/app/pay/queryOrderListByAccount")
    suspend fun queryOrderList(@Body body: RequestBody): BaseResponse<List<BoughtOrderModel>>

    @POST("/torvafen/app/emergency/send")
    suspend fun sendOrderFailedInfo(@Body body: RequestBody): BaseResponse<Any>

    /**
     * Only the payment-order call declares a JSON content type here; the other calls send whatever
     * media type their RequestBody carries.
     */
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("/torvafen/app/pay/unifiedorder")
    suspend fun queryPayOrderInfo(@Body body: RequestBody): BaseResponse<PayOrderInfo>
}
