package app.common

import app.config.AppConfigBuilder
import app.config.ServerUrlConfig
import com.torvafen.common.CommonApplication

/** The configuration the application was started with, and its server URLs. */
object StoreAccessor {
    fun getStore(): AppConfigBuilder = CommonApplication.sdkBuilder

    /**
     * Reads CommonApplication.sdkBuilder on every call; nothing is cached here.
     */
    fun getStoreHelper(): ServerUrlConfig = getStore().getServerUrlConfig()
}
