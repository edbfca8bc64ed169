// Stand-in for the NebulaX engine API: page load parameters.
package com.alipay.mobile.nebulax.engine.api.model;

public class LoadParams {
    public String url;
}
