package app.ai

import android.util.Base64
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * The image-AI server: each call uploads the photo (Base64 JSON) and gives back the answer's JSON
 * text, or null when the server cannot be reached. The system property ai.url points the app at
 * another server (the stand-in of stubs/ in tests and the start command).
 */
object BaiduFaceClient {
    /**
     * Reads wait up to 60 seconds for the answer. A longer wait throws, and post then returns
     * null.
     */
    private val client = OkHttpClient.Builder().readTimeout(60, TimeUnit.SECONDS).build()

    /**
     * The property is read on every call, so setting it takes effect without rebuilding the
     * client.
     */
    private fun baseUrl() = System.getProperty("ai.url") ?: "https://aip.baidubce.com/rest/2.0/"

    fun post(path: String, filePath: String, extra: Map<String, Any> = emptyMap()): String? = try {
        val file = File(filePath)
        // A path that is not a file sends an empty image string instead of failing, and the server
        // answers that.
        val image = if (file.isFile) Base64.encodeToString(file.readBytes(), Base64.NO_WRAP) else ""
        val body = Gson().toJson(extra + ("image" to image)).toRequestBody("application/json".toMediaType())
        // Any HTTP status returns its body text. Only a missing body or a thrown error gives null.
        // use closes the response.
        client.newCall(Request.Builder().url(baseUrl() + path).post(body).build()).execute().use { it.body?.string() }
    } catch (e: Exception) {
        null
    }

    /** The face of the photo merged into the template at templateUrl. */
    fun mergeFace(filePath: String, templateUrl: String) = post("face/v1/merge", filePath, mapOf("template" to templateUrl))

    /**
     * Sends only the photo, with no extra fields.
     */
    fun cartoonFace(filePath: String) = post("image-process/v1/selfie_anime", filePath)

    /** The person cut out of the photo, as a transparent foreground. */
    fun changeBackground(filePath: String) = post("image-classify/v1/body_seg", filePath)

    fun changeSky(filePath: String, templateUrl: String) = post("image-process/v1/sky", filePath, mapOf("template" to templateUrl))

    fun blurFace(filePath: String) = post("image-process/v1/face_blur", filePath)
}
