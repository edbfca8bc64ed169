/*
 * Checks DynamicUcHelper.downloadUcCore end to end against a LocalServer that serves fixed bytes
 * at one path. The params Bundle carries the core version, the URL and a classifier, and the
 * classifier becomes the file name under the plugins_lib directory. The test first calls without a
 * download service, then with a classifier that climbs out of the directory, and then waits for a
 * real download. Finally it checks the saved library, hasDownloadUcCore, canInit and the version
 * saved in SharedPreferences.
 */
package com.alipay.mobile.nebulauc.dynamic;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Bundle;

import com.alipay.mobile.common.transport.Request;
import com.alipay.mobile.common.transport.Response;
import com.alipay.mobile.common.transport.TransportCallback;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.common.DownloadService;
import com.alipay.mobile.nebulax.engine.cube.LocalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class DynamicUcHelperTest {

    private static Bundle params(String url, String classifier) {
        Bundle bundle = new Bundle();
        bundle.putString("coreVersion", "3.22.1");
        bundle.putString("url", url);
        bundle.putString("classifier", classifier);
        return bundle;
    }

    @Test
    public void downloadsTheKernelAndRecordsPathAndVersion() throws Exception {
        byte[] so = "ELF kernel bytes".getBytes();
        MicroApplicationContext services = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
        // Keeps the registered service so it can be put back after the test swaps it for null.
        Object downloadService = services.findServiceByInterface(DownloadService.class.getName());
        try (LocalServer server = new LocalServer(Map.of("/libwebviewuc.so", so), 0)) {
            // Before any download, canInit is false.
            assertFalse(DynamicUcHelper.canInit());

            // without a download service nothing starts, and a later download is not refused
            services.registerService(DownloadService.class.getName(), null);
            // With the service unregistered and a null callback, the call must return without
            // starting a download.
            DynamicUcHelper.downloadUcCore(params(server.url("/libwebviewuc.so"), "libwebviewuc.so"), null);
            services.registerService(DownloadService.class.getName(), downloadService);
            // '../escape.so' would resolve outside plugins_lib. The check after the server block
            // expects no file there.
            DynamicUcHelper.downloadUcCore(params(server.url("/libwebviewuc.so"), "../escape.so"), null);

            final CountDownLatch done = new CountDownLatch(1);
            // A one-element array lets the anonymous callback count failures, since captured
            // locals must be effectively final.
            final int[] failures = new int[1];
            DynamicUcHelper.downloadUcCore(params(server.url("/libwebviewuc.so"), "libwebviewuc.so"), new TransportCallback() {
                @Override public void onPreExecute(Request request) { }

                @Override public void onPostExecute(Request request, Response response) { done.countDown(); }

                @Override public void onProgressUpdate(Request request, double progress) { }

                @Override public void onCancelled(Request request) { }

                @Override public void onFailed(Request request, int code, String msg) {
                    failures[0]++;
                    done.countDown();
                }
            });
            // await returns false if the latch is not counted down within 10 seconds, which fails
            // the test instead of hanging it.
            assertTrue(done.await(10, TimeUnit.SECONDS));
            assertEquals(0, failures[0]);
        } finally {
            // Restores the service even when an assertion fails, so other tests still find it.
            LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                    .registerService(DownloadService.class.getName(), downloadService);
        }
        File libDir = RuntimeEnvironment.getApplication().getDir("plugins_lib", Context.MODE_PRIVATE);
        assertArrayEquals(so, Files.readAllBytes(new File(libDir, "libwebviewuc.so").toPath()));
        // escape.so would land in the parent of plugins_lib if the classifier had been used as a
        // path.
        assertFalse(new File(libDir.getParentFile(), "escape.so").exists());
        // After the download, hasDownloadUcCore and canInit are both true, and the core version
        // from the params is saved.
        assertTrue(DynamicUcHelper.hasDownloadUcCore());
        assertTrue(DynamicUcHelper.canInit());
        assertEquals("3.22.1", RuntimeEnvironment.getApplication()
                .getSharedPreferences("h5_ucsdkLocalUpdatePath", Context.MODE_PRIVATE).getString("version", null));
    }
}
