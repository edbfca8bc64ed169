/*
 * Shared test fixture for the Cube engine tests. PACKAGE holds bodies keyed by URL, and a
 * ResourcesLoadPoint registered on the extension point serves them as octet-stream responses,
 * returning null for any URL not in the map. start creates the kernel library file under the
 * provider's web view path, builds a CubeEngineProxy for the page and runs setupAndInit.
 * setupAndInit fills PACKAGE with the framework script and the main page, calls setup and then
 * init, and waits up to ten seconds for each outcome. await polls a condition for about five
 * seconds.
 */
package com.alipay.mobile.nebulax.engine.cube;

import android.content.Context;
import android.os.Bundle;
import android.webkit.WebResourceResponse;

import com.alipay.mobile.h5container.api.H5BasePage;
import com.alipay.mobile.nebula.provider.H5WebViewPathProvider;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebulax.engine.api.extensions.resources.ResourcesLoadPoint;
import com.alipay.mobile.nebulax.engine.api.extensions.resources.model.ResourcesLoadContext;
import com.alipay.mobile.nebulax.engine.api.extensions.resources.model.ResourcesLoadResponse;
import com.alipay.mobile.nebulax.engine.api.model.EngineSetupCallback;
import com.alipay.mobile.nebulax.engine.api.model.InitParams;
import com.alipay.mobile.nebulax.kernel.extension.ExtensionPoint;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** Test fixture: an offline package served to the engine, and a Cube engine set up and initialised on it. */
public class CubeEngines {

    public static final String MAIN_URL = "https://app/index.html";

    /**
     * Static, so it lives for the whole test process and nothing here clears it; tests add
     * entries. A key must equal the requested URL exactly, because serve does a plain map lookup.
     */
    public static final Map<String, byte[]> PACKAGE = new ConcurrentHashMap<>();

    /**
     * Both the page-scoped load and the global load go through serve, so a resource is found the
     * same way whichever path the engine takes.
     */
    private static final ResourcesLoadPoint POINT = new ResourcesLoadPoint() {
        @Override
        public ResourcesLoadResponse load(ResourcesLoadContext context) {
            return serve(context.originUrl);
        }

        @Override
        public ResourcesLoadResponse loadGlobalResource(String url) {
            return serve(url);
        }
    };

    private static ResourcesLoadResponse serve(String url) {
        // A null URL, or one missing from PACKAGE, yields a null response rather than an empty
        // one; found bytes go out with a fixed MIME type and no encoding.
        byte[] data = url == null ? null : PACKAGE.get(url);
        return data == null ? null
                : new ResourcesLoadResponse(new WebResourceResponse("application/octet-stream", null, new ByteArrayInputStream(data)));
    }

    /**
     * Each call builds a new page whose start params carry MAIN_URL and the same fixed app id that
     * start passes to the proxy.
     */
    public static H5BasePage page() {
        Bundle params = new Bundle();
        params.putString("url", MAIN_URL);
        params.putString("appId", "20210001");
        return new H5BasePage(params);
    }

    /** The web kernel's library file, whose presence lets the Cube setup skip the kernel. */
    public static File ucLibrary(Context context) {
        // The library file is placed under lib in the web view path that this provider reports for
        // the given context.
        H5WebViewPathProvider provider = (H5WebViewPathProvider) H5Utils.getProvider(H5WebViewPathProvider.class.getName());
        return new File(provider.getWebViewPath(context) + "/lib/libwebviewuc.so");
    }

    /** setup then init; returns the init result. */
    public static boolean setupAndInit(CubeEngineProxy engine, H5BasePage page, final StringBuilder setupLog) throws Exception {
        // Unregister, then register, so a repeated call in the same process drops the previous
        // registration before adding the point again.
        ExtensionPoint.unregister(POINT);
        ExtensionPoint.register(POINT);
        // Both entries are put before setup and init are called, so they can be served from the
        // engine's first request on.
        PACKAGE.put("https://cube/native-jsfm.js", "cube framework".getBytes());
        PACKAGE.put(MAIN_URL, "<app/>".getBytes());
        // the engine opens init's wait before it hands the outcome on to this callback
        final CountDownLatch setupReported = new CountDownLatch(1);
        // Each callback appends to setupLog in call order, giving for example "loading;finish;" or
        // "loading;fail:<msg>;"; only fail and finish count down the latch, so showLoading alone
        // does not end the wait.
        engine.setup(new Bundle(), null, new EngineSetupCallback() {
            @Override public void showLoading() { setupLog.append("loading;"); }

            @Override public void onSetupFail(String errorMsg) {
                setupLog.append("fail:").append(errorMsg).append(';');
                setupReported.countDown();
            }

            @Override public void onSetupFinish() {
                setupLog.append("finish;");
                setupReported.countDown();
            }
        });
        InitParams params = new InitParams();
        params.startParams = page.getParams();
        params.mainResourceUrl = MAIN_URL;
        // A one-element array lets the init lambda hand its result back to this method.
        final boolean[] result = new boolean[1];
        final CountDownLatch done = new CountDownLatch(1);
        engine.init(params, success -> {
            result[0] = success;
            done.countDown();
        });
        // init's outcome is awaited first, then setup's report; each wait is capped at ten seconds
        // and a timeout fails with an AssertionError instead of hanging the test.
        if (!done.await(10, TimeUnit.SECONDS)) {
            throw new AssertionError("init never reported");
        }
        if (!setupReported.await(10, TimeUnit.SECONDS)) {
            throw new AssertionError("setup never reported");
        }
        // Read only after done.await returned, so the value written in the callback is visible
        // here.
        return result[0];
    }

    public static CubeEngineProxy start(Context context, H5BasePage page) throws Exception {
        File lib = ucLibrary(context);
        // An empty file is enough; if the directory or file already exists, mkdirs and
        // createNewFile just return false and leave it as is.
        lib.getParentFile().mkdirs();
        lib.createNewFile();
        CubeEngineProxy engine = new CubeEngineProxy(context, page, "20210001");
        // A throwaway StringBuilder is passed, so the setup log is dropped and only the init
        // result decides whether start succeeds.
        if (!setupAndInit(engine, page, new StringBuilder())) {
            throw new AssertionError("cube engine init failed");
        }
        return engine;
    }

    public static void await(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // Polls at most 500 times, 10 ms apart, which is about five seconds, and returns quietly
        // on timeout, so the caller's next assertion is what fails.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
        }
    }
}
