/*
 * Checks the room's class clock and KUtils.convertTime. The clock starts at 00:00:00 and advances
 * only as the main looper's clock is moved. convertTime formats a count of seconds as hours,
 * minutes and seconds.
 */
package com.baijiayun.groupclassui.util

import android.os.Looper
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.baijiayun.groupclassui.InteractiveClassUI
import com.baijiayun.groupclassui.R
import com.baijiayun.livecore.context.LPConstants
import com.baijiayun.livecore.models.LPSignEnterRoomModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class KUtilsTest {

    @Test
    fun theRoomClockShowsHoursMinutesSeconds() {
        val app = RuntimeEnvironment.getApplication()
        InteractiveClassUI.enterRoom(app, LPSignEnterRoomModel(1L, "Ann", "s1", "", -1, LPConstants.LPUserType.Student, "sign"))
        val room = Robolectric.buildActivity(InteractiveClassUI::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val clock = room.findViewById<TextView>(R.id.bjy_group_room_class_time)
        assertEquals("00:00:00", clock.text.toString())
        // idleFor runs the clock's delayed posts as simulated time passes: 61 s shows as 00:01:01.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        assertEquals("00:01:01", clock.text.toString())

        // 3661 = 3600 + 60 + 1, giving 01:01:01.
        assertEquals("01:01:01", KUtils.convertTime(3661))
        // 90,000 s is 25 h, and the hours are not wrapped at 24.
        assertEquals("25:00:00", KUtils.convertTime(90000))
    }
}
