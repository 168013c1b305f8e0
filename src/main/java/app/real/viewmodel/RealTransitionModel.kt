/*
 * Sends an image file to a face client for either background replacement or cartoon styling,
 * parses the JSON reply with Gson and publishes the result on LiveData. dispatchEdit picks the
 * operation from an edit code. Each operation runs on the IO dispatcher in viewModelScope, so
 * values arrive via postValue. Parsed failures go to message as text, a successful cartoon reply
 * goes to cartoonFace, and a composed background image goes to bitmap.
 */
package app.real.viewmodel

import android.graphics.Bitmap
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.reflect.TypeToken
import app.ai.BaiduFaceClient
import app.platform.ImageCompositor
import com.blankj.utilcode.util.GsonUtils
import com.torvafen.app_real.real.model.BaiDuCommonModel
import com.torvafen.app_real.real.model.BaiduCartoonFaceModel
import com.torvafen.app_real.real.model.BaiduChangeBgModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.common.BaseViewModel

class RealTransitionModel : BaseViewModel() {
    var message = MutableLiveData<String>()
    var commonResult = MutableLiveData<BaiDuCommonModel>()
    var cartoonFace = MutableLiveData<BaiduCartoonFaceModel>()
    var bitmap = MutableLiveData<Bitmap>()


    fun fetchCartoonFace(filePath: String) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val cartoonFaceString: String? = BaiduFaceClient.cartoonFace(filePath)
                if (cartoonFaceString != null) {
                    val result =
                        GsonUtils.fromJson<BaiduCartoonFaceModel>(cartoonFaceString, CartoonFaceTypeToken().type)

                    // A missing or empty image field is treated as failure, and error_msg or an
                    // empty string is forwarded.
                    if (result.image.isNullOrEmpty()) {
                        message.postValue(result.error_msg ?: "")
                    } else {
                        cartoonFace.postValue(result)
                    }
                    Log.e("asdf", result.toString())
                }

            }
        }
    }

    /**
     * Only filePath is sent to the client; background is used locally by ImageCompositor to
     * combine with the returned foreground.
     */
    fun changeBackground(filePath: String, background: String) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val returnValue = BaiduFaceClient.changeBackground(filePath)
                // A null reply from the client posts nothing and logs nothing.
                if (returnValue != null) {
                    val result: BaiduChangeBgModel? =
                        GsonUtils.fromJson(returnValue, ChangeBgTypeToken().type)
                    if (result != null) {
                        if (result.foreground.isNullOrEmpty()) {
                            message.postValue("生成失败")
                        } else {
                            // 调用 compose 方法进行图像合成
                            val composedBitmap = ImageCompositor.compose(background, result)
                            if (composedBitmap != null) {
                                bitmap.postValue(composedBitmap)

                            } else {
                                message.postValue("生成失败")
                            }

                        }
                    } else {
                        message.postValue("生成失败")
                    }
                    Log.e("asdf", result.toString())
                }
            }
        }

    }

    /**
     * Code 3 replaces the background and needs a non-null bgPath, otherwise nothing happens; code
     * 4 requests a cartoon face; any other code is ignored.
     */
    fun dispatchEdit(filePath: String, editType: Int, bgPath: String?) {
        when (editType) {
            3 -> {
                if (null != bgPath) {
                    changeBackground(filePath, bgPath)
                }
            }

            4 -> {
                fetchCartoonFace(filePath)
            }
        }
    }

    /**
     * Subclassing TypeToken keeps the generic model type at runtime for Gson's fromJson.
     */
    private class ChangeBgTypeToken : TypeToken<BaiduChangeBgModel>()
    private class CartoonFaceTypeToken : TypeToken<BaiduCartoonFaceModel>()
}
