package app.real.viewmodel

import androidx.lifecycle.MutableLiveData
import app.age.AgeChangeResult
import app.common.BaseViewModel
import com.torvafen.app_real.real.model.BaiDuFaceModel
import com.torvafen.app_real.real.model.RealBaiDuBaseResponse
import com.torvafen.app_real.real.model.RealPhotoFilterModel

/**
 * The effects screen's view model: a chosen filter runs on the photo; face effects answer in
 * faceResultLiveData or errorMsgLiveData, the time camera in successData or errorData.
 */
open class BaseAiFaceViewModel : BaseViewModel() {
    val faceResultLiveData = MutableLiveData<RealBaiDuBaseResponse<BaiDuFaceModel?>>()
    val errorMsgLiveData = MutableLiveData<String>()
    val successData = MutableLiveData<AgeChangeResult>()
    val errorData = MutableLiveData<String>()

    /**
     * By default a chosen filter runs the time camera. Subclasses override either method.
     */
    open fun onFilterSelected(filePath: String, info: RealPhotoFilterModel) = loadTimeAge(filePath, info)

    /**
     * Empty here, so without an override, choosing a filter posts nothing to any of the LiveData.
     */
    open fun loadTimeAge(filePath: String, info: RealPhotoFilterModel) {}
}
