/*
 * Follows the same face-merge flow as the other AI face model: the selected filter's image URL and
 * the local file path go to mergeFace on the IO dispatcher. The decoded reply is routed to
 * errorMsgLiveData or faceResultLiveData, and is then logged through DebugLog.
 */
package app.real.viewmodel

import androidx.lifecycle.viewModelScope
import app.ai.BaiduFaceClient
import app.common.DebugLog
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.torvafen.app_real.real.model.BaiDuFaceModel
import com.torvafen.app_real.real.model.RealBaiDuBaseResponse
import com.torvafen.app_real.real.model.RealPhotoFilterModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RealDesignHairViewModel : BaseAiFaceViewModel() {
    override fun onFilterSelected(filePath: String, info: RealPhotoFilterModel) {
        // This throws through the !! when the filter has no httpImgUrl.
        getAiFaceData(filePath,info.httpImgUrl!!)
    }

    fun getAiFaceData(filePath: String, imageUrl: String){
        viewModelScope.launch {
            withContext(Dispatchers.IO){
                // A null result from mergeFace ends the coroutine without posting anything.
                BaiduFaceClient.mergeFace(filePath,imageUrl)?.let {
                    val response = GsonUtils.fromJson<RealBaiDuBaseResponse<BaiDuFaceModel?>>(it, object:
                        TypeToken<RealBaiDuBaseResponse<BaiDuFaceModel?>?>(){}.type)
                    // Only error_code 0 counts as success; for example, a code of 1 posts
                    // error_msg instead of the response.
                    if (response.error_code!=0){
                        errorMsgLiveData.postValue(response.error_msg)
                    }else{
                        faceResultLiveData.postValue(response)
                    }
                    // The response is logged on both branches, after it has been posted.
                    DebugLog.logError(response.toString())
                }
            }
        }
    }

}
