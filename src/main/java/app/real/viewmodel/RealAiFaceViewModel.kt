/*
 * When a filter is picked, the local photo and the filter's remote image are sent to mergeFace on
 * the IO dispatcher. The JSON reply is decoded into a RealBaiDuBaseResponse, and either its error
 * message or the whole response is posted to the inherited LiveData.
 */
package app.real.viewmodel

import android.util.Log
import androidx.lifecycle.viewModelScope
import app.ai.BaiduFaceClient
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.torvafen.app_real.real.model.BaiDuFaceModel
import com.torvafen.app_real.real.model.RealBaiDuBaseResponse
import com.torvafen.app_real.real.model.RealPhotoFilterModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RealAiFaceViewModel:BaseAiFaceViewModel() {
    override fun onFilterSelected(filePath: String, info: RealPhotoFilterModel) {
       // A filter without httpImgUrl throws here through the !!.
       getAiFaceData(filePath,info.httpImgUrl!!)
    }

    fun getAiFaceData(filePath: String, imageUrl: String){
        viewModelScope.launch {
            withContext(Dispatchers.IO){
                // If mergeFace returns null, nothing is parsed or posted.
                BaiduFaceClient.mergeFace(filePath,imageUrl)?.let {
                    val response = GsonUtils.fromJson<RealBaiDuBaseResponse<BaiDuFaceModel?>>(it, object:
                        TypeToken<RealBaiDuBaseResponse<BaiDuFaceModel?>?>(){}.type)
                    // A nonzero error_code, such as 1, sends only error_msg to errorMsgLiveData; a
                    // code of 0 posts the full response. postValue is needed because this runs off
                    // the main thread.
                    if (response.error_code!=0){
                        errorMsgLiveData.postValue(response.error_msg)
                    }else{
                        faceResultLiveData.postValue(response)
                    }
                    Log.e("asdf",response.toString())
                }
            }
        }
    }
}
