package com.torvafen.common

import android.app.Application
import android.content.Context
import app.common.KvStore
import app.config.AppConfigBuilder
import com.blankj.utilcode.util.Utils

/**
 * Application base: keeps the app context and the configuration the app hands to setSdkBuilder,
 * and opens the key-value store before anything reads it.
 */
open class CommonApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        // The context is stored before any other setup, so code started from here can already read
        // it.
        context = this
        // stands in for utilcode's own provider, which a merged manifest would have started
        Utils.init(this)
        KvStore.getInstance().init(this)
    }

    fun setSdkBuilder(builder: AppConfigBuilder) {
        sdkBuilder = builder
    }

    companion object {
        lateinit var context: Context
        /**
         * Reading this before setSdkBuilder has run throws UninitializedPropertyAccessException.
         */
        lateinit var sdkBuilder: AppConfigBuilder
    }
}
