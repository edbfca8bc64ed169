/*
 * Runs the photo picker against a fake media store and checks what it hands back through the crop
 * callback. mediaStore writes real PNG files to a temporary folder and installs a provider whose
 * query returns them. start registers the selection config, the default theme and a callback that
 * stores the result, then opens the picker. finishNext plays the screen the picker started for a
 * result and delivers that result back, so preview, edit and back flows can be followed end to
 * end. The tests cover the multi-select limit, checking in preview, switching folders, cropping to
 * size and a windowed preview.
 */
package crop.photo

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.database.MatrixCursor
import android.graphics.BitmapFactory
import android.os.Looper
import android.provider.MediaStore
import android.view.KeyEvent
import android.view.View
import com.baijiahulian.common.cropper.R
import com.baijiahulian.common.cropperv2.BJCommonImageCropHelper
import com.baijiahulian.common.cropperv2.PhotoEditActivity
import com.baijiahulian.common.cropperv2.PhotoPreviewActivity
import com.baijiahulian.common.cropperv2.PhotoSelectActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
class PhotoSelectControllerTest {

    @get:Rule
    val tmp = TemporaryFolder()

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Set by the crop callback; it stays null until the picker delivers paths.
     */
    private var result: List<String>? = null

    /** Writes PNGs (a blue centre between red sides) and lists them in the media store, newest first. */
    private fun mediaStore(vararg buckets: String, width: Int = 40, height: Int = 40): List<String> {
        // Two columns, file path and folder name, with one row per bucket in argument order.
        val cursor = MatrixCursor(arrayOf(MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME))
        return buckets.mapIndexed { i, bucket ->
            val image = BufferedImage(width, height, BufferedImage.TYPE_INT_RGB)
            for (x in 0 until width) for (y in 0 until height)
                // The outer quarter on each side is red and the middle half blue; at width 40,
                // columns 0 to 9 and 30 to 39 are red and 10 to 29 blue.
                image.setRGB(x, y, if (x < width / 4 || x >= width * 3 / 4) Color.RED.rgb else Color.BLUE.rgb)
            // Files are named by index, so the returned paths follow the order of the buckets.
            val file = File(tmp.root, "p$i.png").also { ImageIO.write(image, "png", it) }
            cursor.addRow(arrayOf(file.path, bucket))
            // Registering under the 'media' authority sends the picker's media store queries to
            // this provider.
            file.path
        }.also { Robolectric.buildContentProvider(MediaProvider::class.java).create("media").get().cursor = cursor }
    }

    /** The device's media store as far as the picker reads it: one query of the images. */
    class MediaProvider : ContentProvider() {
        var cursor: Cursor? = null
        /**
         * Every query gets the same cursor, whatever uri, projection, selection or sort is asked
         * for.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sortOrder: String?) = cursor
        override fun onCreate() = true
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    private fun start(config: SelectionConfig): PhotoSelectActivity {
        CropRegistry.setSelectionConfig(config)
        CropRegistry.setThemeConfig(ThemeConfig.DEFAULT)
        // The callback stores the list of paths the picker finishes with.
        CropRegistry.setCropCallback(BJCommonImageCropHelper.CropCallback { result = it })
        return Robolectric.buildActivity(PhotoSelectActivity::class.java).setup().get()
    }

    /**
     * Photo n sits at adapter position n + 1, one past the list's first item; returns the view
     * with the given id inside that row.
     */
    private fun PhotoSelectActivity.photo(index: Int, id: Int): View =
        controller.photoList.findViewHolderForAdapterPosition(index + 1)!!.itemView.findViewById(id)

    /** Runs the screen the picker started and hands its result back, as the system would. */
    private inline fun <reified T : Activity> PhotoSelectActivity.finishNext(act: (T) -> Unit) {
        // Takes the intent started for a result, checks that it targets T, and builds that screen
        // from the same intent.
        val started = shadowOf(this).nextStartedActivityForResult
        assertEquals(T::class.java.name, started.intent.component!!.className)
        val screen = Robolectric.buildActivity(T::class.java, started.intent).setup().get()
        act(screen)
        // The screen's own result code is handed back with no data, as if that screen had
        // finished.
        shadowOf(this).receiveResult(started.intent, shadowOf(screen).resultCode, null)
    }

    @Test
    fun multiSelectPicksUpToCountThenPreviewConfirmReturnsPaths() {
        val paths = mediaStore("Camera", "Camera", "Camera")
        val activity = start(SelectionConfig(app, 2))
        // Three taps against a limit of 2, so the third is refused with a toast.
        for (i in 0..2) activity.photo(i, R.id.item_photo_list_photo_checkbox).performClick()
        assertEquals("You can select up to 2 photos", ShadowToast.getTextOfLatestToast())
        // After the refusal, the counts still read 2 of 2.
        assertEquals("Done(2/2)", activity.controller.confirmButton.text.toString())
        assertEquals("Preview (2)", activity.controller.previewView.text.toString())

        activity.controller.previewView.performClick()
        activity.finishNext<PhotoPreviewActivity> {
            // The preview opens on the first of the two selected photos.
            assertEquals("1/2", it.titleView.text.toString())
            it.confirmButton.performClick()
        }
        // Confirming in preview returns the first two paths in order and closes the picker.
        assertEquals(paths.take(2), result)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun checkingInPreviewShowsOnReturn() {
        val paths = mediaStore("Camera", "Camera")
        val activity = start(SelectionConfig(app, 2))
        activity.photo(0, R.id.item_photo_list_photo_checkbox).performClick()
        // The first photo is checked by its checkbox; tapping the second photo's image opens the
        // preview at 2 of 2.
        activity.photo(1, R.id.item_photo_list_photo_ci).performClick()
        activity.finishNext<PhotoPreviewActivity> {
            assertEquals("2/2", it.titleView.text.toString())
            // The second photo is checked inside the preview, and going back must carry the new
            // selection to the picker.
            it.checkbox.performClick()
            it.onBackPressed()
        }
        // Both paths are now selected, in list order, and the picker stays open.
        assertEquals(paths, CropRegistry.getSelectionConfig().selectedPhotos.keys.toList())
        assertEquals("Done(2/2)", activity.controller.confirmButton.text.toString())
        assertFalse(activity.isFinishing)
    }

    @Test
    fun foldersPanelSwitchesFolderAndBackClosesItFirst() {
        // Three photos in two folders: Camera holds the first and third, Screenshots the second.
        val paths = mediaStore("Camera", "Screenshots", "Camera")
        val activity = start(SelectionConfig(app, 9))
        val c = activity.controller
        assertEquals("All photos", c.titleView.text.toString())
        activity.findViewById<View>(R.id.activity_photo_selected_toggler_folder_container_ll).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Three rows for two folders; tapping row 2 picks Screenshots, as the title then shows.
        assertEquals(3, c.folderList.adapter!!.itemCount)
        c.folderList.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        assertEquals(View.GONE, c.foldersContainer.visibility)
        assertEquals("Screenshots", c.titleView.text.toString())
        // Only the second photo is in that folder.
        assertEquals(listOf(paths[1]), c.photos.map { it.photoPath })

        // With the folder panel open again, Back is consumed to close it instead of leaving the
        // screen.
        c.toggleFolders()
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)))
        assertEquals(View.GONE, c.foldersContainer.visibility)
        assertFalse(activity.isFinishing)
        // With no panel open, the back button finishes the screen.
        c.backButton.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun singleSelectCropsThePickedPhotoToSize() {
        // One 400 by 100 image: red where x is below 100 or at least 300, blue between.
        val paths = mediaStore("Camera", width = 400, height = 100)
        // A 60 by 40 config means single select with a crop to that size.
        val activity = start(SelectionConfig(app, 60, 40))
        // Single select hides the checkbox, so tapping the image opens the editor.
        assertEquals(View.GONE, activity.photo(0, R.id.item_photo_list_photo_checkbox).visibility)
        activity.photo(0, R.id.item_photo_list_photo_ci).performClick()
        activity.finishNext<PhotoEditActivity> { it.confirmButton.performClick() }

        val cropped = result!!.single()
        // The crop is written to a new file rather than over the source.
        assertTrue(cropped != paths[0])
        // The decoded crop has exactly the config's 60 by 40 size.
        val bitmap = BitmapFactory.decodeFile(cropped)
        assertEquals(60, bitmap.width)
        assertEquals(40, bitmap.height)
        val pixel = bitmap.getPixel(2, 20) // from the centred region: blue, not the red sides
        assertTrue(android.graphics.Color.red(pixel) < 64 && android.graphics.Color.blue(pixel) > 192)
    }

    @Test
    fun singleSelectWithoutSizePreviewsTenNeighbours() {
        // Twelve 4-pixel photos in one folder.
        val paths = mediaStore(*Array(12) { "Camera" }, width = 4, height = 4)
        // A -1 width with a 300 height means single select without a fixed size, so the tap
        // previews instead of cropping.
        val activity = start(SelectionConfig(app, -1, 300))
        activity.photo(7, R.id.item_photo_list_photo_ci).performClick()
        activity.finishNext<PhotoPreviewActivity> {
            assertEquals(View.GONE, it.checkbox.visibility)
            // Photo 7 is fifth of nine, so the pager starts at photo 3 and, with 12 photos, ends
            // at the last one, photo 11.
            assertEquals("5/9", it.titleView.text.toString())
            // Page 5 of the window is photo 3 + 5 = 8, which confirm then returns.
            it.pager.setCurrentItem(5, false)
            it.confirmButton.performClick()
        }
        assertEquals(listOf(paths[8]), result)
    }
}
