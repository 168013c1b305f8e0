package app.common

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torvafen.common.api.base.BaseResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * request runs a backend call off the main thread and posts its answer to liveData; a failed call
 * posts an answer with succ false and the failure as msg, and goes to errorLiveData.
 */
open class BaseViewModel : ViewModel() {
    val loadingLiveData = MutableLiveData<Boolean>()
    val errorLiveData = MutableLiveData<String>()

    /**
     * liveData accepts any supertype of BaseResponse<T>, so a holder typed more broadly can
     * receive the answer.
     */
    fun <T> request(block: suspend () -> BaseResponse<T>, liveData: MutableLiveData<in BaseResponse<T>>, showLoading: Boolean) {
        viewModelScope.launch {
            // viewModelScope runs on the main thread, so setting the LiveData values directly here
            // is allowed.
            if (showLoading) loadingLiveData.value = true
            val response = try {
                withContext(Dispatchers.IO) { block() }
            } catch (e: Exception) {
                // The failure answer carries null data through the unchecked cast. Observers must
                // check succ before reading data.
                @Suppress("UNCHECKED_CAST") BaseResponse(false, -1, e.message ?: e.toString(), null as T)
            }
            // errorLiveData is set before liveData, so its observers see the failure first. A null
            // msg falls back to a fixed text.
            if (!response.succ) errorLiveData.value = response.msg ?: "请求失败"
            liveData.value = response
            if (showLoading) loadingLiveData.value = false
        }
    }
}
