package app.ai

import app.age.AgeChangeResult
import app.age.AgeInfo
import com.google.gson.Gson

/** Turns the face of the photo into the filter's age on the image-AI server. */
object AgeChangeService {
    /**
     * Returns null when the server cannot be reached or sends no body. Otherwise the reply's JSON
     * is parsed as is into the result.
     */
    fun changeAge(filePath: String, info: AgeInfo): AgeChangeResult? =
        BaiduFaceClient.post("face/v1/age", filePath, mapOf("age" to info.age))
            ?.let { Gson().fromJson(it, AgeChangeResult::class.java) }
}
