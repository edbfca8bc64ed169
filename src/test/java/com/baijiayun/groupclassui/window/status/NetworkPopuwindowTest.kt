package com.baijiayun.groupclassui.window.status

import android.os.Looper
import android.view.View
import brtc.engine.RtcEngine
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.baijiayun.groupclassui.InteractiveClassUI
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

        assertEquals("- -", text(R.id.window_network_video_up_link_value))
        assertEquals("- -", text(R.id.window_network_loss_rate_down_link_value))

        // the figures come from the media engine's statistics
        val engine = RtcEngine.getInstance(app).adapter.internalListener
        fun stats(upVideo: Int, loss: Int) = BRTCStatistics().apply {
            upLoss = loss
            downLoss = 2
            localStatistics = arrayListOf(BRTCStatistics.LocalStatsItem().apply { videoBitrate = upVideo; audioBitrate = 48 })
            remoteStatistics = arrayListOf(1000 to 40, 234 to 24).mapTo(ArrayList()) { (v, a) ->
                BRTCStatistics.RemoteStatsItem().apply { videoBitrate = v; audioBitrate = a } }
        }
        engine.onStatistics(stats(800, 1))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("800.00kbps", text(R.id.window_network_video_up_link_value))
        assertEquals("48.00kbps", text(R.id.window_network_audio_up_link_value))
        assertEquals("1.00%", text(R.id.window_network_loss_rate_up_link_value))
        assertEquals("1234.00kbps", text(R.id.window_network_video_down_link_value))
        assertEquals("64.00kbps", text(R.id.window_network_audio_down_link_value))
        assertEquals("2.00%", text(R.id.window_network_loss_rate_down_link_value))

        // a video figure of -1 blanks both bitrates of its link
        room.getLiveRoom().updateLinkStats(LiveRoom.LinkStats(-1.0, 48.0, -1.0, 1234.5, 64.25, 2.5))
        assertEquals("- -", text(R.id.window_network_audio_up_link_value))
        assertEquals("- -", text(R.id.window_network_loss_rate_up_link_value))
        assertEquals("1234.50kbps", text(R.id.window_network_video_down_link_value))
        assertEquals("2.50%", text(R.id.window_network_loss_rate_down_link_value))
    }
}
