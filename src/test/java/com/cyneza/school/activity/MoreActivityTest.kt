/*
 * Tests MoreActivity, opened as the mine tab opens it: the first student/list entry is passed as
 * "data" and its ids are stored in the "token" preferences. Logout happens only on the yes button
 * and must leave the token refused with 401. Clearing the cache deletes files under the glide
 * folder and shows a dialog that closes within a second. The feedback row asks for
 * READ_PHONE_STATE and, once it is granted, starts one MPNebula app whose parameters carry the
 * token, school, student, user and IMEI. The agreement row opens AgreementActivity.
 */
package com.cyneza.school.activity

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.telephony.TelephonyManager
import android.view.View
import com.cyneza.school.R
import com.cyneza.school.TestServer
import com.cyneza.school.TestServer.waitUntil
import com.cyneza.school.bean.SchoolDataItem
import com.cyneza.school.repository.Api
import com.cyneza.school.repository.HttpException
import com.mpaas.nebula.adapter.api.MPNebula
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MoreActivityTest {
    private val server = TestServer.server
    private val app = RuntimeEnvironment.getApplication()

    /** Opens the screen as the mine tab does, with the chosen entry stored and passed as "data". */
    private fun open(token: String): MoreActivity {
        // The entry comes from the same endpoint the school list reads, so the stored and passed
        // ids match what the server holds for this login.
        val item = runBlocking { Api.get<List<SchoolDataItem>>("student/list", null, token) }.data.first()
        app.getSharedPreferences("token", Context.MODE_PRIVATE).edit()
            .putInt("user_id", item.userId).putInt("schoolId", item.schoolId).putInt("studentId", item.id).commit()
        val intent = Intent(app, MoreActivity::class.java).putExtra("data", item)
        return Robolectric.buildActivity(MoreActivity::class.java, intent).setup().get()
    }

    /**
     * Returns true only when the server answers 401. Any other HttpException gives false, and any
     * other exception propagates.
     */
    private fun refused(token: String) = try {
        runBlocking { Api.get<Any?>("student/list", null, token) }
        false
    } catch (e: HttpException) {
        e.code == 401
    }

    @Test
    fun confirmedLogoutMakesTheTokenRefused() {
        val token = TestServer.logIn("13800138000")
        val activity = open(token)
        activity.findViewById<View>(R.id.lin_exit).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<View>(R.id.tv_no).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        assertFalse(refused(token))
        activity.findViewById<View>(R.id.lin_exit).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<View>(R.id.tv_yes).performClick()
        // After yes, the logout request is asynchronous, so the test waits until the token is
        // refused instead of checking once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        waitUntil { refused(token) }
    }

    @Test
    fun clearingTheCacheEmptiesItAndSaysSo() {
        val activity = open(TestServer.logIn("13800138000"))
        // A one-byte file under externalCacheDir/glide gives the clear something to delete.
        val cached = File(activity.externalCacheDir, "glide/avatar.jpg").apply { parentFile!!.mkdirs(); writeText("x") }
        activity.findViewById<View>(R.id.lin_clear).performClick()
        // Checked right after the click, so the delete has already run within the click on the
        // main thread.
        assertFalse(cached.exists())
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing && dialog.findViewById<View>(R.id.tv_clear) != null)
        // The dialog closes itself on a timer, and one second of looper time must be enough for
        // it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        assertFalse(dialog.isShowing)
    }

    @Test
    fun miniProgramGetsTheAppsBundleOncePhoneStateIsGranted() {
        val token = TestServer.logIn("13800138000")
        val activity = open(token)
        val telephony = app.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // The IMEI is set before the click so that it can appear in the started app's parameters.
        shadowOf(telephony).setImei("861234567890123")
        // startedApps is shared across tests; clearing it makes single() count only this click's
        // start.
        MPNebula.startedApps.clear()
        val item = activity.findViewById<View>(R.id.lin_feedback)
        item.performClick()
        val ask = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.READ_PHONE_STATE), ask.requestedPermissions.toList())
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        // IntArray(1) holds a single 0, which equals PERMISSION_GRANTED, so the activity sees the
        // requested permission as granted.
        activity.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, IntArray(1))
        val started = MPNebula.startedApps.single()
        // The started string must begin with "21052005" and a space, then hold each parameter
        // checked below.
        assertTrue(started, started.startsWith("21052005 "))
        // school_id 21, studentId 501 and userId 1001 come from the student/list entry that open
        // stored.
        listOf("access_token=$token", "school_id=21", "studentId=501", "userId=1001", "imei=861234567890123")
            .forEach { assertTrue(started, started.contains(it)) }
    }

    @Test
    fun agreementRowOpensTheAgreements() {
        val activity = open(TestServer.logIn("13800138000"))
        activity.findViewById<View>(R.id.lin_agreement).performClick()
        assertEquals("com.cyneza.school.activity.AgreementActivity", shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
