/*
 * Sends user creation or lookup and config requests. Each one serializes its request object to a
 * JSON body and gives a fresh ApiService call to the inherited request helper, together with the
 * LiveData that receives the BaseResponse.
 */
package app.real.viewmodel

import androidx.lifecycle.MutableLiveData
import app.common.BaseViewModel
import app.common.JsonBody
import app.common.api.ApiService
import app.common.api.ServiceCreator
import com.blankj.utilcode.util.GsonUtils
import com.torvafen.common.api.base.BaseResponse
import com.torvafen.common.model.ConfigModel
import com.torvafen.common.model.ConfigModelReq
import com.torvafen.common.model.CreateUserReq
import com.torvafen.common.model.UserInfoModel

class RealMainViewModel : BaseViewModel() {

    /**
     * Holds the createUserOrQuery reply as a BaseResponse wrapping the user, so observers must
     * unwrap it.
     */
    val userInfoLiveData = MutableLiveData<BaseResponse<UserInfoModel>>()
    /**
     * Holds the getConfigInfo reply, wrapped in BaseResponse like the user data.
     */
    val configLiveData = MutableLiveData<BaseResponse<ConfigModel>>()


    fun createUserOrQuery(createUserReq: CreateUserReq) {
        request(
            {
                val json = GsonUtils.toJson(createUserReq)
                val body = JsonBody.toJsonBody(json)
                // The service is created inside the lambda, so each request builds its own
                // ApiService instance.
                ServiceCreator.create(ApiService::class.java).createUserOrQuery(body)
            }, userInfoLiveData, false
        )
    }

    fun getConfigInfo(configModelReq: ConfigModelReq) {
        request(
            {
                val json = GsonUtils.toJson(configModelReq)
                val body = JsonBody.toJsonBody(json)
                ServiceCreator.create(ApiService::class.java).getConfigInfo(body)
            },
            configLiveData, false
        )
    }
}
