/*
 * Engine proxy for one app that prepares the web kernel and builds web views for H5 page nodes.
 * setup either reports success at once or starts an asynchronous UC setup; the first outcome
 * counts down a one-shot latch and a failure also sets setupFailed. init stores InitParams and
 * answers its callback immediately when the latch is open, otherwise waits for it on a
 * high-priority executor thread. create hands the stored InitParams to each new view, so init is
 * expected before create and getStartParams. The worker proxy is built in the constructor, can be
 * swapped with setWorkerProxy, and is released in destroy.
 */
package com.alipay.mobile.nebulax.engine.webview;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;

import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.nebula.provider.ServiceWorkerControllerProviderProxy;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebulacore.env.H5WebViewChoose;
import com.alipay.mobile.nebulax.common.utils.ExecutorUtils;
import com.alipay.mobile.nebulax.common.utils.NXLogger;
import com.alipay.mobile.nebulax.engine.webview.worker.NxProviderFactory;
import com.alipay.mobile.nebulax.engine.webview.worker.callback.WorkerInitCallback;
import com.alipay.mobile.nebulax.engine.webview.worker.proxy.DefaultWorkerProxy;
import com.alipay.mobile.nebulax.engine.webview.view.WebViewNXView;
import com.alipay.mobile.nebulax.engine.api.NXView;
import com.alipay.mobile.nebulax.engine.api.model.CreateParams;
import com.alipay.mobile.nebulax.engine.api.model.EngineInitCallback;
import com.alipay.mobile.nebulax.engine.api.model.EngineSetupCallback;
import com.alipay.mobile.nebulax.engine.api.model.InitParams;
import com.alipay.mobile.nebulax.engine.api.worker.WorkerProxy;
import com.alipay.mobile.nebulax.engine.common.EngineProxyManager;
import com.alipay.mobile.nebulax.engine.legacy.uc.UCSetup;
import com.alipay.mobile.nebulax.kernel.node.Node;

import java.util.concurrent.CountDownLatch;

public class WebViewEngineProxy extends EngineProxyManager {
    private UCSetup ucSetup;
    private WorkerProxy workerProxy;
    private InitParams initParams;
    private String appId;
    /**
     * Count of one: the first setup outcome opens it, later countDowns do nothing, and it is never
     * reset for this proxy.
     */
    private CountDownLatch setupLatch = new CountDownLatch(1);
    /**
     * Volatile because it is written on the setup callback thread and read on the executor thread
     * in init.
     */
    private volatile boolean setupFailed;


    public WebViewEngineProxy(Context context, Node node, String appId) {
        super(context, node);
        this.appId = appId;
        //init worker
        workerProxy = new DefaultWorkerProxy();
        workerProxy.init(new WorkerInitCallback(this));
        // Sets a process-wide provider on a singleton, repeated for every proxy constructed.
        ServiceWorkerControllerProviderProxy.getInstance().setNxProvider(NxProviderFactory.getProvider());
        NXLogger.d("NebulaXEngine.WebViewEngineProxy", "webview engineProxy constructed,appId=" + appId);
    }

    /**
     * 创建view，这里会回调onNXViewCreated，目的是为了关联view和engine的关系。
     *
     * @param node    引擎将要渲染的node，不能为null
     */
    @Override
    public NXView create(Activity context, Node node, CreateParams createParams) {
        NXLogger.d("NebulaXEngine.WebViewEngineProxy", "start create web nxView");
        // Rejects null or non-H5Page nodes with IllegalArgumentException before any view is built.
        checkNode(node);
        WebViewNXView nxView = new WebViewNXView(this, context, node, initParams, createParams);
        // Registers the view with the base manager; destroy later drops these through
        // clearNXViews.
        onNXViewCreated(nxView);
        NXLogger.d("NebulaXEngine.WebViewEngineProxy", "finish create web nxView , webviewType=" + nxView.getWebView().getType());
        return nxView;
    }

    @Override
    public void destroy() {
        // Base teardown runs first; the worker is then released and nulled so getInstanceId
        // returns null afterwards.
        super.destroy();
        NXLogger.d("NebulaXEngine.WebViewEngineProxy", "destory webview proxy ,appId=" + this.appId);
        if (workerProxy != null) {
            workerProxy.release();
            workerProxy = null;
        }
        ucSetup = null;

        clearNXViews();
    }

    @Override
    public String getAppId() {
        return appId;
    }

    @Override
    public String getInstanceId() {
        return workerProxy == null ? null : workerProxy.getWorkerId();
    }

    @Override
    public Bundle getStartParams() {
        // Requires init to have stored initParams; before that the field is null and this call
        // throws NullPointerException.
        return initParams.startParams;
    }

    @Override
    public WorkerProxy getWorkerProxy() {
        return this.workerProxy;
    }

    public void setWorkerProxy(WorkerProxy workerProxy) {
        // The old worker is released only when a different one is supplied; passing the current
        // instance re-initialises it without release.
        if (this.workerProxy != null && this.workerProxy != workerProxy) {
            this.workerProxy.release();
        }
        this.workerProxy = workerProxy;
        // The argument must be non-null, since init is called on it directly.
        this.workerProxy.init(new WorkerInitCallback(this));
    }

    @Override
    public void init(InitParams initParams, final EngineInitCallback callback) {
        this.initParams = initParams;
        // A zero count means setup has already finished or failed, so the result is reported
        // synchronously on the caller's thread.
        if (setupLatch.getCount() == 0) {//webview already setup
            callback.initResult(!setupFailed);
        } else {
            // Waiting happens off the caller's thread; the callback then runs on the executor
            // thread.
            ExecutorUtils.execute("URGENT_DISPLAY", new Runnable() {//在高优先级线程中等待setup完成
                @Override
                public void run() {
                    long startTime = SystemClock.elapsedRealtime();
                    try {
                        // On interruption the wait ends and the current setupFailed value is
                        // reported.
                        setupLatch.await();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    NXLogger.d("NebulaXEngine.WebViewEngineProxy", "await setupLock for " + (SystemClock.elapsedRealtime() - startTime));
                    callback.initResult(!setupFailed);
                }
            });
        }
    }

    @Override
    public void setup(Bundle bundle, Bundle configBundle, final EngineSetupCallback callback) {
        // Wraps the caller's callback so the latch is always counted down before forwarding; the
        // caller's callback may be null.
        EngineSetupCallback engineSetupCallback = new EngineSetupCallback() {
            @Override
            public void onSetupFinish() {
                setupLatch.countDown();
                if (callback != null) {
                    callback.onSetupFinish();
                }
            }

            @Override
            public void showLoading() {
                if (callback != null) {
                    callback.showLoading();
                }
            }

            @Override
            public void onSetupFail(String errorMsg) {
                // Set before countDown, so any waiter released by the latch reads the failure.
                setupFailed = true;
                setupLatch.countDown();
                if (callback != null) {
                    callback.onSetupFail(errorMsg);
                }
            }

        };

        //允许首次初始化使用系统webview
        if (H5Utils.getBoolean(bundle, "firstInitAndroidWebview", false)) {
            NXLogger.d("NebulaXEngine.WebViewEngineProxy", "allow  first setup use system webview,callback");
            engineSetupCallback.onSetupFinish();
            return;
        }

        if (H5WebViewChoose.notNeedInitUc(bundle)) {
            NXLogger.d("NebulaXEngine.WebViewEngineProxy", "not need setup kernel,callback ");
            engineSetupCallback.onSetupFinish();
            return;
        }

        NXLogger.d("NebulaXEngine.WebViewEngineProxy", "async setup kernel ");
        // Loading is shown only on the asynchronous path; both early returns above skip it.
        engineSetupCallback.showLoading();
        ucSetup = new UCSetup(context, bundle, new UCSetup.SetupCallback() {
            @Override
            public void onResult(boolean initSuccess) {
                // Drops the finished setup object before reporting, for both success and failure.
                ucSetup = null;
                if (initSuccess) {
                    engineSetupCallback.onSetupFinish();
                } else {
                    engineSetupCallback.onSetupFail("uc setup fail");
                }
            }
        });
        ucSetup.start();
    }

    private void checkNode(Node node) {
        //check node
        if (node == null) {
            NXLogger.d("NebulaXEngine.WebViewEngineProxy", "node is null");
            throw new IllegalArgumentException("node is null");
        }
        if (!(node instanceof H5Page)) {
            NXLogger.d("NebulaXEngine.WebViewEngineProxy", "node is not instanceof H5Page");
            throw new IllegalArgumentException("node is not instanceof H5Page");
        }
    }

}
