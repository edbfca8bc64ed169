// Stand-in for an mPaaS quinox bundle (a named, versioned part of the app).
package com.alipay.mobile.quinox.bundle;

public final class Bundle {
    private final String name;
    private final String version;

    public Bundle(String name, String version) {
        this.name = name;
        this.version = version;
    }

    public String getName() {
        return name;
    }

    public String getVersion() {
        return version;
    }
}
