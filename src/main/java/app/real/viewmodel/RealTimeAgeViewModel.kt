/*
 * Runs an age-change request for an image file on the IO dispatcher inside viewModelScope, and
 * reports the outcome through the inherited successData or errorData holders. loadTimeAge takes
 * the model's ageInfo before delegating.
 */
package app.real.viewmodel

import android.util.Log
import androidx.lifecycle.viewModelScope
import app.ai.AgeChangeService
import app.age.AgeChangeResult
import app.age.AgeInfo
import com.torvafen.app_real.real.model.RealPhotoFilterModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RealTimeAgeViewModel : BaseAiFaceViewModel() {

    override fun loadTimeAge(filePath: String, info: RealPhotoFilterModel) {
        // ageInfo must be non-null here, because the !! throws otherwise.
        fetchTimeAge(filePath, info.ageInfo!!)
    }

    fun fetchTimeAge(filePath: String, info: AgeInfo) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val result: AgeChangeResult? = AgeChangeService.changeAge(filePath, info)
                // A null result posts nothing, so observers get no signal; a null or empty message
                // counts as success.
                if (result != null) {
                    if (result.message.isNullOrEmpty()) {
                        Log.e("asdf", "api成功")
                        successData.postValue(result)
                    } else {
                        Log.e("asdf", "api失败")
                        errorData.postValue(result.message)
                    }
                }
            }
        }
    }
}
