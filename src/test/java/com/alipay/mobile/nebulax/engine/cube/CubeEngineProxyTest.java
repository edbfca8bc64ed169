/*
 * Checks the life cycle of CubeEngineProxy through the CubeEngines helpers. start sets up and
 * initialises an engine for a test page. After that the engine has an instance id, the app id, a
 * CubeHttpHandler as the kit's request handler and an entry in EngineProxyManager. destroy clears
 * both the id and the manager entry. A second test deletes the kernel library so that setup fails.
 */
package com.alipay.mobile.nebulax.engine.cube;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.alipay.mobile.h5container.api.H5BasePage;
import com.alipay.mobile.nebulax.engine.common.EngineProxyManager;
import com.alipay.mobile.nebulax.engine.cube.adapter.CubeHttpHandler;
import com.antfin.cube.platform.api.CubeKitSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CubeEngineProxyTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void setsUpInitialisesAndDestroys() throws Exception {
        CubeEngineProxy engine = CubeEngines.start(context, CubeEngines.page());
        String instanceId = engine.getInstanceId();
        assertNotNull(instanceId);
        assertEquals("20210001", engine.getAppId());
        assertTrue(CubeKitSDK.getInstance().getRequestHandler() instanceof CubeHttpHandler);
        // The manager finds proxies by class and instance id, so the same object comes back.
        assertSame(engine, EngineProxyManager.getInstance().getProxy(CubeEngineProxy.class, instanceId));

        engine.destroy();
        // The id is kept from before destroy, because afterwards getInstanceId returns null and
        // the lookup needs the old id.
        assertNull(engine.getInstanceId());
        assertNull(EngineProxyManager.getInstance().getProxy(CubeEngineProxy.class, instanceId));
    }

    @Test
    public void initReportsFailureWhenTheKernelCannotBeSetUp() throws Exception {
        CubeEngines.ucLibrary(context).delete();
        H5BasePage page = CubeEngines.page();
        StringBuilder setupLog = new StringBuilder();
        // no kernel library, none preset or downloaded: the kernel setup fails and so does init
        assertFalse(CubeEngines.setupAndInit(new CubeEngineProxy(context, page, "20210001"), page, setupLog));
        // The setup log records each step in order, ending with the failure reason.
        assertEquals("loading;fail:webview disable;", setupLog.toString());
    }
}
