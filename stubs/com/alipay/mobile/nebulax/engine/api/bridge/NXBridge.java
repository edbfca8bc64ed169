// Stand-in for the NebulaX engine API: the JSAPI bridge of a view.
package com.alipay.mobile.nebulax.engine.api.bridge;

public interface NXBridge {
}
