/*
 * Tests InteractiveClassUI, the activity that enterRoom starts. Each test takes the started intent
 * from the shadow application and builds it into a resumed activity. The first test checks that a
 * student's room shows its name and hides teacher controls. The second joins two extra users
 * through TRTC sub-clouds and checks that the room's online list follows them in and out.
 * enterMediaRoom is shared with other test files that need working media.
 */
package com.baijiayun.groupclassui

import android.view.View
import app.rtc.trtc.TrtcRoomEngine
import brtc.engine.RtcEngine
import brtc.engine.RtcEngineTest
import com.cyneza.school.TestServer.waitUntil
import com.sun.net.httpserver.HttpServer
import com.tencent.trtc.TRTCCloudDef
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.baijiayun.livecore.context.LPConstants
import com.baijiayun.livecore.models.LPSignEnterRoomModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Enters a live room as a student with fresh media: an engine anew and a token service holding RtcEngineTest.DATA's grants. */
fun enterMediaRoom(roomId: Long, number: String, sign: String): Pair<ActivityController<InteractiveClassUI>, HttpServer> {
    // Destroying the singleton first keeps the next getInstance from returning an engine left over
    // from an earlier test.
    RtcEngine.destroy()
    val app = RuntimeEnvironment.getApplication()
    // The caller owns the returned server and must stop it, as the second test does with stop(0).
    val tokens = RtcEngineTest.startMedia(app)
    InteractiveClassUI.enterRoom(app, LPSignEnterRoomModel(roomId, "Ann", number, "", -1, LPConstants.LPUserType.Student, sign))
    // setup drives the activity to resumed and visible. The controller is returned so callers can
    // tear the activity down.
    return Robolectric.buildActivity(InteractiveClassUI::class.java, shadowOf(app).nextStartedActivity).setup() to tokens
}

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class InteractiveClassUITest {

    @Test
    fun studentEntryOpensTheRoomWithoutTheTeacherParts() {
        val app = RuntimeEnvironment.getApplication()
        InteractiveClassUI.enterRoom(app, LPSignEnterRoomModel(42L, "Ann", "s1", "", -1, LPConstants.LPUserType.Student, "sign"))
        val intent = shadowOf(app).nextStartedActivity
        // enterRoom must target this activity class.
        assertEquals(InteractiveClassUI::class.java.name, intent.component!!.className)

        val room = Robolectric.buildActivity(InteractiveClassUI::class.java, intent).setup().get()
        assertEquals("s1", room.getLiveRoom().enterModel.userNumber)
        // The room id 42 is what shows as the class name.
        assertEquals("42", room.findViewById<TextView>(R.id.bjy_group_room_class_name).text.toString())
        assertEquals(View.VISIBLE, room.findViewById<View>(R.id.bjy_group_room_network).visibility)
        assertEquals(View.VISIBLE, room.findViewById<View>(R.id.bjy_group_room_study_mode).visibility)
        // Roll call, add page and the tab layer are teacher controls and stay gone for a student.
        assertEquals(View.GONE, room.findViewById<View>(R.id.bjy_group_room_roll_call).visibility)
        assertEquals(View.GONE, room.findViewById<View>(R.id.bjy_group_room_add_page).visibility)
        assertEquals(View.GONE, room.findViewById<View>(R.id.bjy_group_room_ppt_tab_layer).visibility)
    }

    @Test
    fun trtcUsersAreToldApartByTheirIds() {
        val app = RuntimeEnvironment.getApplication()
        val (controller, tokens) = enterMediaRoom(7L, "2001", "tr")
        val liveRoom = controller.get().getLiveRoom()
        // The engine joins asynchronously. Waiting until the cloud has a room avoids reading a
        // null room into businessInfo below.
        waitUntil { (RtcEngine.getInstance(app).adapter.adaptee as? TrtcRoomEngine)?.engine?.cloud?.room != null }
        val cloud = (RtcEngine.getInstance(app).adapter.adaptee as TrtcRoomEngine).engine.cloud

        // two students join; TRTC's events carry the room's stream id as userId and the student as uid
        val students = listOf("2002", "2003").map { id ->
            cloud.createSubCloud().apply {
                enterRoom(TRTCCloudDef.TRTCParams().apply {
                    sdkAppId = 1400000001
                    userId = id
                    userSig = "sig"
                    // The JSON puts each sub-cloud in the main cloud's room as its group.
                    businessInfo = "{\"strGroupId\":\"${cloud.room}\"}"
                }, TRTCCloudDef.TRTC_APP_SCENE_LIVE)
            }
        }
        // Online users are matched by number, which must equal the userId each sub-cloud entered
        // with.
        waitUntil { liveRoom.onlineUsers.map { it.number }.containsAll(listOf("2002", "2003")) }
        students[0].exitRoom()
        // After one exitRoom only that user goes; 2003 must remain.
        waitUntil { liveRoom.onlineUsers.none { it.number == "2002" } }
        assertTrue(liveRoom.onlineUsers.any { it.number == "2003" })
        // The activity is torn down and the token server stopped so later tests start clean.
        controller.pause().stop().destroy()
        tokens.stop(0)
    }
}
