/*
 * Stateless helpers for date formatting, ID-card and phone checks, MD5 hex digests, toasts, and
 * opening H5 pages or mini apps through MPNebula. The date helpers build a new SimpleDateFormat on
 * each call, in the default locale and time zone.
 */
package app.util

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.widget.Toast
import com.alipay.mobile.h5container.api.H5Page
import com.alipay.mobile.h5container.api.H5PageReadyListener
import com.mpaas.nebula.adapter.api.MPNebula
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

//格式化现在的时间
fun formatNow(): String {
    val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm")
    return simpleDateFormat.format(Date())
}

//缺省显示的文字（没有值时）
fun defaultText(): String = "--"

/**
 * 在新容器中异步创建H5页面，创建完成后回调 contentView
 */
fun openH5Page(activity: Activity, bundle: Bundle, contentView: (H5Page) -> Unit) {
    // The page comes back only through contentView, and the function itself returns nothing.
    MPNebula.getH5ViewAsync(activity, bundle, object : H5PageReadyListener {
        override fun getH5Page(h5Page: H5Page) {
            contentView(h5Page)
        }
    })
}

/**
 * 获取短期内的信息发布时间
 * @param milliseconds 时间戳
 */
fun formatRelativeDate(milliseconds: Long, showHM: Boolean): String {
    var text = ""
    // 获取信息发布的天 (with the year, so a post of another year is never today or yesterday)
    val sdfSimpleDate = SimpleDateFormat("yyyy-MM-dd")
    val postDay = sdfSimpleDate.format(milliseconds)

    // 获取系统当前时间的昨天
    val calendar = Calendar.getInstance()
    calendar.add(Calendar.DATE, -1)
    val yesterday = SimpleDateFormat("yyyy-MM-dd").format(calendar.time)

    // 获取系统当前日期
    val date = Calendar.getInstance()
    date.add(Calendar.DATE, 0)
    val today = SimpleDateFormat("yyyy-MM-dd").format(date.time)

    val postDate = Date(milliseconds)
    val sdf = SimpleDateFormat("MM-dd HH:mm")

    // Days are compared as yyyy-MM-dd strings. With showHM true, a post from today gives 今日 and
    // one from yesterday gives 昨天. With showHM false, or for any other day, the result is
    // month-day hour:minute.
    if (postDay == today) {
        // 信息发布日期是今天
        text = if (showHM) "今日" else sdf.format(postDate)
    } else if (postDay == yesterday) {
        text = if (showHM) "昨天" else sdf.format(postDate)
    } else {
        text = sdf.format(postDate)
    }

    return text
}

fun formatDate(date: Date): String {
    return SimpleDateFormat("yyyy-MM-dd").format(date)
}

fun isIdCard(idCard: String?): Boolean {
    // Accepts 15 digits, 18 digits, or 17 digits followed by X, x, Y or y; null or empty input
    // returns false before matching.
    val regIdCard = Regex("(^\\d{15}$)|(^\\d{18}$)|(^\\d{17}(\\d|X|x|Y|y)$)")
    if (TextUtils.isEmpty(idCard)) {
        return false
    }
    return regIdCard.matches(idCard!!)
}

fun isMobileNumber(mobile: String): Boolean {
    // The first alternative is an 11-digit number that starts with 1 and then 3 to 9; the other
    // alternatives cover shorter forms.
    val regMobile =
        Regex("^[1][3-9]\\d{9}\$|^([6|9])\\d{7}\$|^[0][9]\\d{8}\$|^[6]([8|6])\\d{5}\$")
    if (TextUtils.isEmpty(mobile)) {
        return false
    }
    return regMobile.matches(mobile)
}

fun String.md5(): String {
    val instance: MessageDigest = MessageDigest.getInstance("MD5")//获取md5摘要对象
    val digest:ByteArray = instance.digest(toByteArray())//计算字符串的摘要，返回字节数组
    var sb = StringBuilder(digest.size * 2)
    for (b in digest) {
        // For example, byte -1 gives ffffffff, so the last two digits ff are kept, while byte 5
        // gives 5 and is padded to 05.
        var i:Int = b.toInt()//字节转为整数（带符号扩展）
        var hexString = Integer.toHexString(i)//将整数转化为16进制
        if (hexString.length < 2) {
            //如果是一位的话，补0
            hexString = "0" + hexString
        }
        sb.append(hexString.substring(hexString.length - 2))//只取最后两位追加
    }
    return sb.toString()
}

fun showToast(context: Context, msg: String) {
    val toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT)
    toast.setText(msg)
    toast.show()
}

fun startMiniApp(appId: String, bundle: Bundle) {
    MPNebula.startApp(appId, bundle)
}
