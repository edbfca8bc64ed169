package com.alipay.android.phone.mobilecommon.dynamicrelease.strategy;

import android.content.Context;

import com.alipay.mobile.common.logging.api.LoggerFactory;

/**
 * Release strategy of this client; the user tag is the user the releases are targeted at.
 */
public final class StrategyFactory {
    private static StrategyFactory instance;

    private StrategyFactory() {}

    /**
     * The first call creates the instance. Later calls return the same one whatever context is
     * passed.
     */
    public static synchronized StrategyFactory getInstance(Context context) {
        if (instance == null) {
            instance = new StrategyFactory();
        }
        return instance;
    }

    /**
     * The logged-in user, or null when nobody is logged in.
     */
    public final String getUserTag() {
        // Read on every call and not cached here.
        return LoggerFactory.getLogContext().getUserId();
    }
}
