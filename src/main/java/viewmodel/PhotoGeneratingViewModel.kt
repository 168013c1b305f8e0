/*
 * Three public jobs share one runner and differ only in the client function they call and the JSON
 * field that holds the base64 image. The runner does the call, parsing, decoding and file write on
 * the IO dispatcher. It then sets the result or the error back on the main thread.
 */
package viewmodel

import android.util.Base64
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ai.BaiduFaceClient
import com.google.gson.JsonParser
import com.torvafen.common.CommonApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * The organic jobs on the image-AI server: the result image is written to a file whose path goes
 * to resultLiveData; an answer without an image, or no answer, goes to errorLiveData.
 */
class PhotoGeneratingViewModel : ViewModel() {
    private val result = MutableLiveData<String>()
    private val error = MutableLiveData<String>()

    fun resultLiveData(): LiveData<String> = result

    fun errorLiveData(): LiveData<String> = error

    fun changeSky(filePath: String, templateUrl: String) = run("image") { BaiduFaceClient.changeSky(filePath, templateUrl) }

    fun blurFace(filePath: String) = run("image") { BaiduFaceClient.blurFace(filePath) }

    fun extractImage(filePath: String) = run("foreground") { BaiduFaceClient.changeBackground(filePath) }

    private fun run(field: String, call: () -> String?) {
        viewModelScope.launch {
            val path = withContext(Dispatchers.IO) {
                // No answer at all becomes null, which is later reported as a network error.
                val answer = call()?.let { JsonParser.parseString(it).asJsonObject } ?: return@withContext null
                // A missing image field is returned as "!" followed by the server's error_msg, so
                // one String carries three outcomes: null, error text and file path.
                val image = answer.get(field)?.asString ?: return@withContext "!" + (answer.get("error_msg")?.asString ?: "")
                // Each result goes to a new file in the cache directory, named by the current time
                // in milliseconds.
                val file = File(CommonApplication.context.cacheDir, "result_${System.currentTimeMillis()}.png")
                file.writeBytes(Base64.decode(image, Base64.DEFAULT))
                file.absolutePath
            }
            when {
                path == null -> error.value = "网络异常，请稍后重试"
                // An empty error_msg falls back to a generic failure text.
                path.startsWith("!") -> error.value = path.substring(1).ifEmpty { "图片生成失败" }
                else -> result.value = path
            }
        }
    }
}
