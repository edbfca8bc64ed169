/*
 * Tests NoteDialog in two roles. One is the leave confirmation the room shows under the tag
 * leaveRoom. The other is a freestanding dialog whose buttons report the checkbox state to
 * listeners. Each test enters a room as a student so there is a fragment manager to show the
 * dialog in. The main looper is idled after clicks and show calls because fragment transactions
 * run only when it drains.
 */
package com.baijiayun.groupclassui.dialog

import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.baijiayun.groupclassui.InteractiveClassUI
import com.baijiayun.groupclassui.R
import com.baijiayun.livecore.context.LPConstants
import com.baijiayun.livecore.models.LPSignEnterRoomModel
import org.robolectric.RuntimeEnvironment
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

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class NoteDialogTest {

    private fun room(): InteractiveClassUI {
        val app = RuntimeEnvironment.getApplication()
        InteractiveClassUI.enterRoom(app, LPSignEnterRoomModel(1L, "Ann", "s1", "", -1, LPConstants.LPUserType.Student, "sign"))
        return Robolectric.buildActivity(InteractiveClassUI::class.java, shadowOf(app).nextStartedActivity).setup().get()
    }

    @Test
    fun leavingAsksFirstAndLeavesOnConfirm() {
        val room = room()
        room.findViewById<View>(R.id.bjy_group_room_leave).performClick()
        // The dialog is added by a fragment transaction, which must run before findFragmentByTag
        // can find it.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = room.supportFragmentManager.findFragmentByTag("leaveRoom") as NoteDialog
        val view = dialog.requireView()
        assertEquals(room.getString(R.string.bjy_group_room_leave_confirm), view.findViewById<TextView>(R.id.tvMainText).text.toString())
        // The leave prompt shows no checkbox.
        assertEquals(View.GONE, view.findViewById<View>(R.id.checkbox).visibility)
        assertFalse(room.isFinishing)
        view.findViewById<View>(R.id.tvPositive).performClick()
        // Confirming finishes the activity.
        assertTrue(room.isFinishing)
    }

    @Test
    fun buttonsReportTheCheckboxAndDismiss() {
        val room = room()
        val answers = mutableListOf<Boolean?>()
        // One listener serves both buttons, so answers records values in click order.
        val listener = object : NoteDialog.OnClickListener {
            override fun onClick(dialog: NoteDialog, isCheckboxChecked: Boolean?) {
                answers.add(isCheckboxChecked)
            }
        }
        fun show() = NoteDialog().apply {
            assistantText = "Don't ask again"
            positiveText = "Yes"
            onPositiveClickListener = listener
            onNegativeClickListener = listener
            show(room.supportFragmentManager, "note")
            // Idling commits the show, so requireView works straight after show returns.
            shadowOf(Looper.getMainLooper()).idle()
        }

        var dialog = show()
        assertEquals("Yes", dialog.requireView().findViewById<TextView>(R.id.tvPositive).text.toString())
        dialog.requireView().findViewById<CheckBox>(R.id.checkbox).isChecked = true
        dialog.requireView().findViewById<View>(R.id.tvPositive).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The positive click dismisses the dialog, so the tag no longer finds a fragment.
        assertNull(room.supportFragmentManager.findFragmentByTag("note"))

        dialog = show()
        // setText on a dialog already shown updates the positive button's label.
        dialog.setText("Sure")
        assertEquals("Sure", dialog.requireView().findViewById<TextView>(R.id.tvPositive).text.toString())
        dialog.requireView().findViewById<View>(R.id.tvNegative).performClick()
        // The ticked positive click gives true. The negative click gives null, not false, even
        // though this dialog's checkbox is also shown.
        assertEquals(listOf(true, null), answers)
    }
}
