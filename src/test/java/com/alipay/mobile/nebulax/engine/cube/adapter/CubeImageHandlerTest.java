/*
 * Exercises CubeImageHandler in two tests. The first loads a small PNG from LocalServer for a live
 * engine's instance, expecting a task id prefixed "nebula_" and a Bitmap; a repeat load must then
 * return an empty task id and hand the second listener the same result. The second test swaps the
 * NXImageLoader proxy for a stub that keeps the listener and records cancel calls. It cancels the
 * task and checks that the stub's request id was cancelled and that a later failure no longer
 * reaches the listener.
 */
package com.alipay.mobile.nebulax.engine.cube.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.alipay.mobile.nebulax.common.NXProxy;
import com.alipay.mobile.nebulax.engine.api.proxy.image.NXImageLoader;
import com.alipay.mobile.nebulax.engine.api.proxy.image.NXLoadImageListener;
import com.alipay.mobile.nebulax.engine.cube.CubeEngineProxy;
import com.alipay.mobile.nebulax.engine.cube.CubeEngines;
import com.alipay.mobile.nebulax.engine.cube.LocalServer;
import com.antfin.cube.platform.handler.CKHttpRequest;
import com.antfin.cube.platform.handler.ICKImageHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class CubeImageHandlerTest {

    /**
     * Records every callback, bitmap or exception, in arrival order; the list is copy-on-write
     * because callbacks may append from another thread while the test reads it.
     */
    private static class Recorder implements ICKImageHandler.LoadImageListener {
        final List<Object> results = new CopyOnWriteArrayList<>();

        @Override public void onBitmapLoaded(Bitmap bitmap) { results.add(bitmap); }

        @Override public void onBitmapFailed(Exception e) { results.add(e); }
    }

    @Test
    public void loadsFromNetworkThenFromCache() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // Encodes an all-black 8x8 RGB image as PNG, matching the 8x8 size requested below.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", png);
        CubeEngineProxy engine = CubeEngines.start(RuntimeEnvironment.getApplication(), CubeEngines.page());
        Map<String, Object> params = Map.of(CKHttpRequest.PARAM_KEY_APP_INSTANCE, engine.getInstanceId());
        try (LocalServer server = new LocalServer(Map.of("/a.png", png.toByteArray()), 0)) {
            CubeImageHandler handler = new CubeImageHandler();
            Recorder first = new Recorder();
            String taskId = handler.loadImage(server.url("/a.png"), 8, 8, params, first);
            assertTrue(taskId.startsWith("nebula_"));
            CubeEngines.await(() -> !first.results.isEmpty());
            assertTrue(first.results.get(0) instanceof Bitmap);

            Recorder second = new Recorder();
            // The repeat load with the same URL and size returns "" as its task id, and its
            // results are compared right after the call with no waiting, so the listener must
            // already have been answered.
            assertEquals("", handler.loadImage(server.url("/a.png"), 8, 8, params, second));
            assertEquals(first.results, second.results);
        } finally {
            engine.destroy();
        }
    }

    @Test
    public void cancelStopsTheLoadersRequestAndSilencesTheListener() throws Exception {
        final List<String> cancelled = new CopyOnWriteArrayList<>();
        final NXLoadImageListener[] pending = new NXLoadImageListener[1];
        // NXProxy keeps one loader for the whole process, so the current one is saved here and put
        // back in finally.
        NXImageLoader previous = NXProxy.get(NXImageLoader.class);
        NXProxy.set(NXImageLoader.class, new NXImageLoader() {
            @Override public Bitmap getCacheBitmap(String key, int w, int h) { return null; }

            @Override public void saveCacheBitmap(String key, Bitmap bitmap, int w, int h) { }

            // The stub never answers on its own; it keeps the listener so the test can fire a late
            // callback after cancel.
            @Override public String loadImage(String url, int w, int h, Map<String, Object> p, NXLoadImageListener l) {
                pending[0] = l;
                return "request-7";
            }

            @Override public void cancel(String requestId) { cancelled.add(requestId); }
        });
        try {
            CubeImageHandler handler = new CubeImageHandler();
            Recorder listener = new Recorder();
            String taskId = handler.loadImage("https://img.test/slow.png", 8, 8, null, listener);
            // Waits until the handler has passed the request to the loader, then another 100 ms
            // before cancelling.
            CubeEngines.await(() -> pending[0] != null);
            Thread.sleep(100);
            handler.cancel(taskId);
            // cancel must forward the loader's own request id, "request-7", and not the handler's
            // task id.
            assertEquals(List.of("request-7"), cancelled);
            assertNotNull(pending[0]);
            // A failure that arrives after cancel must not be forwarded to the listener.
            pending[0].onBitmapFailed(new Exception("late"));
            assertTrue(listener.results.isEmpty());
        } finally {
            NXProxy.set(NXImageLoader.class, previous);
        }
    }
}
