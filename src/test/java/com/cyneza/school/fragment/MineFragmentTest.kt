/*
 * Checks the mine tab after login: it fills the mobile number, name and version, and each row
 * opens its screen. Row clicks are read back one at a time from the activity's started intents,
 * together with the extras some screens carry. The club row instead switches the activity to the
 * club tab.
 */
package com.cyneza.school.fragment

import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import com.cyneza.school.GiraffeSchoolActivity
import com.cyneza.school.R
import com.cyneza.school.TestServer
import com.cyneza.school.TestServer.waitUntil
import com.cyneza.school.activity.SchoolActivity
import com.cyneza.school.bean.SchoolDataItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MineFragmentTest {

    @Test
    fun mineTabShowsTheStoredStudentAndItsRowsOpenTheirScreens() {
        TestServer.server
        TestServer.logIn("13800138000", 21, 501, "Tom")
        val activity = Robolectric.buildActivity(GiraffeSchoolActivity::class.java).setup().get()
        activity.showTab(GiraffeSchoolActivity.TAB_MINE)
        // Tab fragments are found by tag, and the mine tab is tagged 'tab3'.
        val mine = activity.supportFragmentManager.findFragmentByTag("tab3")!!.requireView()
        val mobile = mine.findViewById<TextView>(R.id.tv_mobile)
        // The profile fields are filled later, so the test waits for the mobile number first.
        waitUntil { mobile.text.toString() == "13800138000" }
        assertEquals("Tom", mine.findViewById<TextView>(R.id.tv_name).text.toString())
        assertEquals("版本 1.0.0", mine.findViewById<TextView>(R.id.tv_version).text.toString())

        // Clicks a row and returns the intent it started. That intent is taken off the shadow's
        // queue, so each call sees only its own row's intent.
        fun opened(row: Int): android.content.Intent {
            mine.findViewById<View>(row).performClick()
            return shadowOf(activity).nextStartedActivity
        }
        assertEquals(SchoolActivity::class.java.name, opened(R.id.lin_school).component!!.className)
        assertEquals("com.cyneza.school.activity.MyCourseActivity", opened(R.id.lin_my_course).component!!.className)
        opened(R.id.lin_more).let {
            assertEquals("com.cyneza.school.activity.MoreActivity", it.component!!.className)
            // The 'more' screen gets the student as a SchoolDataItem, whose id matches the 501
            // used at login.
            assertEquals(501, (it.getSerializableExtra("data") as SchoolDataItem).id)
        }
        opened(R.id.ll_person).let {
            assertEquals("com.cyneza.school.activity.PersonalActivity", it.component!!.className)
            // This extra's name is expected to differ from the 'Tom' shown in tv_name.
            assertEquals("王小明", (it.getSerializableExtra("personal") as SchoolDataItem).name)
        }
        // The club row starts no screen; it checks the club radio button and shows the 'tab1'
        // fragment.
        mine.findViewById<View>(R.id.lin_my_club).performClick()
        assertTrue(activity.findViewById<RadioButton>(R.id.rb_club).isChecked)
        assertTrue(activity.supportFragmentManager.findFragmentByTag("tab1")!!.isVisible)
    }
}
