/*
 * Records bundle coverage events and throttles them so each bundle-and-scene pair is written at
 * most once per rolling day. logCoverage resolves the scene, builds the key bundleName@scene and
 * checks the time stored for that key in a shared concurrent map. Only then does it write the
 * bundle version and whether the bundle was found. removeEntriesForBundles drops the keys for the
 * given bundles, so their next logCoverage call writes again.
 */
package com.alipay.android.phone.mobilecommon.dynamicrelease.coverage;

import com.alipay.android.phone.mobilecommon.dynamicrelease.DynamicReleaseBehaveLogger;
import com.alipay.mobile.quinox.api.QuinoxAgent;
import com.alipay.mobile.quinox.bundle.Bundle;
import com.alipay.mobile.quinox.utils.TraceLogger;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

public final class CoverageLogger {
    private Map<String, Long> lastLoggedTimes = new ConcurrentHashMap();

    public final void logCoverage(String bundleName, String bizCode) {
        // Only a null bizCode for the 3D map bundle is replaced; any other bundle keeps the
        // bizCode it was given, null included.
        if (bizCode == null && "android-phone-thirdparty-amap3dmap".equals(bundleName)) {
            // Derive the scene from the map screen found on the calling stack
            String scene = bizCode;
            StackTraceElement[] traces = Thread.currentThread().getStackTrace();
            if (traces != null) {
                // The first frame whose class name starts with one of the listed screens wins, so
                // the match nearest the current call decides the scene.
                for (StackTraceElement trace : traces) {
                    if (trace != null) {
                        if (trace.getClassName() != null) {
                            String txt = trace.getClassName();
                            if (txt.startsWith("com.alipay.mobile.beehive.poiselect.ui.PoiListFragment")) {
                                scene = "poiselect";
                                break;
                            } else if (txt.startsWith("com.alipay.mobile.legotoolkit.rtsharelocation.ui.ShareLocationActivity")) {
                                scene = "shareloc";
                                break;
                            } else if (txt.startsWith("com.alipay.mobile.embedview.H5EmbedMapView")) {
                                scene = "h5embedview";
                                break;
                            } else if (txt.startsWith("com.alipay.mobile.h5plugin.H5MapActivity")) {
                                scene = "h5map";
                                break;
                            } else if (txt.startsWith("com.alipay.android.phone.discovery.o2o.detail.activity.MerchantMapActivity")) {
                                scene = "merchantmap";
                                break;
                            }
                        }
                    }
                }
                // When no known screen is on the stack the scene stays null; a warning with a
                // stack trace is logged, but the event is still recorded.
                if (scene == null) {
                    TraceLogger.w("DynamicRelease", new Exception("unknown bizCode"));
                }
            }
            bizCode = scene;
        }
        Bundle bundle = QuinoxAgent.getInstance().findBundleByName(bundleName);
        String key = bundleName + "@" + bizCode;
        Long lastTime = this.lastLoggedTimes.get(key);
        // A key last written 25 hours ago passes the one-day test and is written again, while one
        // written 23 hours ago is skipped. The time is stored before the write, so repeats stay
        // throttled even if the write throws.
        if (lastTime == null || System.currentTimeMillis() - lastTime > TimeUnit.DAYS.toMillis(1)) {
            this.lastLoggedTimes.put(key, System.currentTimeMillis());
            Map<String, String> deps = new HashMap();
            // A bundle that cannot be found is still logged, with a null version and the found
            // flag false.
            deps.put(bundleName, bundle != null ? bundle.getVersion() : null);
            DynamicReleaseBehaveLogger.writeCoverageLog(deps, bundle != null, "scene", bizCode);
        }
    }

    public final void removeEntriesForBundles(List<String> bundlenames) {
        if (bundlenames != null) {
            for (String bundleName : bundlenames) {
                Iterator<String> it = this.lastLoggedTimes.keySet().iterator();
                while (it.hasNext()) {
                    // Matching on the name plus "@" spares bundles that share a prefix: removing
                    // "map" leaves a "map3d@x" key in place.
                    if (it.next().startsWith(bundleName + "@")) {
                        it.remove();
                    }
                }
            }
        }
    }
}
