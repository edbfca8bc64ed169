/*
 * Checks the message-category screen: its rows, each row's unread dot and latest text, and the
 * extras a tapped row passes to the messages screen. A second test pauses and resumes the activity
 * to show that each resume reloads, and that a refused token finishes the screen with a single
 * toast. Both tests log in for school 22 through TestServer and poll with waitUntil until the load
 * reaches the list.
 */
package com.cyneza.school.activity

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cyneza.school.R
import com.cyneza.school.TestServer
import com.cyneza.school.TestServer.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class NotifyActivityTest {
    init {
        // Gets the shared TestServer before any test logs in.
        TestServer.server
    }

    @Test
    fun listsTheCategoriesWithTheirUnreadStateAndARowOpensItsMessages() {
        TestServer.logIn("13900139000", 22)
        val activity = Robolectric.buildActivity(NotifyActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.mRecyclerView)
        // School 22 has three message categories.
        waitUntil { list.adapter!!.itemCount == 3 }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.mRefreshLayout).visibility)
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        // Only valid after the layout above, since view holders exist only for laid-out rows.
        fun row(i: Int) = list.findViewHolderForAdapterPosition(i)!!.itemView
        assertEquals("课程通知", row(0).findViewById<TextView>(R.id.tv_notify_title).text.toString())
        assertEquals("明天有课。", row(0).findViewById<TextView>(R.id.tv_notify_desc).text.toString())
        assertEquals(View.VISIBLE, row(0).findViewById<View>(R.id.vw_circle).visibility)
        // A category without messages: nothing unread, default time and text.
        assertEquals(View.INVISIBLE, row(1).findViewById<View>(R.id.vw_circle).visibility)
        assertEquals(activity.getString(R.string.empty), row(1).findViewById<TextView>(R.id.tv_notify_desc).text.toString())

        row(0).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(NotifyDetailActivity::class.java.name, intent.component!!.className)
        // The tapped row passes its category type (1 here) and title, which are the same extras
        // NotifyDetailActivityTest builds by hand.
        assertEquals(1, intent.getIntExtra("notifyType", 0))
        assertEquals("课程通知", intent.getStringExtra("notifyTitle"))
    }

    @Test
    fun eachResumeReloadsThroughTheSameObservers() {
        TestServer.logIn("13900139000", 22)
        val controller = Robolectric.buildActivity(NotifyActivity::class.java).setup()
        val activity = controller.get()
        waitUntil { activity.findViewById<RecyclerView>(R.id.mRecyclerView).adapter!!.itemCount == 3 }
        // The first resume reloads with a valid token and changes nothing visible.
        controller.pause().resume()
        activity.getSharedPreferences("token", 0).edit().putString("access_token", "Bearer expired").commit()
        // The second resume reloads with the refused token, which finishes the screen.
        controller.pause().resume()
        waitUntil { activity.isFinishing }
        // Three loads ran, yet only the failing one showed a toast; observers added once per
        // resume would repeat it.
        assertEquals(1, ShadowToast.shownToastCount())
    }
}
