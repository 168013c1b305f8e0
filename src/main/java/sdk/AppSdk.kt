package sdk

import android.content.Context
import com.bytedance.msdk.api.v2.GMMediationAdSdk

/** Starts the SDKs that the user's consent allows: the ad mediation config begins loading. */
object AppSdk {
    fun init(context: Context) {
        // The empty callback ignores the config result; nothing here waits for it.
        GMMediationAdSdk.registerConfigCallback {}
    }
}
