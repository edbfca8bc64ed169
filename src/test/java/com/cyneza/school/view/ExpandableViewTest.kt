/*
 * Measures an ExpandableView holding a 300-high child under unspecified specs. With the limit on,
 * it reports maxHeight, 100; with the limit off, it reports the child's full 300.
 */
package com.cyneza.school.view

import android.view.View
import android.view.View.MeasureSpec
import android.widget.FrameLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ExpandableViewTest {

    @Test
    fun capsItsChildAtMaxHeightWhileTheLimitIsOn() {
        val view = ExpandableView(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet().build())
        view.maxHeight = 100f
        view.addView(View(view.context), FrameLayout.LayoutParams(50, 300))
        val unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        // Unspecified specs set no bound from the parent, so any cap must come from the view
        // itself.
        view.measure(unspecified, unspecified)
        assertEquals(100, view.measuredHeight)
        view.limitEnabled = false
        view.measure(unspecified, unspecified)
        assertEquals(300, view.measuredHeight)
    }
}
