/*
 * Tests MyCourseActivity's paged course list for student 501 of school 21. The first page holds 10
 * courses, and a load-more brings the count to 12. A further load-more past the end sets
 * LoadState.EMPTY but keeps all 12 rows, and a refresh returns to 10. Learn buttons start
 * VideoActivity or LiveActivity with the row's CourseRecord. Both the change-course button and the
 * toolbar menu open ChangeCourseActivity. A second test swaps in a bad token: a failed later page
 * keeps the rows, and a failed first page shows the empty view.
 */
package com.cyneza.school.activity

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cyneza.school.R
import com.cyneza.school.TestServer
import com.cyneza.school.TestServer.waitUntil
import com.cyneza.school.base.LoadState
import com.cyneza.school.bean.CourseRecord
import com.cyneza.school.view.MenuToolbar
import com.cyneza.school.view.SwitchContentLayout
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MyCourseActivityTest {
    init {
        // Starts the server and sets the base URL before any activity is built.
        TestServer.server
    }

    @Test
    fun coursesArePagedAndLearnOpensTheLessonsOfTheirType() {
        logInAsStudent("13800138000", 501, 21, "王小明")
        val activity = Robolectric.buildActivity(MyCourseActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_my_course)
        // The adapter fills asynchronously after setup, so the test waits for the first page's 10
        // rows.
        waitUntil { list.adapter!!.itemCount == 10 }

        val refresh = activity.findViewById<SmartRefreshLayout>(R.id.course_smartRefresh)
        refresh.autoLoadMore()
        waitUntil { list.adapter!!.itemCount == 12 }
        // A page past the end keeps the rows, and a pull down goes back to the first page.
        refresh.autoLoadMore()
        waitUntil { activity.viewModel.getLoadState().value == LoadState.EMPTY }
        assertEquals(12, list.adapter!!.itemCount)
        // On EMPTY the content view stays visible, so an empty extra page does not hide the rows
        // already shown.
        assertEquals(View.VISIBLE, activity.findViewById<SwitchContentLayout>(R.id.course_switch).contentView.visibility)
        refresh.autoRefresh()
        waitUntil { list.adapter!!.itemCount == 10 }

        // Laid out only now, so that view holders exist for positions 0 and 7.
        list.layOut()
        val shadow = shadowOf(activity)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.tv_course_learn).performClick()
        val video = shadow.nextStartedActivity
        assertEquals(VideoActivity::class.java.name, video.component!!.className)
        // Row 0 is goods 301 and opens VideoActivity; row 7 is goods 308 and opens LiveActivity;
        // the course passes on as the "course" extra.
        assertEquals(301, (video.getSerializableExtra("course") as CourseRecord).goodsId)
        list.findViewHolderForAdapterPosition(7)!!.itemView.findViewById<View>(R.id.tv_course_learn).performClick()
        val live = shadow.nextStartedActivity
        assertEquals(LiveActivity::class.java.name, live.component!!.className)
        assertEquals(308, (live.getSerializableExtra("course") as CourseRecord).goodsId)

        activity.findViewById<View>(R.id.tv_change_course).performClick()
        assertEquals(ChangeCourseActivity::class.java.name, shadow.nextStartedActivity.component!!.className)
        activity.findViewById<MenuToolbar>(R.id.toolbar).menuView.performClick()
        assertEquals(ChangeCourseActivity::class.java.name, shadow.nextStartedActivity.component!!.className)
    }

    @Test
    fun aFailedPageKeepsTheRowsAndAFailedFirstPageShowsTheEmptyView() {
        logInAsStudent("13800138000", 501, 21, "王小明")
        val activity = Robolectric.buildActivity(MyCourseActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_my_course)
        val switch = activity.findViewById<SwitchContentLayout>(R.id.course_switch)
        waitUntil { list.adapter!!.itemCount == 10 }
        // With "Bearer expired" stored, the next page request fails, which shows the screen reads
        // the token from preferences when it requests.
        RuntimeEnvironment.getApplication().getSharedPreferences("token", Context.MODE_PRIVATE)
            .edit().putString("access_token", "Bearer expired").commit()
        val refresh = activity.findViewById<SmartRefreshLayout>(R.id.course_smartRefresh)
        refresh.autoLoadMore()
        waitUntil { activity.viewModel.getLoadState().value == LoadState.FAIL }
        // After a failed later page, the 10 rows and the content view stay.
        assertEquals(10, list.adapter!!.itemCount)
        assertEquals(View.VISIBLE, switch.contentView.visibility)
        refresh.autoRefresh()
        // A refresh with the same bad token fails on the first page, and the switch layout then
        // shows emptyView and hides contentView.
        waitUntil { switch.emptyView.visibility == View.VISIBLE }
        assertEquals(View.GONE, switch.contentView.visibility)
    }
}
