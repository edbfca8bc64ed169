/*
 * Checks how the configs held in CropRegistry shape the photo picker screen. A multi-select config
 * shows a disabled confirm button in the theme colour and a disabled preview. A single-select
 * config hides both, and no selection config makes the screen finish at once. The registry is
 * global, so each step sets it before starting a new screen.
 */
package crop.photo

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import com.baijiahulian.common.cropperv2.PhotoSelectActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CropRegistryTest {

    /**
     * A getter, so each use reads the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    private fun start() = Robolectric.buildActivity(PhotoSelectActivity::class.java).setup().get()

    @Test
    fun registeredConfigsShapeTheScreen() {
        // Up to 9 photos with nothing picked yet, so confirm and preview start disabled.
        CropRegistry.setSelectionConfig(SelectionConfig(app, 9))
        CropRegistry.setThemeConfig(ThemeConfig.Builder().setColor(Color.RED).build())
        val multi = start().controller
        assertEquals("Done", multi.confirmButton.text.toString())
        assertFalse(multi.confirmButton.isEnabled)
        assertEquals(Color.RED, (multi.confirmButton.background as ColorDrawable).color)
        assertEquals(View.VISIBLE, multi.previewView.visibility)
        assertFalse(multi.previewView.isEnabled)

        // Single select, and no theme registered: the default theme is installed.
        CropRegistry.setSelectionConfig(SelectionConfig(app, 100, 100))
        CropRegistry.setThemeConfig(null)
        val single = start().controller
        // Setting a null theme leaves the registry holding the shared default instance.
        assertSame(ThemeConfig.DEFAULT, CropRegistry.getThemeConfig())
        assertEquals(View.GONE, single.confirmButton.visibility)
        assertEquals(View.GONE, single.previewView.visibility)
        assertTrue(CropRegistry.getSelectionConfig().isLimited)
        // A -1 width with a 300 height is not limited, unlike the 100 by 100 config above.
        assertFalse(SelectionConfig(app, -1, 300).isLimited)

        // Nothing to pick for: the screen closes at once.
        CropRegistry.setSelectionConfig(null)
        // With no selection config, the screen finishes during setup.
        assertTrue(start().isFinishing)
    }
}
