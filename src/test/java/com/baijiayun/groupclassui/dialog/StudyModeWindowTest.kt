/*
 * Tests the study-mode popup opened from the room's study-mode button. Rows are read from the
 * shadowed latest popup window and picked out by their tvMode label. Clicking a row switches
 * studyRoomVM's mode and closes the popup. The mode stream is collected from the start, so the
 * collected list shows each change studyRoomVM emits.
 */
package com.baijiayun.groupclassui.dialog

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.baijiayun.groupclassui.InteractiveClassUI
import com.baijiayun.groupclassui.R
import com.baijiayun.livecore.context.LPConstants
import com.baijiayun.livecore.context.LPConstants.StudyRoomMode
import com.baijiayun.livecore.models.LPSignEnterRoomModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class StudyModeWindowTest {

    @Test
    fun pickingAModeSwitchesTheRoomAndOnlyEnabledModesAreListed() {
        val app = RuntimeEnvironment.getApplication()
        InteractiveClassUI.enterRoom(app, LPSignEnterRoomModel(1L, "Ann", "s1", "", -1, LPConstants.LPUserType.Student, "sign"))
        val room = Robolectric.buildActivity(InteractiveClassUI::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val studyRoomVM = room.getLiveRoom().studyRoomVM
        val modes = mutableListOf<StudyRoomMode>()
        // The first value collected is the mode already in use, SelfStudy, ahead of any switch.
        studyRoomVM.observableOfStudyRoomMode.subscribe { modes.add(it) }

        fun openRows(): List<View> {
            room.findViewById<View>(R.id.bjy_group_room_study_mode).performClick()
            val list = shadowOf(app).latestPopupWindow.contentView as ViewGroup
            // Only children holding a tvMode view are rows; any other child of the content is
            // dropped.
            return (0 until list.childCount).map { list.getChildAt(it) }.filter { it.findViewById<View>(R.id.tvMode) != null }
        }
        fun label(row: View) = row.findViewById<TextView>(R.id.tvMode).text.toString()

        var rows = openRows()
        assertEquals(listOf("Tutor", "Discuss", "Self-study"), rows.map(::label))
        // Index 1 is Discuss.
        rows[1].performClick()
        assertFalse(shadowOf(app).latestPopupWindow.isShowing)
        assertEquals(StudyRoomMode.Discuss, studyRoomVM.studyRoomMode)

        // picking the mode in use closes the popup without a switch
        openRows()[1].performClick()
        // Only two entries: clicking Discuss again while it is in use emitted nothing.
        assertEquals(listOf(StudyRoomMode.SelfStudy, StudyRoomMode.Discuss), modes)

        // Disabling tutor mode drops its row, so index 1 now means Self-study.
        studyRoomVM.tutorModeEnabled = false
        rows = openRows()
        assertEquals(listOf("Discuss", "Self-study"), rows.map(::label))
        rows[1].performClick()
        assertEquals(StudyRoomMode.SelfStudy, studyRoomVM.studyRoomMode)
    }
}
