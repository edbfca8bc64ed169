/*
 * Checks the main tab screen after a login as school 21, student 501. Each tab click must leave
 * exactly one LazyFragment shown, of that tab's type. The sign-in tab's container and scan icon
 * must start SignInActivity and ScanActivity. The index fragment is tagged "tab0" and the sign-in
 * fragment "tab2".
 */
package com.cyneza.school

import android.view.View
import com.cyneza.school.fragment.ClubFragment
import com.cyneza.school.fragment.IndexFragment
import com.cyneza.school.fragment.LazyFragment
import com.cyneza.school.fragment.MineFragment
import com.cyneza.school.fragment.SignInFragment
import com.cyneza.school.scan.ScanActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GiraffeSchoolActivityTest {

    @Test
    fun tabsShowTheirFragmentsOneAtATimeAndTheSignInTabLeadsToSignIn() {
        // Reading the lazy property starts the server and sets the base URL before logIn sends its
        // requests.
        TestServer.server
        TestServer.logIn("13800138000", 21, 501, "Tom")
        val activity = Robolectric.buildActivity(GiraffeSchoolActivity::class.java).setup().get()
        val fragments = activity.supportFragmentManager
        assertTrue(fragments.findFragmentByTag("tab0") is IndexFragment)
        listOf(R.id.rb_club to ClubFragment::class.java, R.id.rb_sign_in to SignInFragment::class.java,
            R.id.rb_mine to MineFragment::class.java, R.id.rb_index to IndexFragment::class.java).forEach { (tab, type) ->
            activity.findViewById<View>(tab).performClick()
            // Filtering on !isHidden, together with the count of four below, shows that the other
            // tabs' fragments are hidden rather than removed.
            val shown = fragments.fragments.filter { it is LazyFragment && !it.isHidden }
            assertEquals(listOf(type), shown.map { it.javaClass })
        }
        // After every tab has been visited, there are four LazyFragments in all. A click that
        // created a new fragment each time would raise this count.
        assertEquals(4, fragments.fragments.count { it is LazyFragment })

        activity.findViewById<View>(R.id.rb_sign_in).performClick()
        val signIn = fragments.findFragmentByTag("tab2")!!.requireView()
        signIn.findViewById<View>(R.id.container).performClick()
        assertEquals("com.cyneza.school.activity.SignInActivity", shadowOf(activity).nextStartedActivity.component!!.className)
        signIn.findViewById<View>(R.id.iv_scan).performClick()
        assertEquals(ScanActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
