// Stand-in for the NebulaX engine API: view creation parameters.
package com.alipay.mobile.nebulax.engine.api.model;

public class CreateParams {
    public int containerWidth;
    public int containerHeight;
}
