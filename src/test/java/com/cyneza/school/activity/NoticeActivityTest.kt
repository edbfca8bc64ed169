/*
 * Drives the notice list screen under Robolectric against the shared TestServer, covering paging,
 * a retry, opening a notice's detail, a school with no notices and a refused token. Each test logs
 * in through TestServer.logIn with a mobile number and a school id, builds the activity, then
 * polls with waitUntil until the asynchronous loads have reached the views. The counts trace the
 * paging for school 22: the first page gives 10 rows and the second adds 3. The third page is
 * empty and brings the load_finish toast instead of rows.
 */
package com.cyneza.school.activity

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cyneza.school.R
import com.cyneza.school.TestServer
import com.cyneza.school.TestServer.waitUntil
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class NoticeActivityTest {
    init {
        // Reading TestServer.server in the initializer gets the shared server before any test body
        // logs in or builds an activity.
        TestServer.server
    }

    @Test
    fun pagesTheNoticesAndARowOpensItsDetail() {
        TestServer.logIn("13800138000", 22)
        val activity = Robolectric.buildActivity(NoticeActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.mRecyclerView)
        // School 22's first page holds 10 notices.
        waitUntil { list.adapter!!.itemCount == 10 }
        // a retry reloads the first page through the same observers, so pages stay counted once
        activity.findViewById<View>(R.id.viewEmpty).performClick()
        // Waits for the retry's load to end, so the following load-more does not overlap it.
        waitUntil { activity.findViewById<View>(R.id.viewLoading).visibility != View.VISIBLE }
        val refresh = activity.findViewById<TwinklingRefreshLayout>(R.id.mRefreshLayout)
        refresh.startLoadMore()
        // The second page adds 3 rows: 10 + 3 = 13.
        waitUntil { list.adapter!!.itemCount == 13 }
        refresh.startLoadMore()
        waitUntil { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.load_finish) }
        // The empty page was rolled back: the next pull asks for page 3 again, not page 4.
        ShadowToast.reset()
        refresh.startLoadMore()
        waitUntil { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.load_finish) }
        // Neither empty pull added rows, so the count stays at 13.
        assertEquals(13, list.adapter!!.itemCount)

        // A RecyclerView creates no view holders until it is measured and laid out, so
        // findViewHolderForAdapterPosition would return null without this.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("毕业汇演邀请", row.findViewById<TextView>(R.id.tv_title).text.toString())
        row.findViewById<View>(R.id.lin_notice).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(NoticeDetailActivity::class.java.name, intent.component!!.className)

        val detail = Robolectric.buildActivity(NoticeDetailActivity::class.java, intent).setup().get()
        assertEquals("毕业汇演邀请", detail.findViewById<TextView>(R.id.tv_head).text.toString())
        // The detail's time is compared with the row's text rather than with a literal, so the
        // check holds whatever format both screens use.
        assertEquals(row.findViewById<TextView>(R.id.tv_time).text, detail.findViewById<TextView>(R.id.tv_time).text)
        assertEquals("毕业汇演邀请：请各位家长留意相关安排，详情可咨询校区前台。", detail.findViewById<TextView>(R.id.tv_content).text.toString())
    }

    @Test
    fun aSchoolWithoutNoticesShowsTheEmptyViewAndARefusedTokenReturnsToLogin() {
        // School 99 has no notices, so the first load ends on the empty view.
        TestServer.logIn("13800138000", 99)
        val empty = Robolectric.buildActivity(NoticeActivity::class.java).setup().get()
        val emptyView = empty.findViewById<View>(R.id.viewEmpty)
        waitUntil { emptyView.visibility == View.VISIBLE }
        assertEquals(empty.getString(R.string.empty), empty.findViewById<TextView>(R.id.tv_empty).text.toString())

        // Overwrites the stored token with one the server refuses, so the next screen's load fails
        // and it returns to login.
        empty.getSharedPreferences("token", 0).edit().putString("access_token", "Bearer expired").commit()
        val refused = Robolectric.buildActivity(NoticeActivity::class.java).setup().get()
        waitUntil { refused.isFinishing }
        assertEquals(LoginActivity::class.java.name, shadowOf(refused).nextStartedActivity.component!!.className)
    }
}
