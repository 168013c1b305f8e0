package app.common.api

import app.common.StoreAccessor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Retrofit services on the app's base URL, all on one HTTP client. The system property
 * backend.url, when set, points the app at another backend (the stand-in of stubs/ in tests and
 * the start command).
 */
object ServiceCreator {
    /**
     * One client is shared by every service, so connections and threads are reused across
     * services.
     */
    private val client = OkHttpClient()

    /**
     * Read on each create call, so the property must be set before a service is made. A service
     * made earlier keeps the old URL.
     */
    fun baseUrl(): String = System.getProperty("backend.url") ?: StoreAccessor.getStoreHelper().getBaseUrl()

    fun <T> create(service: Class<T>): T = Retrofit.Builder()
        .baseUrl(baseUrl())
        .client(client)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(service)
}
