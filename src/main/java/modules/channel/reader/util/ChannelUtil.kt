package modules.channel.reader.util

import android.content.Context
import android.content.pm.PackageManager

/**
 * The distribution channel of this build, from the manifest's meta-data UMENG_CHANNEL.
 */
object ChannelUtil {
    @JvmStatic
    fun getChannel(context: Context): String {
        val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        // Falls back to "official" when there is no meta-data or no such key.
        return info.metaData?.getString("UMENG_CHANNEL") ?: "official"
    }
}
