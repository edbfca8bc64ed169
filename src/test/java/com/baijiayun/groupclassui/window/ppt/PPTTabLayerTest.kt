/*
 * Tests PPTTabLayer, the tab strip shown over the room's PPT windows while one of them is
 * maximised in sync. A teacher adds pages, switches tabs, toggles full screen, closes a tab and
 * returns to sync. After every step the test checks the layer's visibility and each PPTWindow's
 * state. Windows are read in order as children of the container, and tabs as children of the title
 * container. Index i in both therefore means the same page. A student gets no tabs.
 */
package com.baijiayun.groupclassui.window.ppt

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.baijiayun.groupclassui.InteractiveClassUI
import com.baijiayun.groupclassui.R
import com.baijiayun.livecore.context.LPConstants
import com.baijiayun.livecore.models.LPSignEnterRoomModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class PPTTabLayerTest {

    private fun room(type: LPConstants.LPUserType): InteractiveClassUI {
        val app = RuntimeEnvironment.getApplication()
        InteractiveClassUI.enterRoom(app, LPSignEnterRoomModel(1L, "Tom", "t1", "", -1, type, "sign"))
        return Robolectric.buildActivity(InteractiveClassUI::class.java, shadowOf(app).nextStartedActivity).setup().get()
    }

    @Test
    @Config(qualifiers = "w90dp-h400dp") // narrower than the 100dp the tab strip leaves free
    fun teacherSwitchesClosesGoesFullAndBackToSync() {
        val room = room(LPConstants.LPUserType.Teacher)
        val layer = room.findViewById<PPTTabLayer>(R.id.bjy_group_room_ppt_tab_layer)
        val windows = room.findViewById<LinearLayout>(R.id.bjy_group_room_ppt_container)
        fun window(i: Int) = windows.getChildAt(i) as PPTWindow
        fun tabs(): List<View> = layer.findViewById<ViewGroup>(R.id.window_titled_title_container).let { c -> (0 until c.childCount).map { c.getChildAt(it) } }
        fun title(tab: View) = tab.findViewById<TextView>(R.id.tv_title).text.toString()

        // one maximised window needs no tabs
        assertTrue(window(0).isMaxInSync)
        assertEquals(View.GONE, layer.visibility)
        // Each click adds one page window. The button is there because this room belongs to a
        // teacher.
        room.findViewById<View>(R.id.bjy_group_room_add_page).performClick()
        room.findViewById<View>(R.id.bjy_group_room_add_page).performClick()
        assertEquals(View.VISIBLE, layer.visibility)
        // Three windows give three tabs, with the whiteboard first.
        assertEquals(listOf("Whiteboard", "Page 1", "Page 2"), tabs().map(::title))
        // Even on a screen this narrow, every tab must get a positive width instead of collapsing
        // to zero.
        assertTrue(tabs().all { it.layoutParams.width > 0 })
        // New pages stay hidden behind the maximised whiteboard.
        assertEquals(View.GONE, window(1).visibility)

        // switch
        tabs()[1].performClick()
        // Clicking a tab moves the maximised state to that window and hides the one that held it.
        assertTrue(window(1).isMaxInSync)
        assertEquals(View.VISIBLE, window(1).visibility)
        assertEquals(View.GONE, window(0).visibility)

        // full screen and back
        layer.findViewById<View>(R.id.window_titled_max_in_full_layer).performClick()
        assertTrue(window(1).isMaxInFull)
        // Full screen hides the room's status bar. The layer's sync button becomes invisible, not
        // gone, so it keeps its space.
        assertEquals(View.GONE, room.findViewById<View>(R.id.bjy_group_room_status_bar).visibility)
        assertEquals(View.INVISIBLE, layer.findViewById<View>(R.id.window_titled_max_in_sync_layer).visibility)
        layer.findViewById<View>(R.id.window_titled_max_in_full_layer).performClick()
        assertTrue(window(1).isMaxInSync)
        // A second click on the full-screen button returns the window to sync and brings the
        // status bar back.
        assertEquals(View.VISIBLE, room.findViewById<View>(R.id.bjy_group_room_status_bar).visibility)

        // closing the maximised window hands the max state to the last other tab
        tabs()[1].findViewById<View>(R.id.iv_close).performClick()
        // Closing a tab removes its window from the container.
        assertEquals(2, windows.childCount)
        assertEquals(listOf("Whiteboard", "Page 2"), tabs().map(::title))
        // After the removal, index 1 is Page 2.
        assertTrue(window(1).isMaxInSync)

        // back to sync: nothing maximised, every window with its own title, no tabs
        layer.findViewById<View>(R.id.window_titled_max_in_sync_layer).performClick()
        assertEquals(View.GONE, layer.visibility)
        assertEquals(View.VISIBLE, window(0).visibility)
        assertEquals(View.VISIBLE, window(1).visibility)
        // Both remaining windows are visible and neither is maximised.
        assertTrue(!window(0).isMaxInSync && !window(1).isMaxInSync)
    }

    @Test
    fun studentGetsNoTabs() {
        val room = room(LPConstants.LPUserType.Student)
        val layer = room.findViewById<PPTTabLayer>(R.id.bjy_group_room_ppt_tab_layer)
        (room.findViewById<LinearLayout>(R.id.bjy_group_room_ppt_container).getChildAt(0) as PPTWindow).maxInSync()
        assertEquals(0, layer.childCount)
        assertEquals(View.GONE, layer.visibility)
    }
}
