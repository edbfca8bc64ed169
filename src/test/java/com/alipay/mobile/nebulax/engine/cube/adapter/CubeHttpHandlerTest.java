/*
 * Checks CubeHttpHandler against a started Cube engine. The same 256 bytes must come back both for
 * a relative URL found in the engine's PACKAGE and for an absolute URL served by LocalServer.
 * Requests without a known app instance, and requests for a missing path, must report error codes
 * instead. send turns the handler's callback into a blocking call.
 */
package com.alipay.mobile.nebulax.engine.cube.adapter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.alipay.mobile.nebulax.engine.cube.CubeEngineProxy;
import com.alipay.mobile.nebulax.engine.cube.CubeEngines;
import com.alipay.mobile.nebulax.engine.cube.LocalServer;
import com.antfin.cube.platform.handler.CKHttpRequest;
import com.antfin.cube.platform.handler.ICKRequestHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class CubeHttpHandlerTest {

    /**
     * The wait is capped at ten seconds and its result ignored, so a handler that never answers
     * yields null and the caller's next assertion then throws.
     */
    private static ICKRequestHandler.ICKHttpResponse send(CKHttpRequest request) throws InterruptedException {
        final ICKRequestHandler.ICKHttpResponse[] result = new ICKRequestHandler.ICKHttpResponse[1];
        final CountDownLatch done = new CountDownLatch(1);
        new CubeHttpHandler().sendRequest(request, response -> {
            result[0] = response;
            done.countDown();
        });
        done.await(10, TimeUnit.SECONDS);
        return result[0];
    }

    private static CKHttpRequest request(String url, String appInstanceId) {
        CKHttpRequest request = new CKHttpRequest(url, "GET", null, 5000);
        // The app instance param is attached only when an id is given; null leaves the request
        // without it.
        return appInstanceId == null ? request : request.param(CKHttpRequest.PARAM_KEY_APP_INSTANCE, appInstanceId);
    }

    @Test
    public void servesPackageAndNetworkBodiesIntactAndReportsErrors() throws Exception {
        // Every byte value from 0 to 255 appears once, so a body that was mangled as text would
        // not compare equal.
        byte[] binary = new byte[256];
        for (int i = 0; i < binary.length; i++) {
            binary[i] = (byte) i;
        }
        CubeEngineProxy engine = CubeEngines.start(RuntimeEnvironment.getApplication(), CubeEngines.page());
        String id = engine.getInstanceId();
        CubeEngines.PACKAGE.put("pkg/blob.bin", binary);
        try (LocalServer server = new LocalServer(Map.of("/blob.bin", binary), 0)) {
            ICKRequestHandler.ICKHttpResponse fromPackage = send(request("pkg/blob.bin", id));
            assertArrayEquals(binary, fromPackage.getData());
            assertNull(fromPackage.getErrorCode());
            assertArrayEquals(binary, send(request(server.url("/blob.bin"), id)).getData());

            // The same URL that succeeded above gives code "2" both with no app instance and with
            // an unknown one, so the outcome depends on the instance and not on the URL.
            assertEquals("2", send(request(server.url("/blob.bin"), null)).getErrorCode());
            assertEquals("2", send(request(server.url("/blob.bin"), "no-such-app")).getErrorCode());
            // A 404 from the server surfaces as code "3" and carries no data.
            ICKRequestHandler.ICKHttpResponse missing = send(request(server.url("/missing"), id));
            assertEquals("3", missing.getErrorCode());
            assertNull(missing.getData());
        } finally {
            engine.destroy();
        }
    }
}
