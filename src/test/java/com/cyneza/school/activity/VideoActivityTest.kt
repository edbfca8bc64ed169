/*
 * Checks the course video screen: a course's periods are listed, tapping a period's video plays
 * its first address, and each tap reports analytics events through MobclickAgent. The screen is
 * opened with a CourseRecord in the "course" extra, whose goods id picks the course on the server:
 * 301 has three periods and 305 has none. The student is logged in with logInAsStudent, which is
 * given the mobile, student id, school id and name. The events are read back with
 * MobclickAgent.reportedEvents and compared by id and properties.
 */
package com.cyneza.school.activity

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cyneza.school.R
import com.cyneza.school.TestServer
import com.cyneza.school.TestServer.waitUntil
import com.cyneza.school.bean.CourseRecord
import com.cyneza.school.view.GepVideo
import com.umeng.analytics.MobclickAgent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class VideoActivityTest {
    init {
        // Gets the shared TestServer before any test logs in.
        TestServer.server
    }

    /**
     * The third constructor argument is the goods id; the other values are the same for both
     * tests.
     */
    private fun open(goodsId: Int) = Robolectric.buildActivity(VideoActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), VideoActivity::class.java)
            .putExtra("course", CourseRecord("Phonics 1", 66, goodsId, "", ""))).setup().get()

    @Test
    fun eachTappedPeriodPlaysItsFirstAddressOnce() {
        logInAsStudent("13800138000", 501, 21, "王小明")
        val activity = open(301)
        val list = activity.findViewById<RecyclerView>(R.id.mRecyclerView)
        // Course 301 has three periods.
        waitUntil { list.adapter!!.itemCount == 3 }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.mRefreshLayout).visibility)
        list.layOut().findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.iv_video).performClick()
        val player = activity.findViewById<GepVideo>(R.id.videoPlayer)
        waitUntil { player.playingUrl != null }
        // Period 1 plays its first address, the sd stream of lesson 2.
        assertEquals("https://video.media.example/phonics1/lesson2-sd.m3u8", player.playingUrl)
        val events = MobclickAgent.reportedEvents().map { it.id to it.properties }
        // The tap reports a play event with a start marker, just before the event with the details
        // below.
        assertEquals("video_play" to mapOf<String, Any>("startEvent" to "startEvent"), events[events.size - 2])
        // The details carry the period's name and the student and school ids given to
        // logInAsStudent; the map keys are compared exactly as the screen sends them.
        assertEquals(mapOf("video_name" to "Phonics 1 - F to J", "student_id" to 501, "schoold_id" to 21), events.last().second)

        // Another period plays in its place, with one event for the one tap.
        list.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.iv_video).performClick()
        waitUntil { player.playingUrl == "https://video.media.example/phonics1/lesson3-sd.m3u8" }
        waitUntil { true }
        // Only events reported after the first tap are counted, by dropping the earlier ones.
        val after = MobclickAgent.reportedEvents().drop(events.size).map { it.properties["video_name"] }
        // Exactly one new event carries a video_name, that of the newly tapped period.
        assertEquals(listOf("Phonics 1 - K to O"), after)
    }

    @Test
    fun aCourseWithoutPeriodsShowsTheEmptyView() {
        logInAsStudent("13800138000", 501, 21, "王小明")
        // Course 305 has no periods.
        val activity = open(305)
        val empty = activity.findViewById<View>(R.id.viewEmpty)
        waitUntil { empty.visibility == View.VISIBLE }
        assertEquals(activity.getString(R.string.empty), empty.findViewById<android.widget.TextView>(R.id.tv_empty).text.toString())
    }
}
