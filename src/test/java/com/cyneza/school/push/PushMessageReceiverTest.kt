/*
 * Tests how push events turn into screens and log lines. Opening a notification goes through the
 * push SDK's notificationOpened; the main looper is then drained and the next started activity
 * read. Tag and alias results are passed straight to a PushMessageReceiver and checked in the
 * 'JPush' log.
 */
package com.cyneza.school.push

import android.os.Looper
import cn.jpush.android.api.JPushInterface
import cn.jpush.android.api.JPushMessage
import cn.jpush.android.api.NotificationMessage
import com.cyneza.school.GiraffeSchoolActivity
import com.cyneza.school.activity.NotifyDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class PushMessageReceiverTest {
    private val app = RuntimeEnvironment.getApplication()

    /** Taps a notification carrying the extras, as the push SDK delivers it, and returns what opened. */
    private fun open(extras: String?) = run {
        JPushInterface.notificationOpened(app, NotificationMessage(extras))
        // Idling the main looper lets the open be handled before the started activity is read.
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(app).nextStartedActivity
    }

    @Test
    fun anOpenedNotificationShowsItsCategoryAndBrokenExtrasOpenTheMainScreen() {
        // The numeric string notifyType becomes the int 2, and notifyTypeName becomes the detail
        // screen's title.
        val detail = open("""{"notifyType":"2","notifyTypeName":"作业提醒"}""")
        assertEquals(NotifyDetailActivity::class.java.name, detail.component!!.className)
        assertEquals(2, detail.getIntExtra("notifyType", 0))
        assertEquals("作业提醒", detail.getStringExtra("notifyTitle"))

        // A non-numeric type, text that is not JSON, and no extras at all each fall back to
        // opening the main screen.
        for (broken in listOf("""{"notifyType":"homework"}""", "not json", null)) {
            assertEquals(GiraffeSchoolActivity::class.java.name, open(broken).component!!.className)
        }
    }

    @Test
    fun tagAndAliasResultsGoOnToTheHelper() {
        val receiver = PushMessageReceiver()
        // Sequence 7 with error code 0 is logged as a success quoting the alias.
        receiver.onAliasOperatorResult(app, JPushMessage(7, 0).apply { alias = "user1001" })
        // Error code 6002 is logged as a failure with its code; no tags were set, so they print as
        // null.
        receiver.onTagOperatorResult(app, JPushMessage(8, 6002))
        val logs = ShadowLog.getLogsForTag("JPush").map { it.msg }
        assertTrue(logs.toString(), logs.contains("[7] alias user1001 succeeded"))
        assertTrue(logs.toString(), logs.contains("[8] tags null failed, errorCode=6002"))
    }
}
