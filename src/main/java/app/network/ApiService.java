package app.network;

import com.torvafen.common.api.base.BaseResponse;
import com.torvafen.common.model.BoughtOrderModel;
import com.torvafen.common.model.ConfigModel;
import com.torvafen.common.model.PayOrderInfo;
import com.torvafen.common.model.UserInfoModel;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import java.util.List;

import kotlin.coroutines.Continuation;

import okhttp3.RequestBody;

/**
 * Retrofit service for the backend. Each method is a Kotlin suspend function as seen from Java: it
 * takes a Continuation and returns the result or a suspension marker as Object.
 */
public interface ApiService {
    @POST("/torvafen/app/config/queryConfig")
    Object queryConfig(@Body RequestBody body, Continuation<? super BaseResponse<ConfigModel>> c);

    @POST("/torvafen/app/user/createUser")
    Object createUser(@Body RequestBody body, Continuation<? super BaseResponse<UserInfoModel>> c);

    @POST("/torvafen/app/pay/queryOrderListByAccount")
    Object queryOrderList(@Body RequestBody body, Continuation<? super BaseResponse<List<BoughtOrderModel>>> c);

    @POST("/torvafen/app/emergency/send")
    Object sendEmergency(@Body RequestBody body, Continuation<? super BaseResponse<?>> c);

    /**
     * Only this request pins a JSON content type with UTF-8 charset.
     */
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("/torvafen/app/pay/unifiedorder")
    Object unifiedOrder(@Body RequestBody body, Continuation<? super BaseResponse<PayOrderInfo>> c);
}
