/*
 * Names the states of a page view; LOAD_STARTED is the only one.
 */
package com.alipay.mobile.nebulax.engine.common.view;

public enum PageState {
    LOAD_STARTED
}
