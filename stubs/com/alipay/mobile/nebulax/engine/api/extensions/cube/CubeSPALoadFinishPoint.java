// Stand-in for the NebulaX engine API: the extension that hands a Cube single-page app its mount script.
package com.alipay.mobile.nebulax.engine.api.extensions.cube;

public interface CubeSPALoadFinishPoint {
    CubeSPALoadResult getCubeJs(String taskId);
}
