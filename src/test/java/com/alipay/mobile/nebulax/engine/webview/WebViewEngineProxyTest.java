/*
 * Tests WebViewEngineProxy against Robolectric's platform WebView. The first test sets up with
 * useSysWebView and inits, then creates a view for an H5Page. It checks the loaded URL and the
 * lookup by id, that a plain Node is refused, and that destroy unregisters the view. The second
 * sets up with no options and expects init to fail after the setup callback reports a kernel
 * failure. The third checks that MPNebula.getH5ViewAsync delivers a page whose content view is a
 * WebView loaded with the given URL.
 */
package com.alipay.mobile.nebulax.engine.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.webkit.WebView;

import com.alipay.mobile.h5container.api.H5BasePage;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.nebulax.engine.api.NXView;
import com.alipay.mobile.nebulax.engine.api.model.CreateParams;
import com.alipay.mobile.nebulax.engine.api.model.EngineSetupCallback;
import com.alipay.mobile.nebulax.engine.api.model.InitParams;
import com.alipay.mobile.nebulax.engine.api.model.LoadParams;
import com.alipay.mobile.nebulax.kernel.node.Node;
import com.mpaas.nebula.adapter.api.MPNebula;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class WebViewEngineProxyTest {

    /**
     * JUnit builds a new test instance for each test method, so every test gets its own activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private static boolean init(WebViewEngineProxy engine, H5Page page) throws InterruptedException {
        InitParams params = new InitParams();
        params.startParams = page.getParams();
        final boolean[] result = new boolean[1];
        final CountDownLatch done = new CountDownLatch(1);
        engine.init(params, success -> {
            result[0] = success;
            done.countDown();
        });
        // The latch wait itself is asserted, so a ten-second timeout fails the test here rather
        // than returning a default false.
        assertTrue(done.await(10, TimeUnit.SECONDS));
        return result[0];
    }

    @Test
    public void setsUpAndCreatesAWebViewForAnH5Page() throws Exception {
        H5BasePage page = new H5BasePage(new Bundle());
        WebViewEngineProxy engine = new WebViewEngineProxy(activity, page, "app");
        Bundle options = new Bundle();
        // With useSysWebView set, setup takes the platform WebView path; no callback is given, so
        // nothing reports on setup in this test.
        options.putBoolean("useSysWebView", true);
        engine.setup(options, null, null);
        assertTrue(init(engine, page));
        assertNotNull(engine.getInstanceId());

        NXView view = engine.create(activity, page, new CreateParams());
        LoadParams load = new LoadParams();
        load.url = "https://example.test/page.html";
        view.load(load);
        // shadowOf exposes the URL Robolectric recorded for the WebView's last load call.
        assertEquals(load.url, shadowOf((WebView) view.getView()).getLastLoadedUrl());
        assertEquals(view, engine.getByViewId(view.getViewId()));
        try {
            // An anonymous Node that is not an H5Page must raise IllegalArgumentException.
            engine.create(activity, new Node() { }, new CreateParams());
            fail("a node that is no H5Page is refused");
        } catch (IllegalArgumentException expected) {
        }
        engine.destroy();
        // After destroy, the view created above can no longer be found by its id.
        assertEquals(null, engine.getByViewId(view.getViewId()));
    }

    @Test
    public void initReportsFailureAfterAFailedKernelSetup() throws Exception {
        H5BasePage page = new H5BasePage(new Bundle());
        WebViewEngineProxy engine = new WebViewEngineProxy(activity, page, "app");
        final StringBuilder setupLog = new StringBuilder();
        final CountDownLatch failed = new CountDownLatch(1);
        // The log must read exactly "loading;" followed by the failure message, so onSetupFinish
        // must not be called.
        engine.setup(new Bundle(), null, new EngineSetupCallback() {
            @Override public void showLoading() { setupLog.append("loading;"); }

            @Override public void onSetupFail(String errorMsg) { setupLog.append(errorMsg); failed.countDown(); }

            @Override public void onSetupFinish() { setupLog.append("finish"); }
        });
        // no UC kernel preset or downloaded here
        assertFalse(init(engine, page));
        // The failure callback may come after init's result, so it gets its own ten-second wait.
        assertTrue(failed.await(10, TimeUnit.SECONDS));
        assertEquals("loading;uc setup fail", setupLog.toString());
    }

    @Test
    public void mpNebulaServesTheAppsPageThroughTheEngine() {
        Bundle params = new Bundle();
        params.putString("appId", "club");
        params.putString("url", "https://school.test/club.html");
        final H5Page[] ready = new H5Page[1];
        MPNebula.getH5ViewAsync(activity, params, page -> ready[0] = page);
        // The ready callback runs on the main looper, so the looper is idled before ready[0] is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ready[0].getContentView() instanceof WebView);
        assertEquals("https://school.test/club.html", shadowOf((WebView) ready[0].getContentView()).getLastLoadedUrl());
    }
}
