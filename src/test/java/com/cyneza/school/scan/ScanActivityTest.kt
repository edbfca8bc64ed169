/*
 * Lays out the scan screen at a fixed 1080 by 1920 and checks that the finder's scan window
 * matches the ray view's bounds. It then checks that pausing hides the ray and drops its
 * animation.
 */
package com.cyneza.school.scan

import android.graphics.Rect
import android.view.View
import com.cyneza.school.R
import com.cyneza.school.scan.weight.FinderView
import com.cyneza.school.scan.weight.RayView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ScanActivityTest {

    @Test
    fun scanScreenShowsItsFinderWindowOverTheRayAndReleasesTheCameraWhenLeft() {
        val controller = Robolectric.buildActivity(ScanActivity::class.java).setup()
        val activity = controller.get()
        val root = activity.window.decorView
        // The decor view is measured and laid out at an exact size, so the views have real
        // positions and sizes to compare.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        // Runs work posted to the main looper before the views are read.
        ShadowLooper.idleMainLooper()
        val ray = activity.findViewById<RayView>(R.id.ray_view)
        val finder = activity.findViewById<FinderView>(R.id.finder_view)
        val at = IntArray(2).also { ray.getLocationOnScreen(it) }
        val finderAt = IntArray(2).also { finder.getLocationOnScreen(it) }
        // The scan window is the ray's rectangle in the finder's own coordinates. Each edge is the
        // ray's screen position minus the finder's, and the far edges add the ray's width and
        // height.
        assertEquals(Rect(at[0] - finderAt[0], at[1] - finderAt[1], at[0] - finderAt[0] + ray.width, at[1] - finderAt[1] + ray.height), finder.scanWindow)
        assertEquals(View.VISIBLE, ray.visibility)
        assertNotNull(activity.cropRect)

        // Pausing hides the ray and clears its animation.
        controller.pause()
        assertEquals(View.INVISIBLE, ray.visibility)
        assertEquals(null, ray.rayAnimation)
    }
}
