// Stand-in for the Nebula core: its page event dispatcher.
package com.alipay.mobile.nebulacore;

public class Nebula {
    private static final H5Dispatcher DISPATCHER = new H5Dispatcher();

    public static H5Dispatcher getDispatcher() {
        return DISPATCHER;
    }
}
