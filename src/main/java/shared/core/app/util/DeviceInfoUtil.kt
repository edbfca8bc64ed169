package shared.core.app.util

import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager

/**
 * What the app tells about the device it runs on.
 */
object DeviceInfoUtil {
    /**
     * versionCode is the int code, deprecated from API 28. A long version code yields only its
     * lower 32 bits.
     */
    fun getAppVersionCode(context: Context): Int =
        context.packageManager.getPackageInfo(context.packageName, 0).versionCode

    fun getSystemVersion(): String = Build.VERSION.RELEASE

    fun getDeviceBrand(): String = Build.BRAND

    /** The IMEI, or "" where the system withholds it (no phone-state permission, or Android 10+). */
    fun getImei(context: Context): String {
        val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        return try {
            (if (Build.VERSION.SDK_INT >= 26) telephony.imei else telephony.deviceId) ?: ""
        } catch (e: SecurityException) {
            ""
        }
    }
}
