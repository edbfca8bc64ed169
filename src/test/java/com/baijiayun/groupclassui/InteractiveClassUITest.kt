package com.baijiayun.groupclassui

import android.view.View
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.baijiayun.livecore.context.LPConstants
import com.baijiayun.livecore.models.LPSignEnterRoomModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class InteractiveClassUITest {

    @Test
    fun studentEntryOpensTheRoomWithoutTheTeacherParts() {
        val app = RuntimeEnvironment.getApplication()
        InteractiveClassUI.enterRoom(app, LPSignEnterRoomModel(42L, "Ann", "s1", "", -1, LPConstants.LPUserType.Student, "sign"))
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(InteractiveClassUI::class.java.name, intent.component!!.className)

        val room = Robolectric.buildActivity(InteractiveClassUI::class.java, intent).setup().get()
        assertEquals("s1", room.getLiveRoom().enterModel.userNumber)
        assertEquals("42", room.findViewById<TextView>(R.id.bjy_group_room_class_name).text.toString())
        assertEquals(View.VISIBLE, room.findViewById<View>(R.id.bjy_group_room_network).visibility)
        assertEquals(View.VISIBLE, room.findViewById<View>(R.id.bjy_group_room_study_mode).visibility)
        assertEquals(View.GONE, room.findViewById<View>(R.id.bjy_group_room_roll_call).visibility)
        assertEquals(View.GONE, room.findViewById<View>(R.id.bjy_group_room_add_page).visibility)
        assertEquals(View.GONE, room.findViewById<View>(R.id.bjy_group_room_ppt_tab_layer).visibility)
    }
}
