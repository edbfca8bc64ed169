/*
 * Checks that BundleUnzipper unpacks a bundle archive into a target folder. It also checks that a
 * file that is not an archive leaves no content behind. The test builds a one-file jar with
 * ZipHandler from a temporary folder and unpacks it with an unzipper made from the Robolectric
 * application. It then passes a plain text file named like a jar.
 */
package com.alipay.android.phone.mobilecommon.dynamicrelease.processor.bundle.a

import com.alipay.mpaas.bundle.zip.ZipHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class BundleUnzipperTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun bundleIsUnzippedByTheProcessService() {
        val dir = tmp.newFolder("bundle")
        File(dir, "AndroidManifest.xml").writeText("<manifest/>")
        val zip = File(tmp.root, "bundle-a@1.0.jar")
        ZipHandler().zip(dir, null, zip)
        val unzipper = BundleUnzipper(RuntimeEnvironment.getApplication())

        val target = File(tmp.root, "files/bundle/1.0")
        unzipper.unzip(zip, target)
        assertEquals("<manifest/>", File(target, "AndroidManifest.xml").readText())

        // Reaching the final assertion also means unzip did not throw on the broken input.
        val notZip = tmp.newFile("broken.jar").apply { writeText("not a zip") }
        val other = File(tmp.root, "files/bundle/1.1")
        unzipper.unzip(notZip, other)
        assertFalse(File(other, "AndroidManifest.xml").exists())
    }
}
