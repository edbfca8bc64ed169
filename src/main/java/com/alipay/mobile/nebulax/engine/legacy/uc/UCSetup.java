package com.alipay.mobile.nebulax.engine.legacy.uc;

import android.content.Context;
import android.os.Bundle;

import com.alipay.mobile.nebulauc.dynamic.DynamicUcHelper;
import com.alipay.mobile.nebulax.common.utils.ExecutorUtils;

/**
 * Sets up the UC web kernel off the calling thread: the kernel can be set up when a preset or
 * downloaded one is there. The result goes to the callback unless the setup was released first.
 */
public class UCSetup {

    public interface SetupCallback {
        void onResult(boolean initSuccess);
    }

    private final Context context;

    private final Bundle options;

    private final SetupCallback callback;

    /**
     * Volatile, so a release on the calling thread is seen by the executor thread before it
     * reports.
     */
    private volatile boolean released;

    public UCSetup(Context context, Bundle options, SetupCallback callback) {
        this.context = context;
        this.options = options;
        this.callback = callback;
    }

    public void start() {
        ExecutorUtils.execute("NORMAL", new Runnable() {
            @Override
            public void run() {
                // canInit still runs after a release. Releasing only stops a result that has not
                // yet passed the check below from reaching the callback.
                boolean success = DynamicUcHelper.canInit();
                if (!released) {
                    callback.onResult(success);
                }
            }
        });
    }

    public void release() {
        released = true;
    }
}
