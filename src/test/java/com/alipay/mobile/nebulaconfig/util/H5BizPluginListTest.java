/*
 * Checks the static list H5BizPluginList.bizPluginList for the current build. Each entry needs a
 * page, session or service scope and at least one event. The class names present or absent must
 * match the build conditions given in the comment below.
 */
package com.alipay.mobile.nebulaconfig.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alipay.mobile.nebula.config.H5PluginConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class H5BizPluginListTest {

    @Test
    public void listsThePluginsOfThisMpaasBuild() {
        Set<String> classes = new HashSet<>();
        // Class names go into a set, so duplicates count once in the membership checks. The size
        // check counts list entries.
        for (H5PluginConfig config : H5BizPluginList.bizPluginList) {
            // A failing scope check reports the offending scope as its message.
            assertTrue(config.scope, Set.of("page", "session", "service").contains(config.scope));
            assertFalse(config.eventList.isEmpty());
            classes.add(config.className);
        }
        // mPaaS build, main process, not debuggable: the auth and wallet-update entries are left out,
        // the inside and photo entries are in, the debug entries are not
        assertTrue(classes.contains("com.alipay.mobile.nebulaappproxy.plugin.tinyapp.TinyTlsWhiteListPlugin"));
        assertTrue(classes.contains("com.alipay.mobile.nebulauc.plugin.H5UpdateUCCorePlugin"));
        assertTrue(classes.contains("com.alipay.mobile.nebulaappproxy.inside.plugin.H5PhotoPlugin"));
        assertTrue(classes.contains("com.alipay.mobile.nebulaappproxy.inside.plugin.H5ScanPlugin"));
        assertFalse(classes.contains("com.alipay.mobile.nebulaappproxy.plugin.auth.H5OpenAuthPlugin"));
        assertFalse(classes.contains("com.alipay.mobile.nebulaappproxy.plugin.tinyapp.TinyAppAlipayUpdataPlugin"));
        assertFalse(classes.contains("com.alipay.mobile.nebulauc.plugin.H5WirelessDebugPlugin"));
        // The expected size is written as a total minus two and minus two, and it must be updated
        // when entries are added or removed.
        assertEquals(233 - 2 - 2, H5BizPluginList.bizPluginList.size());
    }
}
