/*
 * Drives course-code redemption as student 502 of school 22. A blank code is turned away with a
 * toast and leaves no load state. A valid code brings up ChangeCourseSuccDialog and adds goods 313
 * to the student's course list. Redeeming the same code again, or an unknown code, ends in the
 * server's message as a toast.
 */
package com.cyneza.school.activity

import android.view.View
import com.cyneza.school.TestServer
import com.cyneza.school.TestServer.waitUntil
import com.cyneza.school.base.LoadState
import com.cyneza.school.bean.CourseData
import com.cyneza.school.dialog.ChangeCourseSuccDialog
import com.cyneza.school.repository.Api
import com.cyneza.school.util.ParamsMap
import com.cyneza.school.viewmodel.ChangeCourseViewModel
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ChangeCourseActivityTest {
    /**
     * Starts the server and sets the base URL when the test instance is built, before any activity
     * reads it.
     */
    init {
        TestServer.server
    }

    private fun ChangeCourseActivity.redeem(code: String) {
        findViewById<android.widget.EditText>(com.cyneza.school.R.id.et_course_code).setText(code)
        findViewById<View>(com.cyneza.school.R.id.tv_immediately_change).performClick()
    }

    /**
     * ViewModelProvider on the activity returns the ChangeCourseViewModel held in the activity's
     * store, the same one the screen uses.
     */
    private fun ChangeCourseActivity.state(): LoadState? =
        ViewModelProvider(this).get(ChangeCourseViewModel::class.java).loadState.value

    @Test
    fun aCodeIsRedeemedOnceForTheStudent() {
        logInAsStudent("13800138000", 502, 22, "王小红")
        val activity = Robolectric.buildActivity(ChangeCourseActivity::class.java).setup().get()

        activity.redeem("   ")
        assertEquals("请正确填写兑换码", ShadowToast.getTextOfLatestToast())
        // A null state shows that the blank code never set a load state in the view model.
        assertNull(activity.state())

        activity.redeem("GX-DRAMA-01")
        waitUntil { activity.supportFragmentManager.findFragmentByTag("CHANGE_COURSE") is ChangeCourseSuccDialog }
        val token = activity.getToken()
        // The course list is fetched straight from the API with the activity's token and school
        // 22: page 1, size 10.
        val courses = runBlocking {
            Api.get<CourseData>("course/list", ParamsMap().apply { put("studentId", 502); put("current", 1); put("size", 10) }, token, 22)
        }
        assertTrue(courses.data.records!!.any { it.goodsId == 313 })

        activity.redeem("GX-DRAMA-01")
        waitUntil { ShadowToast.getTextOfLatestToast() == "兑换码已被使用" }
        activity.redeem("NO-SUCH-CODE")
        waitUntil { ShadowToast.getTextOfLatestToast() == "兑换码不存在" }
    }
}
