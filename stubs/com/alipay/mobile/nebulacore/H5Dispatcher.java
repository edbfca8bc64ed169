// Stand-in for the Nebula core's event dispatcher: hands page events to its listeners.
package com.alipay.mobile.nebulacore;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5Page;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class H5Dispatcher {
    public interface Listener {
        void onEvent(String event, JSONObject data, H5Page page);
    }

    private final List<Listener> listeners = new CopyOnWriteArrayList<>();

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    public void sendEvent(String event, JSONObject data, H5Page page) {
        for (Listener listener : listeners) {
            listener.onEvent(event, data, page);
        }
    }
}
