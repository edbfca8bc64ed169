package com.alipay.mobile.nebulax.engine.cube.adapter;

/**
 * The web view client of a Cube page; a Cube page has no web navigation to hook.
 */
public class CubeWebViewClient {
}
