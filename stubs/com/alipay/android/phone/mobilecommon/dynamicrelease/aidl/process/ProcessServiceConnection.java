// Stand-in for the mPaaS dynamic-release process service connection: runs the processor's calls in-process.
package com.alipay.android.phone.mobilecommon.dynamicrelease.aidl.process;

import android.content.Context;
import android.util.Log;

import com.alipay.mpaas.bundle.zip.ZipHandler;

import java.io.File;

public final class ProcessServiceConnection {
    private final IDynamicReleaseProcessor processor = new IDynamicReleaseProcessor() {
        @Override
        public boolean unzip(String zipPath, String outPath) {
            Log.i("ProcessServiceConnection", "unzip(" + zipPath + ", " + outPath + ")");
            try {
                return new ZipHandler().unzip(new File(zipPath), new File(outPath)) != null;
            } catch (Throwable t) {
                Log.w("ProcessServiceConnection", t);
                return false;
            }
        }
    };

    public static ProcessServiceConnection request(Context context) {
        return new ProcessServiceConnection();
    }

    public static void release(Context context, ProcessServiceConnection connection) {
        Log.i("ProcessServiceConnection", "release " + connection);
    }

    public IDynamicReleaseProcessor getDynamicReleaseProcessor() {
        return processor;
    }
}
