/*
 * Checks that the notification listener service is declared in the manifest, and that it logs
 * posted and removed notifications under the 'zpf' tag. A real notification is posted through the
 * shadowed NotificationManager. It is then handed to a service built directly, rather than one
 * bound by the system.
 */
package com.cyneza.school.push

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.service.notification.NotificationListenerService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class NotificationMonitorServiceTest {
    @Test
    fun aPostedNotificationIsLogged() {
        val app = RuntimeEnvironment.getApplication()
        // Queries this package's services that answer the listener interface action; there must be
        // exactly one, the monitor.
        val found = app.packageManager.queryIntentServices(
            Intent(NotificationListenerService.SERVICE_INTERFACE).setPackage(app.packageName), 0)
        assertEquals(NotificationMonitorService::class.java.name, found.single().serviceInfo.name)

        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.notify(3, Notification.Builder(app).setContentTitle("上课提醒").build())
        val posted = shadowOf(manager).activeNotifications.single()
        val service = Robolectric.buildService(NotificationMonitorService::class.java).create().get()
        // Posting logs an 'open' line naming the notification id, and removal logs a 'shut' line
        // after it.
        service.onNotificationPosted(posted)
        service.onNotificationRemoved(posted)
        val logs = ShadowLog.getLogsForTag("zpf").map { it.msg }
        assertTrue(logs.toString(), logs[0].startsWith("open-----") && logs[0].contains("id=3"))
        assertTrue(logs.toString(), logs[1].startsWith("shut-----"))
    }
}
