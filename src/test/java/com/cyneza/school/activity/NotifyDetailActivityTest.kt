/*
 * Checks the screen that lists the messages of one category: paging with load-more, the order of
 * the rows, and that reading them clears the category's unread dot on the category list. A second
 * test opens a category the server refuses and checks that its message appears in the empty view
 * and that a retry shows exactly one toast. The detail screen is built from an intent that carries
 * notifyType and notifyTitle, and the tests poll with waitUntil for the asynchronous loads.
 */
package com.cyneza.school.activity

import android.content.Intent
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class NotifyDetailActivityTest {
    init {
        // Gets the shared TestServer before any test logs in.
        TestServer.server
    }

    /**
     * Builds the detail screen with the extras that a tapped category row carries.
     */
    private fun open(notifyType: Int, title: String) = Robolectric.buildActivity(
        NotifyDetailActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), NotifyDetailActivity::class.java)
            .putExtra("notifyType", notifyType).putExtra("notifyTitle", title)
    ).setup().get()

    @Test
    fun pagesTheMessagesOfACategoryAndReadsThem() {
        TestServer.logIn("13800138000", 22)
        val categories = Robolectric.buildActivity(NotifyActivity::class.java).setup()
        val types = categories.get().findViewById<RecyclerView>(R.id.mRecyclerView)
        waitUntil { types.adapter!!.itemCount == 3 }
        types.measure(0, 0); types.layout(0, 0, 1080, 1920)
        // Before the detail screen is opened, category 1 shows its unread dot.
        assertEquals(View.VISIBLE, types.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.vw_circle).visibility)
        // Stopping the category list stands for the detail screen covering it.
        categories.pause().stop()

        val activity = open(1, "课程通知")
        assertEquals("课程通知", activity.findViewById<TextView>(R.id.tv_head).text.toString())
        val list = activity.findViewById<RecyclerView>(R.id.mRecyclerView)
        waitUntil { list.adapter!!.itemCount == 10 }
        val refresh = activity.findViewById<TwinklingRefreshLayout>(R.id.mRefreshLayout)
        refresh.startLoadMore()
        // The second page adds 2 messages: 10 + 2 = 12.
        waitUntil { list.adapter!!.itemCount == 12 }
        refresh.startLoadMore()
        waitUntil { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.load_finish) }
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        // The top row holds the twelfth lesson's reminder, the highest-numbered of the 12 loaded.
        assertEquals("第12课 上课提醒", list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv_title).text.toString())

        // Back on the category list, which reloads on resume: every message of the category is read.
        categories.restart().resume()
        // The layout runs on each poll because the reload on resume rebinds the rows, and a stale
        // holder would keep the old dot.
        waitUntil {
            types.measure(0, 0); types.layout(0, 0, 1080, 1920)
            types.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.vw_circle).visibility == View.INVISIBLE
        }
    }

    @Test
    fun aCategoryTheServerRefusesShowsItsMessage() {
        TestServer.logIn("13800138000", 22)
        // The server has no category 9, so the load fails.
        val activity = open(9, "教师端消息")
        val empty = activity.findViewById<View>(R.id.viewEmpty)
        waitUntil { empty.visibility == View.VISIBLE }
        // The server's refusal text is shown in the empty view in place of the default empty text.
        assertEquals("消息类型不存在", activity.findViewById<TextView>(R.id.tv_empty).text.toString())

        // a retry asks again through the same observers: one failure, one message
        ShadowToast.reset()
        empty.performClick()
        waitUntil { empty.visibility == View.VISIBLE }
        // Exactly one toast for the retry's one failure; a second set of observers would have
        // added another.
        assertEquals(1, ShadowToast.shownToastCount())
    }
}
