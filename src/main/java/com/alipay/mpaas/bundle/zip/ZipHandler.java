/*
 * Packs a directory into a zip archive and unpacks an archive into a directory, keeping per-entry
 * metadata in a ZipFileRecord so that a later zip() call can rebuild the archive with the same
 * names, order, times, methods, CRCs, flags, extras and comments. unzip() clears and recreates the
 * output directory, then extract() walks every entry, rejects names that fail isSafeEntryName,
 * writes each file directly under the output directory and assigns it an EntryType. zip() removes
 * any existing output and passes control to writeZip(), which either compresses the directory's
 * files from scratch or replays the record entry by entry. Checked IOExceptions reach callers
 * unchecked through sneakyThrow.
 */
package com.alipay.mpaas.bundle.zip;

import com.alipay.mobile.quinox.log.Log;
import com.alipay.mobile.quinox.security.Md5Verifier;
import com.alipay.mobile.quinox.utils.FileUtil;
import com.alipay.mobile.quinox.utils.ReflectUtil;
import com.alipay.mobile.quinox.utils.StreamUtil;
import com.alipay.mpaas.bundle.crc.FileCrc;
import com.alipay.mpaas.bundle.record.EntryType;
import com.alipay.mpaas.bundle.record.ZipEntryRecord;
import com.alipay.mpaas.bundle.record.ZipFileRecord;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.Deflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import okio.ByteString;

public class ZipHandler implements ZipArchiver {

    /**
     * extract() consults this only to type a non-zip file entry; while it is null, every such
     * entry is typed FILE.
     */
    private Unzipper sevenZipUnzipper;

    @Override
    public final boolean isZipFile(File file) {

        // A file counts as a zip when ZipFile can open it, which needs a readable central
        // directory; any exception, including one for a missing file, yields false.
        try {
            ZipFile zipFile = new ZipFile(file);
            zipFile.close();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public final void zip(File dir, ZipFileRecord record, File outputFile) {
        try {
            Log.i("ZipHandler", "zip : " + dir + " => " + outputFile);
            // writeZip() opens the output without appending, but an existing file must be
            // deletable first, otherwise zip() fails before writing anything.
            if (outputFile.exists()) {
                if (!FileUtil.deleteSingleFileImmediately(outputFile)) {
                    throw new IOException ("Failed to delete file: " + outputFile);
                }
            }
            writeZip(dir, record, outputFile);
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public ZipFileRecord unzip(File zipFile, File outputDir) {
        try {
            Log.d("ZipHandler", "unzip : " + zipFile + " => " + outputDir);
            // The existing output directory is deleted with its contents, so the result holds only
            // this archive's entries; a false return from mkdirs() after that counts as failure.
            if (outputDir.exists()) {
                if (!FileUtil.deleteFile(outputDir)) {
                    throw new IOException ("Failed to delete dir: " + outputDir);
                }
            }
            if (!outputDir.mkdirs()) {
                throw new IOException ("Failed to mkdir: " + outputDir);
            }
            return extract(zipFile, outputDir);
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Rejects any name containing "..", either slash or "%", so an accepted name can only be a
     * plain child of outputDir; for example "lib.so" passes while "a/b.so" and "../x" fail.
     */
    private static boolean isSafeEntryName(String entryName) {
        if (entryName.contains("..")) {
            return false;
        }
        if (entryName.contains("/")) {
            return false;
        }
        if (entryName.contains("\\")) {
            return false;
        }
        if (entryName.contains("%")) {
            return false;
        }

        return true;
    }

    private ZipFileRecord extract(File zipFile, File outputDir) {
        ZipFile z = null;
        try {
            ZipFileRecord record = new ZipFileRecord();
            z = new ZipFile(zipFile);
            List<ZipEntryRecord> entries = new ArrayList<ZipEntryRecord>();
            record.entries = entries;
            String comment = null;
            // getComment() may be missing at runtime, as the log text says; any Throwable leaves
            // the comment null and extraction continues.
            try {
                comment = z.getComment();
            } catch (Throwable t) {
                Log.w("ZipHandler", "java.lang.NoSuchMethodError: java.util.zip.ZipFile.getComment().");
            }
            record.comment = comment;
            // The MD5 of the whole archive is recorded alongside the entries.
            record.md5 = Md5Verifier.genFileMd5sum(zipFile);
            // Bundles are written by zip() at this level, so a rebuild compresses them the same.
            record.level = Deflater.BEST_COMPRESSION;
            Enumeration<? extends ZipEntry> zipEntries = z.entries();
            while (zipEntries.hasMoreElements()) {
                ZipEntry e = zipEntries.nextElement();
                String name = e.getName();
                // One rejected name aborts the whole extraction, and entries already written stay
                // on disk.
                if (!isSafeEntryName(name)) {
                    throw new IOException ("pathSecurityCheck fail: " + name);
                }

                ZipEntryRecord entry = new ZipEntryRecord();
                if (e.isDirectory()) {
                    entry.type = EntryType.DIRECTORY;

                    File entryImage = new File(outputDir, name);
                    Log.d("ZipHandler", "ExtractEntry: " + entryImage);
                    if (!entryImage.exists()) {
                        if (!entryImage.mkdirs()) {
                            throw new IOException ("Failed to mkdir: " + entryImage);
                        }
                    }
                } else {
                    File entryOutput = new File(outputDir, name);
                    File parent = entryOutput.getParentFile();
                    if (!parent.exists()) {
                        if (!parent.mkdirs()) {
                            throw new IOException ("Failed to mkdir: " + parent);
                        }
                    }
                    InputStream in = z.getInputStream(e);
                    OutputStream out = new FileOutputStream(entryOutput);
                    StreamUtil.streamToStream(in, out);
                    Log.d("ZipHandler", "ExtractEntry: "+entryOutput);
                    entry.md5 = Md5Verifier.genFileMd5sum(entryOutput);
                    // The type is decided from the extracted bytes: an openable zip becomes ZIP,
                    // otherwise SEVEN_Z when the 7z unzipper is set and reports available,
                    // otherwise FILE.
                    if (isZipFile(entryOutput)) {
                        entry.type = EntryType.ZIP;
                    } else if (sevenZipUnzipper != null && sevenZipUnzipper.isAvailable()) {
                        entry.type = EntryType.SEVEN_Z;
                    } else {
                        entry.type = EntryType.FILE;
                    }
                }

                entry.name = name;
                // These values are stored exactly as read so writeZip() can hand them back to a
                // new ZipEntry; for a STORED entry, ZipOutputStream needs size, compressed size
                // and CRC before putNextEntry().
                entry.time = e.getTime();
                entry.crc = Long.valueOf(e.getCrc());
                entry.size = Long.valueOf(e.getSize());
                entry.compressedSize = Long.valueOf(e.getCompressedSize());
                entry.method = Integer.valueOf(e.getMethod());

                // The general-purpose flag has no public getter, so it is read from ZipEntry's
                // field by reflection; on any failure entry.flag stays null and writeZip() keeps
                // the default flag.
                try {
                    entry.flag = (Integer) ReflectUtil.getFieldValue(ZipEntry.class, e, "flag");
                } catch (Throwable t) {
                }

                // getExtra() returns null when the entry has no extra field, and then entry.extra
                // stays null.
                byte[] extra = e.getExtra();
                if (extra != null) {
                    entry.extra = ByteString.of(extra);
                }
                entry.comment = e.getComment();

                entries.add(entry);
            }
            return record;
        } catch (IOException e) {
            throw sneakyThrow(e);
        } finally {
            StreamUtil.closeSafely(z);
        }
    }

    private static void writeZip(File dir, ZipFileRecord record, File zipFile) {
        ZipOutputStream zipOut = null;
        try {
            OutputStream out = new FileOutputStream(zipFile);
            zipOut = new ZipOutputStream(out);
            if (record == null || record.entries == null || record.entries.isEmpty()) {

                zipOut.setLevel(Deflater.BEST_COMPRESSION);

                // Entry names are paths relative to dir: with dir "/a/b", the file "/a/b/x.so"
                // becomes "x.so".
                String baseDir = dir.getAbsolutePath() + File.separator;
                File[] entries = FileUtil.listFiles(dir);
                for (File entry : entries) {

                    String entryImage = entry.getAbsolutePath().replace(baseDir, "");
                    Log.d("ZipHandler", "PutNextEntry: " + entry);
                    ZipEntry e = new ZipEntry(entryImage);
                    long length = entry.length();
                    e.setSize(length);
                    // With DEFLATED, ZipOutputStream computes the CRC and compressed size itself,
                    // so only the size is preset; the current time stamp means two runs over the
                    // same files give different bytes.
                    e.setMethod(ZipEntry.DEFLATED);
                    e.setTime(System.currentTimeMillis());

                    zipOut.putNextEntry(e);

                    InputStream in = new FileInputStream(entry);
                    try {
                        StreamUtil.copyStreamWithoutClosing(in, zipOut);
                    } finally {
                        StreamUtil.closeSafely(in);
                    }

                    zipOut.closeEntry();
                    zipOut.flush();
                }
            } else {
                // Replays the record in its stored order, at its recorded level and with its
                // comment, so a record from extract() rebuilds the archive with matching entry
                // metadata.
                zipOut.setLevel(record.level);

                String comment = record.comment;
                if (comment != null) {
                    zipOut.setComment(comment);
                }

                List<ZipEntryRecord> entries = record.entries;
                for (ZipEntryRecord entry : entries) {
                    File entryImage = new File(dir, entry.name);
                    Log.d("ZipHandler", "PutNextEntry: " + entryImage);

                    ZipEntry e = new ZipEntry(entry.name);

                    e.setTime(entry.time);

                    // A missing method defaults to DEFLATED and is written back into the record
                    // entry.
                    if (entry.method == null) entry.method = ZipEntry.DEFLATED;
                    e.setMethod(entry.method);
                    // A SEVEN_Z entry takes its size from the current file on disk, and when
                    // STORED also a freshly computed CRC and a compressed size equal to that
                    // length.
                    if (EntryType.SEVEN_Z == entry.type) {
                        e.setSize(entryImage.length());
                        if (entry.method == ZipEntry.STORED) {
                            e.setCrc(FileCrc.computeCrc(entryImage));
                            e.setCompressedSize(entryImage.length());
                        }
                    } else {
                        // Missing CRC and size are computed from the file and cached in the record
                        // entry, so the caller's record is modified by this call.
                        if (entry.crc == null) entry.crc = FileCrc.computeCrc(entryImage);
                        e.setCrc(entry.crc);

                        if (entry.size == null) entry.size = entryImage.length();
                        e.setSize(entry.size);

                        // A STORED entry reuses its recorded compressed size; the other methods
                        // leave it for ZipOutputStream to fill in.
                        if (entry.method == ZipEntry.STORED) e.setCompressedSize(entry.compressedSize);
                    }

                    // Restores the flag by reflection; a failure is ignored and the entry keeps
                    // the flag ZipOutputStream assigns.
                    if (entry.flag != null) {
                        try {
                            ReflectUtil.setFieldValue(ZipEntry.class, e, "flag", entry.flag);
                        } catch (Throwable t) {
                            // Fail to set field.
                        }
                    }

                    if (entry.extra != null) e.setExtra(entry.extra.toByteArray());
                    if (entry.comment != null) e.setComment(entry.comment);

                    zipOut.putNextEntry(e);

                    // Directories and missing files still get an entry, but with no data written.
                    if (entryImage.isFile()) {
                        InputStream in = new FileInputStream(entryImage);
                        try {
                            StreamUtil.copyStreamWithoutClosing(in, zipOut);
                        } finally {
                            StreamUtil.closeSafely(in);
                        }
                    }

                    zipOut.closeEntry();
                    zipOut.flush();
                }
            }
            // Closing finishes the central directory; an exception before this leaves the output
            // file incomplete, and the streams are then closed below.
            zipOut.close(); // same as finish(); close();
        } catch (IOException e) {
            // On failure the stream is closed and the exception rethrown, leaving a partial zip
            // file at the output path.
            StreamUtil.closeSafely(zipOut);
            throw sneakyThrow(e);
        }
    }

    /**
     * Rethrows a checked exception without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Type erasure makes the cast unchecked, so the original checked exception is thrown as
        // is; the RuntimeException return type only lets callers write "throw sneakyThrow(e)".
        throw (T) thrown;
    }
}
