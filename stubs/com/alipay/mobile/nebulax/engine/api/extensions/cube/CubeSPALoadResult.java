// Stand-in for the NebulaX engine API: the outcome of a Cube single-page app's mount-script load.
package com.alipay.mobile.nebulax.engine.api.extensions.cube;

public class CubeSPALoadResult {
    public CubeSPALoadResultType resultType;
    public String body;

    public CubeSPALoadResult(CubeSPALoadResultType resultType, String body) {
        this.resultType = resultType;
        this.body = body;
    }

    public enum CubeSPALoadResultType {
        SUCCESS, UNKONW_ERROR, DOWNLAOD_ERROR, PARSE_ERROR
    }
}
