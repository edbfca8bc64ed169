/*
 * Checks when shouldInterceptForSSLAction blocks a tiny app's network call for using a plain
 * scheme. Pages are built with the isTinyApp flag and an app id, and each event carries its URL in
 * a JSON param. The first test drives the decision through two H5Environment config keys, which
 * are cleared after each test. The second supplies an api_permission resource that sets
 * ForceUseSSL.
 */
package com.alipay.mobile.nebulaappproxy.utils.net;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.webkit.WebResourceResponse;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5BasePage;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.nebulacore.env.H5Environment;
import com.alipay.mobile.nebulax.engine.api.extensions.resources.ResourcesLoadPoint;
import com.alipay.mobile.nebulax.engine.api.extensions.resources.model.ResourcesLoadContext;
import com.alipay.mobile.nebulax.engine.api.extensions.resources.model.ResourcesLoadResponse;
import com.alipay.mobile.nebulax.kernel.extension.ExtensionPoint;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;

@RunWith(RobolectricTestRunner.class)
public class TinyAppNetSecurityUtilsTest {

    private static H5BasePage tinyApp(String appId) {
        Bundle params = new Bundle();
        params.putBoolean("isTinyApp", true);
        params.putString("appId", appId);
        return new H5BasePage(params);
    }

    /**
     * Returns the interception decision for one event. The action name picks the network call
     * being made.
     */
    private static boolean intercepted(H5BasePage page, String action, String url) {
        JSONObject param = new JSONObject();
        param.put("url", url);
        return TinyAppNetSecurityUtils.shouldInterceptForSSLAction(new H5Event(action, param, page));
    }

    @After
    public void clearConfig() {
        // Resets both keys, so one test's rules do not carry over to the next.
        H5Environment.setConfig("ta_ssl_appid", null);
        H5Environment.setConfig("ta_useTlsWhitelist", null);
    }

    @Test
    public void blocksPlainRequestsOfAppsUnderTheTlsRule() {
        // With these settings the test expects app 2021000000000001 to be forced to TLS and
        // 2021000000000009 to be exempt through the whitelist. It expects 1999000000000001 and
        // '2021' not to be forced.
        H5Environment.setConfig("ta_ssl_appid", "2021000000000000");
        H5Environment.setConfig("ta_useTlsWhitelist", "[\"2021000000000009\"]");
        H5BasePage forced = tinyApp("2021000000000001");
        assertTrue(intercepted(forced, "request", "http://api.test/x"));
        assertTrue(intercepted(forced, "connectSocket", "ws://api.test/x"));
        // Scheme matching ignores case: HTTP and Ws count as plain, while https and wss pass.
        assertTrue(intercepted(forced, "request", "HTTP://api.test/x"));
        assertTrue(intercepted(forced, "connectSocket", "Ws://api.test/x"));
        assertFalse(intercepted(forced, "request", "https://api.test/x"));
        assertFalse(intercepted(forced, "connectSocket", "wss://api.test/x"));

        assertFalse(intercepted(tinyApp("2021000000000009"), "request", "http://api.test/x"));
        assertFalse(intercepted(tinyApp("1999000000000001"), "httpRequest", "http://api.test/x"));
        assertFalse(intercepted(tinyApp("2021"), "request", "http://api.test/x"));
    }

    @Test
    public void packageFlagForcesTls() {
        ResourcesLoadPoint pkg = new ResourcesLoadPoint() {
            @Override public ResourcesLoadResponse load(ResourcesLoadContext context) {
                // Only the api_permission URL is answered; every other URL gets null.
                if (!"api_permission".equals(context.originUrl)) {
                    return null;
                }
                return new ResourcesLoadResponse(new WebResourceResponse("application/json", "utf-8",
                        new ByteArrayInputStream("{\"ForceUseSSL\":\"YES\"}".getBytes())));
            }

            @Override public ResourcesLoadResponse loadGlobalResource(String url) { return null; }
        };
        // Registered for the single assertion and unregistered in finally, so later tests do not
        // see the flag.
        ExtensionPoint.register(pkg);
        try {
            // No TLS config keys are set in this test, so the package's ForceUseSSL flag alone
            // causes the plain httpRequest to be intercepted.
            assertTrue(intercepted(tinyApp("2021000000000077"), "httpRequest", "http://api.test/x"));
        } finally {
            ExtensionPoint.unregister(pkg);
        }
    }
}
