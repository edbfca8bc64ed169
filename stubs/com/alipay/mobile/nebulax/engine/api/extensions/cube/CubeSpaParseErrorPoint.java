// Stand-in for the NebulaX engine API: the extension told of a Cube single-page app parse error.
package com.alipay.mobile.nebulax.engine.api.extensions.cube;

public interface CubeSpaParseErrorPoint {
    void onParseError();
}
