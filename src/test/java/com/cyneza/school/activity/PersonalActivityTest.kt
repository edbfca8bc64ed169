/*
 * Drives the student profile screen: choosing an avatar by camera or gallery, the crop step, the
 * upload, and saving edited fields after a check and a confirmation. Each test logs in, fetches
 * student 501 from the server through Api, passes it to PersonalActivity in the "personal" extra
 * and then plays the parts of the camera, the crop screen, the permission system and the dialogs
 * through Robolectric shadows. Results are read back from the server with the same fetch, so each
 * test checks what was stored, not only what the screen shows. idle advances the main looper's
 * clock to run delayed work, while waitUntil polls for the asynchronous calls.
 */
package com.cyneza.school.activity

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.provider.Settings
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.cyneza.school.R
import com.cyneza.school.TestServer
import com.cyneza.school.TestServer.waitUntil
import com.cyneza.school.bean.SchoolDataItem
import com.cyneza.school.repository.Api
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.runBlocking
import okhttp3.Request
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PersonalActivityTest {
    /**
     * Getting TestServer.server when the test instance is built gets the shared server before any
     * request.
     */
    private val server = TestServer.server
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The three permissions the avatar tap must request, in this order.
     */
    private val photoPermissions = arrayOf(
        Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

    /**
     * Fetches the student list with the given token and keeps student 501; it supplies the
     * screen's input and reads back what a save stored.
     */
    private fun student(token: String) =
        runBlocking { Api.get<List<SchoolDataItem>>("student/list", null, token) }.data.first { it.id == 501 }

    private fun open(token: String): PersonalActivity {
        // External storage is set as mounted before the screen is built, since the camera output
        // is written under externalCacheDir.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        val intent = Intent(app, PersonalActivity::class.java).putExtra("personal", student(token))
        return Robolectric.buildActivity(PersonalActivity::class.java, intent).setup().get()
    }

    /**
     * Advances the main looper's clock by millis, running any work posted with a delay up to then.
     */
    private fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /**
     * A real 6x6 JPEG, so the image files the screen reads decode into a bitmap.
     */
    private fun jpeg(): ByteArray = ByteArrayOutputStream().also {
        Bitmap.createBitmap(6, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
    }.toByteArray()

    @Test
    fun photoIsTakenCroppedUploadedShownAndSaved() {
        val token = TestServer.logIn("13800138000")
        val activity = open(token)
        activity.findViewById<View>(R.id.rv_head).performClick()
        val ask = shadowOf(activity).lastRequestedPermission
        assertArrayEquals(photoPermissions, ask.requestedPermissions)
        shadowOf(app).grantPermissions(*photoPermissions)
        // IntArray(3) is all zeros, which is PERMISSION_GRANTED for each of the three permissions.
        activity.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, IntArray(3))

        (ShadowDialog.getLatestDialog() as BottomSheetDialog).findViewById<View>(R.id.lin_photo)!!.performClick()
        val camera = shadowOf(activity).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
        // Writes the file the camera would have written, at the output path the test expects in
        // externalCacheDir.
        File(activity.externalCacheDir, "output_image.jpg").writeBytes(jpeg())
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null)

        val crop = shadowOf(activity).nextStartedActivityForResult
        assertEquals("com.android.camera.action.CROP", crop.intent.action)
        // The crop step is fed the camera's output URI as its input.
        assertEquals(camera.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT), crop.intent.data)
        val cropped = jpeg()
        // Writes a fresh JPEG to the crop's output path; it differs from the camera file by
        // object, so the upload check below tells the two apart.
        File(crop.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!.path!!).writeBytes(cropped)
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, null)
        val avatar = activity.findViewById<ImageView>(R.id.iv_head)
        waitUntil { avatar.drawable is BitmapDrawable }

        activity.findViewById<View>(R.id.rv_save).performClick()
        // Lets the delayed part of the save run before waiting for the screen to finish.
        idle(500)
        waitUntil { activity.isFinishing }
        val url = student(token).pictureUrl
        val served = Api.client.newCall(Request.Builder().url(url).build()).execute()
        // The server serves exactly the cropped bytes at the stored pictureUrl, so the upload
        // sends the crop's output rather than the camera photo.
        assertArrayEquals(cropped, served.body()!!.bytes())
    }

    @Test
    fun refusedPermissionOpensTheSettingsAndAGalleryPickIsCropped() {
        val activity = open(TestServer.logIn("13800138000"))
        activity.findViewById<View>(R.id.rv_head).performClick()
        val ask = shadowOf(activity).lastRequestedPermission
        // -1 is PERMISSION_DENIED for all three, which sends the user to the app's settings page.
        activity.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, IntArray(3) { -1 })
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).nextStartedActivity.action)

        shadowOf(app).grantPermissions(*photoPermissions)
        activity.findViewById<View>(R.id.rv_head).performClick()
        (ShadowDialog.getLatestDialog() as BottomSheetDialog).findViewById<View>(R.id.lin_camera)!!.performClick()
        val gallery = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, gallery.intent.action)
        val picked = Uri.parse("content://media/external/images/media/7")
        shadowOf(activity).receiveResult(gallery.intent, Activity.RESULT_OK, Intent().setData(picked))
        // The picked URI becomes the crop step's input.
        assertEquals(picked, shadowOf(activity).nextStartedActivityForResult.intent.data)
    }

    @Test
    fun editsAreCheckedConfirmedAndStored() {
        val token = TestServer.logIn("13800138000")
        val activity = open(token)
        assertEquals("王小明", activity.findViewById<TextView>(R.id.tv_name).text.toString())
        activity.findViewById<EditText>(R.id.tv_english_name).setText("Tommy")
        activity.findViewById<View>(R.id.tv_birthday).performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // The month is zero-based, so 4 is May and the shown date is 2017-05-06.
        picker.updateDate(2017, 4, 6)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle(0)
        assertEquals("2017-05-06", activity.findViewById<TextView>(R.id.tv_birthday).text.toString())
        activity.findViewById<View>(R.id.tv_girl).performClick()

        val idNo = activity.findViewById<EditText>(R.id.tv_id_no)
        val save = activity.findViewById<View>(R.id.rv_save)
        idNo.setText("12345")
        save.performClick()
        // A five-character id number is rejected before any dialog opens.
        assertEquals(activity.getString(R.string.id_error), ShadowToast.getTextOfLatestToast())

        idNo.setText("11010120170506123X")
        save.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<View>(R.id.tv_no).performClick()
        idle(2000)
        assertEquals("", student(token).idCard)
        save.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<View>(R.id.tv_yes).performClick()
        idle(1500)
        waitUntil { activity.isFinishing }
        // A confirmed save finishes the screen with result code 1000.
        assertEquals(1000, shadowOf(activity).resultCode)
        val stored = student(token)
        // The server returns the id number masked: the first six and last four characters stay and
        // the eight between become asterisks; tapping tv_girl stored sex 0.
        assertEquals(listOf("Tommy", "2017-05-06", 0, "110101********123X"),
            listOf(stored.englishName, stored.birthDate, stored.sex, stored.idCard))
    }
}
