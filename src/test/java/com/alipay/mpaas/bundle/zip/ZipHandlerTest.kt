/*
 * Round-trips a folder through ZipHandler: zip it, check the result counts as a zip, unzip it into
 * a record, then zip again from that record. The record carries each entry's name, CRC and type,
 * and the second zip reads it. The test checks that the rebuilt archive's CRCs and contents match
 * and that its repetitive text is still compressed. A last archive with a '../' entry checks that
 * unzip throws and writes nothing outside its target.
 */
package com.alipay.mpaas.bundle.zip

import com.alipay.mpaas.bundle.crc.FileCrc
import com.alipay.mpaas.bundle.record.EntryType
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.io.IOException
import java.util.zip.CRC32
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import java.util.zip.ZipOutputStream
import kotlin.random.Random

@RunWith(RobolectricTestRunner::class)
class ZipHandlerTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun zippedDirUnzipsToTheSameFilesAndRebuildsFromItsRecord() {
        val dir = tmp.newFolder("bundle")
        // Five hundred copies of one line compress to far below a tenth of their size, which the
        // final size check relies on. The random bytes barely compress.
        File(dir, "classes.txt").writeText("com.cyneza.school.Main\n".repeat(500))
        File(dir, "res.bin").writeBytes(Random(7).nextBytes(2048))
        val handler = ZipHandler()

        val zip = File(tmp.root, "bundle.jar")
        // A null record means the folder alone decides the entries.
        handler.zip(dir, null, zip)
        assertTrue(handler.isZipFile(zip))
        // A plain text file must not pass isZipFile.
        assertFalse(handler.isZipFile(File(dir, "classes.txt")))

        val out = File(tmp.root, "out")
        val record = handler.unzip(zip, out)
        assertEquals(setOf("classes.txt", "res.bin"), record.entries.map { it.name }.toSet())
        for (entry in record.entries) {
            val original = File(dir, entry.name).readBytes()
            val extracted = File(out, entry.name)
            assertArrayEquals(original, extracted.readBytes())
            val crc = CRC32().apply { update(original) }.value
            assertEquals(crc, entry.crc)
            // The CRC in the record, CRC32 over the source bytes and FileCrc over the extracted
            // file must all be one value.
            assertEquals(crc, FileCrc.computeCrc(extracted))
            assertEquals(EntryType.FILE, entry.type)
        }

        // Rebuilt from the record: same entries, compressed at the recorded level.
        val rebuilt = File(tmp.root, "rebuilt.jar")
        // Zipping the extracted folder with the record must give entries whose CRC equals the
        // recorded one.
        handler.zip(out, record, rebuilt)
        ZipFile(rebuilt).use { z ->
            for (entry in record.entries) {
                val e = z.getEntry(entry.name)
                assertEquals(entry.crc, e.crc)
                assertArrayEquals(File(dir, entry.name).readBytes(), z.getInputStream(e).readBytes())
            }
            val text = z.getEntry("classes.txt")
            // This fails if the rebuild stored entries without compression.
            assertTrue(text.compressedSize < text.size / 10)
        }

        // An entry that would leave the output directory is refused.
        val evil = File(tmp.root, "evil.jar")
        ZipOutputStream(evil.outputStream()).use {
            // The standard ZipOutputStream accepts a name that climbs out of the folder, so unzip
            // alone must refuse it.
            it.putNextEntry(ZipEntry("../evil.txt"))
            it.write(1)
            it.closeEntry()
        }
        assertThrows(IOException::class.java) { handler.unzip(evil, File(tmp.root, "evil")) }
        // Nothing may land one level above the target after the refused unzip.
        assertFalse(File(tmp.root, "evil.txt").exists())
    }
}
