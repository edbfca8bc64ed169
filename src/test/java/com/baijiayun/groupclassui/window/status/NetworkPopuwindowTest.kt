/*
 * Tests the network popup opened from the room's network button. It shows up and down video and
 * audio bitrates and loss rates, with '- -' where a figure is missing. The first test feeds
 * statistics into the adapter's internal listener and then calls LiveRoom.updateLinkStats
 * directly. The second runs real local and remote media and checks that each LinkStats handed on
 * through observableOfLinkStats counts every stream once. Figures go from engine statistics into
 * LinkStats and then into the popup's text views with two decimals.
 */
package com.baijiayun.groupclassui.window.status

import android.os.Looper
import android.view.View
import brtc.adapter.BRTCAdapter
import brtc.engine.RtcEngine
import brtc.engine.RtcEngineTest
import org.jaltavia.sdk.model.input.BRTCSendAudioConfig
import org.jaltavia.sdk.model.input.BRTCSendVideoConfig
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.baijiayun.groupclassui.InteractiveClassUI
import com.baijiayun.groupclassui.enterMediaRoom
import com.baijiayun.groupclassui.R
import com.baijiayun.livecore.context.LPConstants
import com.baijiayun.livecore.models.LPSignEnterRoomModel
import com.baijiayun.livecore.wrapper.LiveRoom
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import rtc.brtc.engine.model.output.BRTCStatistics

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class NetworkPopuwindowTest {

    @Test
    fun showsTheRoomsLinkFiguresAndDashesWithoutThem() {
        val app = RuntimeEnvironment.getApplication()
        InteractiveClassUI.enterRoom(app, LPSignEnterRoomModel(1L, "Ann", "s1", "", -1, LPConstants.LPUserType.Student, "sign"))
        val room = Robolectric.buildActivity(InteractiveClassUI::class.java, shadowOf(app).nextStartedActivity).setup().get()
        room.findViewById<View>(R.id.bjy_group_room_network).performClick()
        val popup = shadowOf(app).latestPopupWindow
        assertTrue(popup.isShowing)
        val content = popup.contentView
        fun text(id: Int) = content.findViewById<TextView>(id).text.toString()

        // Before any statistics arrive, the fields show the dash.
        assertEquals("- -", text(R.id.window_network_video_up_link_value))
        assertEquals("- -", text(R.id.window_network_loss_rate_down_link_value))

        // the figures come from the media engine's statistics
        val engine = RtcEngine.getInstance(app).adapter.internalListener
        fun stats(upVideo: Int, loss: Int) = BRTCStatistics().apply {
            upLoss = loss
            downLoss = 2
            localStatistics = arrayListOf(BRTCStatistics.LocalStatsItem().apply { videoBitrate = upVideo; audioBitrate = 48 })
            // Two remote streams: video 1000 and 234, audio 40 and 24.
            remoteStatistics = arrayListOf(1000 to 40, 234 to 24).mapTo(ArrayList()) { (v, a) ->
                BRTCStatistics.RemoteStatsItem().apply { videoBitrate = v; audioBitrate = a } }
        }
        engine.onStatistics(stats(800, 1))
        // The figures reach the views through a main-thread post, so the looper must be idled
        // first.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("800.00kbps", text(R.id.window_network_video_up_link_value))
        assertEquals("48.00kbps", text(R.id.window_network_audio_up_link_value))
        // upLoss 1 shows as 1.00%.
        assertEquals("1.00%", text(R.id.window_network_loss_rate_up_link_value))
        // Down video is the sum of the remote streams: 1000 + 234 = 1234.
        assertEquals("1234.00kbps", text(R.id.window_network_video_down_link_value))
        // Down audio is 40 + 24 = 64.
        assertEquals("64.00kbps", text(R.id.window_network_audio_down_link_value))
        assertEquals("2.00%", text(R.id.window_network_loss_rate_down_link_value))

        // a video figure of -1 blanks both bitrates of its link
        room.getLiveRoom().updateLinkStats(LiveRoom.LinkStats(-1.0, 48.0, -1.0, 1234.5, 64.25, 2.5))
        // 48 was given for up audio, yet the dash shows.
        assertEquals("- -", text(R.id.window_network_audio_up_link_value))
        assertEquals("- -", text(R.id.window_network_loss_rate_up_link_value))
        // Down values keep two decimals: 1234.5 shows as 1234.50 and 2.5 as 2.50%.
        assertEquals("1234.50kbps", text(R.id.window_network_video_down_link_value))
        assertEquals("2.50%", text(R.id.window_network_loss_rate_down_link_value))
    }

    @Test
    fun theEnginesFiguresCountEachStreamOnce() {
        val app = RuntimeEnvironment.getApplication()
        // The shared helper backs the room with a fresh engine and a token server, both stopped at
        // the end.
        val (controller, tokens) = enterMediaRoom(8L, "1001", "br")
        val room = controller.get()
        val handedOn = mutableListOf<LiveRoom.LinkStats>()
        room.getLiveRoom().observableOfLinkStats.subscribe { handedOn.add(it) }
        // Only the bitrate differs between the two senders.
        fun video(kbps: Int) = BRTCSendVideoConfig().apply {
            resolution = BRTCSendVideoConfig.Resolution(640, 360)
            fps = 15
            bitrate = kbps
        }

        // the student sends camera and microphone at 400/32; a classmate sends only a camera at 300
        val rtc = RtcEngine.getInstance(app)
        // These 400 kbps video and 32 audio settings are what the up-link figures must show.
        rtc.setVideoEncoderConfiguration(video(400))
        rtc.setAudioEncoderConfiguration(BRTCSendAudioConfig().apply { bitrate = 32 })
        rtc.startLocalPreview(rtc.createRenderView(app))
        rtc.muteLocalVideoStream(false)
        rtc.muteLocalAudioStream(false)
        // A second adapter joins room 8 under another user and sends the only remote camera.
        val classmate = BRTCAdapter(app)
        // The classmate's events go into throwaway lists.
        classmate.setEventHandler(RtcEngineTest.recorder(ArrayList(), ArrayList()))
        classmate.joinRoom(RtcEngineTest.config(app, "bp", "8"))
        classmate.setLocalVideoConfig(video(300))
        classmate.setLocalView(classmate.createRenderView(app))
        classmate.startLocalPreview()
        classmate.muteLocalVideo(false)

        room.findViewById<View>(R.id.bjy_group_room_network).performClick()
        val content = shadowOf(app).latestPopupWindow.contentView
        fun text(id: Int) = content.findViewById<TextView>(id).text.toString()
        // the stand-in reports each stream every second, the engine hands its figures on every 2 s
        // (the engines' delayed posts come due as the wait moves the clock)
        RtcEngineTest.await({ "figures" }) {
            // The wait ends only after at least two hand-ons carry both video figures, including
            // the last. The loop below then covers repeated hand-ons.
            handedOn.count { it.upVideoKbps > 0 && it.downVideoKbps > 0 } >= 2 && handedOn.last().let { it.upVideoKbps > 0 && it.downVideoKbps > 0 }
        }
        // however many reports came in between, every hand-on counts each stream once
        for (figures in handedOn) {
            // Each figure is either -1 or the single stream's rate. A hand-on that added up
            // several reports, such as 800 for two video reports, fails here.
            assertTrue(figures.upVideoKbps in listOf(-1.0, 400.0) && figures.upAudioKbps in listOf(-1.0, 0.0, 32.0) && figures.downVideoKbps in listOf(-1.0, 300.0))
        }
        assertEquals("400.00kbps", text(R.id.window_network_video_up_link_value))
        assertEquals("32.00kbps", text(R.id.window_network_audio_up_link_value))
        assertEquals("300.00kbps", text(R.id.window_network_video_down_link_value))
        // The classmate sends no audio, so down audio is 0 and shows as 0.00kbps rather than the
        // dash.
        assertEquals("0.00kbps", text(R.id.window_network_audio_down_link_value))
        // The classmate is released and the activity torn down before the token server stops.
        classmate.release()
        controller.pause().stop().destroy()
        tokens.stop(0)
    }
}
