/*
 * Exercises the main activity's home tab against the test server. Banners, the notice ticker and
 * the schedule list fill from the server; pull-up appends a page and pull-down fetches the first
 * page again. A second test logs in for another school and sees its own counts. It then stores a
 * refused token, so a refresh shows the empty view, finishes the activity and starts the login
 * screen. The third test drives ScheduleViewModel directly to check that an overlapping refresh
 * and load-more still replace and append.
 */
package com.cyneza.school.fragment

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.cyneza.school.GiraffeSchoolActivity
import com.cyneza.school.R
import com.cyneza.school.TestServer
import com.cyneza.school.TestServer.waitUntil
import com.cyneza.school.activity.LoginActivity
import com.cyneza.school.util.ParamsMap
import com.cyneza.school.viewmodel.ScheduleViewModel
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.ms.banner.Banner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class IndexFragmentTest {

    @Test
    fun homeShowsBannersNoticesAndScheduleAndPullsPageIt() {
        TestServer.server
        TestServer.logIn("13800138000", 21, 501, "Tom")
        val activity = Robolectric.buildActivity(GiraffeSchoolActivity::class.java).setup().get()
        // The Banner's first child is its ViewPager2, whose adapter count is the number of
        // banners.
        val banners = (activity.findViewById<Banner>(R.id.banner).getChildAt(0) as ViewPager2).adapter!!
        val ticker = activity.findViewById<RecyclerView>(R.id.nRecyclerView).adapter!!
        val schedule = activity.findViewById<RecyclerView>(R.id.mRecyclerView).adapter!!
        val refresh = activity.findViewById<TwinklingRefreshLayout>(R.id.mRefreshLayout)
        // All three lists load in the background; for school 21 the first schedule page holds 10
        // items.
        waitUntil { banners.itemCount == 2 && ticker.itemCount > 0 && schedule.itemCount == 10 }

        // Loading more appends the second page of 3 items, so the list grows from 10 to 13.
        refresh.startLoadMore()
        waitUntil { schedule.itemCount == 13 }
        // A refresh replaces the list with the first page again, so it goes back to 10 rather than
        // growing to 23.
        refresh.startRefresh()
        waitUntil { schedule.itemCount == 10 }

        activity.findViewById<TextView>(R.id.tv_notice).performClick()
        // Each click starts a screen, read back from the shadow's next started intent, which takes
        // it off the queue.
        assertEquals("com.cyneza.school.activity.NoticeActivity", shadowOf(activity).nextStartedActivity.component!!.className)
        activity.findViewById<View>(R.id.rv_notify).performClick()
        assertEquals("com.cyneza.school.activity.NotifyActivity", shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun eachSchoolHasItsBannersAndARefusedTokenShowsTheEmptyViewAndGoesBackToLogin() {
        TestServer.server
        TestServer.logIn("13800138000", 22, 502, "王小红")
        val activity = Robolectric.buildActivity(GiraffeSchoolActivity::class.java).setup().get()
        val banners = (activity.findViewById<Banner>(R.id.banner).getChildAt(0) as ViewPager2).adapter!!
        val schedule = activity.findViewById<RecyclerView>(R.id.mRecyclerView).adapter!!
        waitUntil { schedule.itemCount == 3 && banners.itemCount == 1 }
        // With data present, the empty view stays invisible.
        assertEquals(View.INVISIBLE, activity.findViewById<View>(R.id.viewEmpty).visibility)

        // Replaces the stored token with one the server refuses, so the next request fails.
        RuntimeEnvironment.getApplication().getSharedPreferences("token", Context.MODE_PRIVATE)
            .edit().putString("access_token", "Bearer expired").commit()
        activity.findViewById<TwinklingRefreshLayout>(R.id.mRefreshLayout).startRefresh()
        // The refusal both shows the empty view and finishes the activity, and the login screen is
        // started next.
        waitUntil { activity.isFinishing && activity.findViewById<View>(R.id.viewEmpty).visibility == View.VISIBLE }
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun aRefreshAndALoadMoreInFlightTogetherEachKeepTheirOwnKind() {
        TestServer.server
        val token = TestServer.logIn("13800138000", 21, 501, "Tom")
        val model = ScheduleViewModel()
        val sizes = mutableListOf<Int>()
        // Records the size of each list the model publishes, in order; observeForever needs no
        // lifecycle owner.
        model.schedules.observeForever { sizes.add(it.size) }
        // Paging params: page n, 10 per page, for student 501.
        fun page(n: Int) = ParamsMap().apply { put("current", n); put("size", 10); put("studentId", 501) }
        model.loadFirstPage(page(1), token, 21)
        // The first load publishes one list of 10.
        waitUntil { sizes == listOf(10) }
        // whichever reply comes back first, the refresh replaces and the load-more appends
        model.loadFirstPage(page(1), token, 21)
        model.loadMore(page(2), token, 21)
        // Two more publications are expected, one for each call.
        waitUntil { sizes.size == 3 }
        // If the refresh lands first the sizes are 10 then 13; if the load-more lands first they
        // are 13 then 10. A refresh that appended (20) or a load-more that replaced (3) would
        // fail.
        assertTrue("$sizes", sizes.drop(1).all { it == 10 || it == 13 })
    }
}
