/*
 * Tests LiveActivity opened with a CourseRecord for goods 312, whose lessons come from the server.
 * Rows take their look from each lesson's state, and a replay row opens PlayBackSActivity. A live
 * row checks the school's arrears on each tap, then either starts InteractiveClassUI or registers
 * a signed room with LiveSDKWithUI. A school in arrears gets a toast instead. One test also joins
 * a second engine as the teacher and follows the room's users and link statistics until both sides
 * leave.
 */
package com.cyneza.school.activity

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.jaltavia.engine.BrtcEngine
import app.util.RequestSigner
import brtc.adapter.BRTCAdapter
import brtc.engine.RtcEngine
import brtc.engine.RtcEngineTest
import com.baijiayun.groupclassui.InteractiveClassUI
import com.baijiayun.livecore.wrapper.LiveRoom
import com.baijiayun.live.ui.LiveSDKWithUI
import com.cyneza.school.PlayBackSActivity
import com.cyneza.school.R
import com.cyneza.school.TestServer
import com.cyneza.school.TestServer.waitUntil
import com.cyneza.school.adapter.LiveAdapter
import com.cyneza.school.bean.CourseRecord
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
class LiveActivityTest {
    init {
        TestServer.server
    }

    /**
     * Builds the activity from an intent carrying the "course" extra. It waits for the lessons,
     * which arrive asynchronously, then lays the list out so view holders exist for row().
     */
    private fun open(goodsId: Int): Pair<LiveActivity, RecyclerView> {
        val activity = Robolectric.buildActivity(LiveActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), LiveActivity::class.java)
                .putExtra("course", CourseRecord("Live", 67, goodsId, "", ""))).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // The wait is on the adapter's count, which fills before any layout happens.
        waitUntil { list.adapter!!.itemCount > 0 }
        return activity to list.layOut()
    }

    /**
     * Throws through !! when the position has no view holder, as happens before layOut.
     */
    private fun RecyclerView.row(position: Int) = findViewHolderForAdapterPosition(position)!!.itemView

    @Test
    fun lessonsAreStyledByStatusAndAReplayOpensItsPage() {
        logInAsStudent("13800138000", 501, 21, "王小明")
        val (activity, list) = open(312)
        // Goods 312 gives five lessons: row 0 shows the replay text, row 1 the no-replay text, row
        // 2 the rv_live button and row 4 the rv_live_not_play layout.
        assertEquals(5, list.adapter!!.itemCount)
        assertEquals(activity.getString(R.string.replay), list.row(0).findViewById<TextView>(R.id.tv_live_state).text.toString())
        assertEquals(activity.getString(R.string.unReplay), list.row(1).findViewById<TextView>(R.id.tv_live_state).text.toString())
        assertEquals(View.VISIBLE, list.row(2).findViewById<View>(R.id.rv_live).visibility)
        assertEquals(View.VISIBLE, list.row(4).findViewById<View>(R.id.rv_live_not_play).visibility)
        // a row recycled from a live lesson shows an ended lesson's replay icon, and no live button
        val recycled = list.findViewHolderForAdapterPosition(2) as LiveAdapter.ViewHolder
        (list.adapter as LiveAdapter).onBindViewHolder(recycled, 0)
        assertEquals(View.VISIBLE, recycled.videoView.visibility)
        assertEquals(View.GONE, recycled.liveLayout.visibility)

        list.row(0).findViewById<View>(R.id.iv_video).performClick()
        val replay = shadowOf(activity).nextStartedActivity
        assertEquals(PlayBackSActivity::class.java.name, replay.component!!.className)
        // The webUrl extra is passed on unchanged and loaded by the replay page's WebView.
        assertEquals("https://live.media.example/playback/21051001", replay.getStringExtra("webUrl"))
        val page = Robolectric.buildActivity(PlayBackSActivity::class.java, replay).setup().get()
        assertEquals("https://live.media.example/playback/21051001",
            shadowOf(page.findViewById<android.webkit.WebView>(R.id.mWebView)).lastLoadedUrl)
    }

    @Test
    fun eachTapChecksArrearsOnceAndEntersItsOwnSignedRoom() {
        logInAsStudent("13800138000", 501, 21, "王小明")
        val (activity, list) = open(312)
        val shadow = shadowOf(activity)
        list.row(2).findViewById<View>(R.id.rv_live).performClick()
        waitUntil { shadow.peekNextStartedActivity() != null }
        assertEquals(InteractiveClassUI::class.java.name, shadow.nextStartedActivity.component!!.className)

        // The count is taken first so the wait can tell when exactly one entry has been added.
        val before = LiveSDKWithUI.getEntries().size
        list.row(3).findViewById<View>(R.id.rv_live).performClick()
        waitUntil { LiveSDKWithUI.getEntries().size == before + 1 }
        val room = LiveSDKWithUI.getEntries().last()
        assertEquals(21051005L, room.roomId)
        assertEquals("王小明", room.userName)
        // The sign must equal RequestSigner.sign over the room id as a string, the student name
        // and student id 501.
        assertEquals(RequestSigner.sign("21051005", "王小明", 501), room.sign)
        // Row 3 goes through LiveSDKWithUI and starts no activity.
        assertNull(shadow.nextStartedActivity)

        // A second tap on row 2 starts an activity again and adds no LiveSDKWithUI entry, so each
        // row keeps to its own path.
        list.row(2).findViewById<View>(R.id.rv_live).performClick()
        waitUntil { shadow.peekNextStartedActivity() != null }
        shadow.nextStartedActivity
        assertEquals(before + 1, LiveSDKWithUI.getEntries().size)
        // The second tap started only one activity.
        assertNull(shadow.nextStartedActivity)
    }

    @Test
    fun theEnteredRoomStaysUpThroughItsMediaEventsAndLeave() {
        // Clears any RtcEngine kept from an earlier test before the media setup below.
        RtcEngine.destroy()
        // the school list stores the student's English name where there is one
        logInAsStudent("13800138000", 501, 21, "Tom")
        val app = RuntimeEnvironment.getApplication()
        // The media setup gets the server's base URL without its trailing slash.
        RtcEngineTest.setUpMedia(app, TestServer.server.baseUrl().removeSuffix("/"))
        val (activity, list) = open(312)
        list.row(2).findViewById<View>(R.id.rv_live).performClick()
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val controller = Robolectric.buildActivity(InteractiveClassUI::class.java, shadowOf(activity).nextStartedActivity).setup()
        val liveRoom = controller.get().getLiveRoom()
        val links = mutableListOf<LiveRoom.LinkStats>()
        // Collects every LinkStats the room publishes from this point on.
        liveRoom.observableOfLinkStats.subscribe { links.add(it) }

        // the teacher joins and sends camera and microphone; the room's events come to the main thread
        val teacherEvents = CopyOnWriteArrayList<String>()
        // A second adapter joins as "teacher-21051003" with its own event recorder, apart from the
        // student's engine.
        val teacher = BRTCAdapter(app)
        teacher.setEventHandler(RtcEngineTest.recorder(teacherEvents, ArrayList()))
        teacher.joinRoom(RtcEngineTest.config(app, "teacher-21051003", "21051003"))
        // Waits until the teacher's handler records the student's join before any media is sent.
        RtcEngineTest.awaitEvent(teacherEvents, "onUserJoined[501, 501]")
        teacher.setLocalView(teacher.createRenderView(app))
        teacher.startLocalPreview()
        teacher.muteLocalVideo(false)
        teacher.muteLocalAudio(false)
        // (the statistics' delayed posts come due as the wait moves the clock)
        RtcEngineTest.await({ "the teacher in the room" }) {
            // Passes once user number 901 is online and a link sample shows video and audio
            // download rates both above zero.
            liveRoom.onlineUsers.any { it.number == "901" } && links.any { it.downVideoKbps > 0 && it.downAudioKbps > 0 }
        }

        teacher.leaveRoom()
        // After the teacher leaves, 901 must drop out of onlineUsers.
        waitUntil { liveRoom.onlineUsers.none { it.number == "901" } }
        teacher.release()
        // Keeps the underlying BrtcEngine client so that its action log can still be read after
        // the activity is destroyed.
        val client = (RtcEngine.getInstance(app).adapter.adaptee as BrtcEngine).client
        // Pausing, stopping and destroying the activity in that order must make the room leave,
        // which appears as a leaveRoom action log.
        controller.pause().stop().destroy()
        waitUntil { client.actionLogs.any { it.contains("\"action\":\"leaveRoom\"") } }
        // the leave event follows the leave's action log
        Thread.sleep(200)
        // Idling the main looper after the sleep runs the leave event's callbacks before the test
        // ends.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aSchoolInArrearsIsKeptOutOfTheRoom() {
        // Student 502 of school 22 is the school in arrears here, so the tap shows the toast and
        // starts nothing.
        logInAsStudent("13800138000", 502, 22, "王小红")
        val (activity, list) = open(312)
        list.row(2).findViewById<View>(R.id.rv_live).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("校区直播课已欠费,限制进入直播间,请催促校区充值", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
