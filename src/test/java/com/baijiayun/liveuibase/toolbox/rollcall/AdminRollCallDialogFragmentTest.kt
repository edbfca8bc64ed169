/*
 * Walks a teacher's roll call through every stage of AdminRollCallDialogFragment: pick a duration,
 * start, count down, collect answers, show results, start again and close. Two students are made
 * present by calling the media adapter's onUserJoined directly. One of them answers through
 * toolBoxVM, and the main looper's clock drives the countdown. The activity's rollCallStatus moves
 * from Going to End and back to Start, and the dialog's texts follow it.
 */
package com.baijiayun.liveuibase.toolbox.rollcall

import android.os.Looper
import android.view.View
import brtc.engine.RtcEngine
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.baijiayun.groupclassui.InteractiveClassUI
import com.baijiayun.livecore.context.LPConstants
import com.baijiayun.livecore.models.LPSignEnterRoomModel
import com.baijiayun.liveuibase.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class AdminRollCallDialogFragmentTest {

    @Test
    fun rollCallRunsThroughStartCountdownResultsAgainAndClose() {
        val app = RuntimeEnvironment.getApplication()
        InteractiveClassUI.enterRoom(app, LPSignEnterRoomModel(1L, "Tom", "t1", "", -1, LPConstants.LPUserType.Teacher, "sign"))
        val room = Robolectric.buildActivity(InteractiveClassUI::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val liveRoom = room.getLiveRoom()
        val looper = shadowOf(Looper.getMainLooper())
        // the students join the room's media, each under their uid
        RtcEngine.getInstance(app).adapter.internalListener.onUserJoined("1", 1)
        RtcEngine.getInstance(app).adapter.internalListener.onUserJoined("2", 2)
        // The joins take effect only once the main looper runs, so it is idled before the dialog
        // opens.
        looper.idle()

        room.findViewById<View>(com.baijiayun.groupclassui.R.id.bjy_group_room_roll_call).performClick()
        looper.idle()
        val dialog = room.supportFragmentManager.findFragmentByTag("rollCall") as AdminRollCallDialogFragment
        val view = dialog.requireView()
        fun text(id: Int) = view.findViewById<TextView>(id).text.toString()

        // start: pick 20 s and confirm
        assertEquals("Students answer within 10 s", text(R.id.tv_roll_call_time))
        view.findViewById<View>(R.id.tv_20s).performClick()
        assertEquals("Students answer within 20 s", text(R.id.tv_roll_call_time))
        view.findViewById<View>(R.id.tv_confirm).performClick()
        // Confirming starts the roll call at the 20 s picked.
        assertEquals(RollCallStatus.Going, room.rollCallStatus)
        assertEquals("20 s left of the roll call", text(R.id.tv_countdown_tip))

        // countdown; one student answers
        looper.idleFor(Duration.ofMillis(5500))
        assertEquals("15 s left of the roll call", text(R.id.tv_countdown_tip))
        // Only student 2 answers.
        liveRoom.toolBoxVM.answerRollCall("2")
        // Fifteen more seconds use up the 20 s and end the roll call.
        looper.idleFor(Duration.ofSeconds(15))

        // results
        assertEquals(RollCallStatus.End, room.rollCallStatus)
        assertEquals("Answered (1)", text(R.id.tv_roll_call_ack_count))
        // One answered and one not, out of the two who joined.
        assertEquals("Not answered (1)", text(R.id.tv_roll_call_nack_count))
        looper.idle()
        val outer = view.findViewById<ViewGroup>(R.id.ll_user_container)
        // The lists sit in a nested view that reuses the outer container's id, hence the second
        // lookup inside the first child.
        val lists = (outer.getChildAt(0) as ViewGroup).findViewById<ViewGroup>(R.id.ll_user_container)
        fun shownNames() = (0 until lists.childCount).map { lists.getChildAt(it) }
            .filter { it.visibility == View.VISIBLE && it is LinearLayout }
            .flatMap { g -> (0 until (g as ViewGroup).childCount).map { (g.getChildAt(it) as TextView).text.toString() } }
        // The not-answered list is shown first: student 1.
        assertEquals(listOf("1"), shownNames())
        view.findViewById<View>(R.id.tv_roll_call_ack_count).performClick()
        // Clicking the answered count switches the list to student 2.
        assertEquals(listOf("2"), shownNames())
        assertTrue(view.findViewById<View>(R.id.tv_roll_call).isEnabled)

        // again
        view.findViewById<View>(R.id.tv_roll_call).performClick()
        // Starting again returns to Start and keeps the 20 s picked last time.
        assertEquals(RollCallStatus.Start, room.rollCallStatus)
        assertEquals("Students answer within 20 s", text(R.id.tv_roll_call_time))

        // close
        view.findViewById<View>(R.id.iv_close).performClick()
        looper.idle()
        assertNull(room.supportFragmentManager.findFragmentByTag("rollCall"))
        // Closing removes the fragment and leaves no roll call going.
        assertFalse(liveRoom.toolBoxVM.isRollCallGoing)
    }
}
