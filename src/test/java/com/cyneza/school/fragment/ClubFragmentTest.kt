/*
 * Drives the main activity's club tab against the test server. The page request is read from the
 * 'MPNebula' log, and the loaded page from the WebView's last url. The test logs in, opens the
 * club tab, then switches away and back. With the school unchanged the same child view stays.
 * After the stored school id changes, a new child replaces it and a second request is logged.
 */
package com.cyneza.school.fragment

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.core.view.children
import android.widget.FrameLayout
import com.cyneza.school.GiraffeSchoolActivity
import com.cyneza.school.R
import com.cyneza.school.TestServer
import com.cyneza.school.TestServer.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class ClubFragmentTest {

    /**
     * Keeps only the messages under the tag that start with getH5ViewAsync, one per page request,
     * in the order they were logged.
     */
    private fun asked() = ShadowLog.getLogsForTag("MPNebula").map { it.msg }.filter { it.startsWith("getH5ViewAsync") }

    @Test
    fun clubTabAsksForThePageWithTokenAndSchoolAndReloadsOnlyWhenTheSchoolChanges() {
        // Touches the shared server first, so it exists before login and the activity use it.
        TestServer.server
        TestServer.logIn("13800138000", 21, 501, "Tom")
        val activity = Robolectric.buildActivity(GiraffeSchoolActivity::class.java).setup().get()
        activity.showTab(GiraffeSchoolActivity.TAB_CLUB)
        val container = activity.supportFragmentManager.findFragmentByTag("tab1")!!.requireView().findViewById<FrameLayout>(R.id.container)
        // The page view is added later, so the test waits until the container holds exactly one
        // child.
        waitUntil { container.childCount == 1 }
        val first = container.getChildAt(0)
        val token = activity.token.removePrefix("Bearer ")
        // The prefix is stripped and then written back, so the check passes whether or not the
        // stored token already carries 'Bearer '.
        assertTrue(asked().single(), asked().single().contains("access_token=Bearer $token") && asked().single().contains("school_id=21"))

        activity.showTab(GiraffeSchoolActivity.TAB_MINE)
        activity.showTab(GiraffeSchoolActivity.TAB_CLUB)
        // Back on the club tab with the school unchanged, the very same view instance remains, so
        // nothing was reloaded.
        assertSame(first, container.getChildAt(0))

        // Switches school by writing a new schoolId straight into the 'token' preferences; the
        // next return to the tab should reload.
        activity.getSharedPreferences("token", Context.MODE_PRIVATE).edit().putInt("schoolId", 22).commit()
        activity.showTab(GiraffeSchoolActivity.TAB_MINE)
        activity.showTab(GiraffeSchoolActivity.TAB_CLUB)
        waitUntil { container.childCount == 1 && container.getChildAt(0) !== first }
        assertNotSame(first, container.getChildAt(0))
        // Two requests in all: the first for school 21, and this one for 22.
        assertEquals(2, asked().size)
        assertTrue(asked()[1].contains("school_id=22"))
        // the club app opens at its entry page with the start params, and the page is that school's
        assertEquals("王小明, Starter A", clubOf(first).substringAfter("<p>").substringBefore("</p>"))
        assertEquals("Giraffe Pudong", clubOf(container.getChildAt(0)).substringAfter("<h1>").substringBefore("</h1>"))
    }

    /** The page that the club's WebView loaded, fetched from its url, which holds the token and school. */
    private fun clubOf(view: View): String {
        // The child may be the WebView itself, or a group holding exactly one WebView among its
        // children.
        val web = view as? WebView ?: (view as ViewGroup).children.filterIsInstance<WebView>().single()
        val url = shadowOf(web).lastLoadedUrl
        // The url must point at the test server's entry page with a query and carry the token, so
        // fetching it returns the page the server serves for that school.
        assertTrue(url, url.startsWith(TestServer.server.baseUrl() + "h5/YOUR_APP_ID/index.html?") && url.contains("access_token=Bearer"))
        return URL(url).readText()
    }
}
