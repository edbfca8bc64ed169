package thirdparty.sdk.bootstrap.setup

import android.content.Context
import android.util.Log
import cn.jpush.android.api.JPushInterface

/**
 * The app's own set-up of the SDKs it bundles, run first at start-up: this install registers with
 * the push cloud, so its registration id is there before the login sends it.
 */
object SdkInit {
    @JvmStatic
    fun init(context: Context) {
        // Logs this install's push registration id under the SdkInit tag.
        Log.i("SdkInit", "push registration ${JPushInterface.getRegistrationID(context)}")
    }
}
