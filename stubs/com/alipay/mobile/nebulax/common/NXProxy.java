// Stand-in for NebulaX's service locator: one implementation per service interface.
package com.alipay.mobile.nebulax.common;

import com.alipay.mobile.nebulax.common.network.NXTransportService;
import com.alipay.mobile.nebulax.common.network.OkHttpTransportService;
import com.alipay.mobile.nebulax.engine.api.proxy.image.MemoryImageLoader;
import com.alipay.mobile.nebulax.engine.api.proxy.image.NXImageLoader;
import com.alipay.mobile.nebulax.kernel.track.EventTracker;
import com.alipay.mobile.nebulax.kernel.track.RecordingEventTracker;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class NXProxy {

    private static final Map<Class<?>, Object> services = new ConcurrentHashMap<>();

    static {
        services.put(EventTracker.class, new RecordingEventTracker());
        services.put(NXTransportService.class, new OkHttpTransportService());
        services.put(NXImageLoader.class, new MemoryImageLoader());
    }

    @SuppressWarnings("unchecked")
    public static <T> T get(Class<T> type) {
        return (T) services.get(type);
    }

    /** Puts in an implementation; null takes the service away. */
    public static <T> void set(Class<T> type, T impl) {
        if (impl == null) {
            services.remove(type);
        } else {
            services.put(type, impl);
        }
    }
}
