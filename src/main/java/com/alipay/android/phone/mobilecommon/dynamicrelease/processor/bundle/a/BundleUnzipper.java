/*
 * Extracts a zip archive into a target directory by handing both paths to a processor obtained
 * through a process service connection. The target directory is created first if it does not
 * exist. The connection is requested before the work starts and released in a finally block, so it
 * is given back even when the processor call throws.
 */
package com.alipay.android.phone.mobilecommon.dynamicrelease.processor.bundle.a;

import android.content.Context;

import com.alipay.android.phone.mobilecommon.dynamicrelease.aidl.process.ProcessServiceConnection;
import com.alipay.mobile.quinox.utils.TraceLogger;
import com.alipay.mpaas.bundle.zip.Unzipper;
import com.alipay.mpaas.bundle.zip.ZipHandler;
import com.alipay.mpaas.bundle.record.ZipFileRecord;

import java.io.File;

public final class BundleUnzipper extends ZipHandler implements Unzipper {
    private Context context;

    public BundleUnzipper(Context context) {
        this.context = context;
    }

    @Override
    public final boolean isAvailable() {
        throw new RuntimeException("Method Stub!");
    }

    @Override
    public final ZipFileRecord unzip(final File zipFile, final File tarPath) {
        // This is requested outside the try, and the release below pairs with it.
        ProcessServiceConnection conn = ProcessServiceConnection.request(this.context);
        try {
            // A failed mkdirs is only logged and does not stop the call, so the processor may
            // still receive a path that does not exist.
            if (!tarPath.exists()) {
                boolean bRet = tarPath.mkdirs();
                TraceLogger.d("DynamicRelease", "mkdirs(" + tarPath + "), bRet=" + bRet);
            }

            // Both File objects are turned into absolute path strings for the processor call,
            // which does the actual extraction.
            boolean bRet = conn.getDynamicReleaseProcessor().unzip(
                    zipFile.getAbsolutePath(), tarPath.getAbsolutePath());
            TraceLogger.d("DynamicRelease", "unzip(zipFile=" + zipFile + ", tarPath=" + tarPath + "), bRet=" + bRet);
        } finally {
            ProcessServiceConnection.release(this.context, conn);
        }
        return null;
    }
}
