/*
 * Checks FileCrc.computeCrc against java.util.zip.CRC32 over 100,000 seeded random bytes. It also
 * checks that a file that does not exist yields -1 instead of an exception.
 */
package com.alipay.mpaas.bundle.crc

import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.util.zip.CRC32
import kotlin.random.Random

@RunWith(RobolectricTestRunner::class)
class FileCrcTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun crcOfAFileAgreesWithCrc32AndAMissingFileGivesMinusOne() {
        // The fixed seed keeps the bytes, and so the expected CRC, the same on every run.
        val bytes = Random(3).nextBytes(100_000)
        val file = tmp.newFile("data.bin").apply { writeBytes(bytes) }
        assertEquals(CRC32().apply { update(bytes) }.value, FileCrc.computeCrc(file))
        assertEquals(-1L, FileCrc.computeCrc(File(tmp.root, "missing.bin")))
    }
}
