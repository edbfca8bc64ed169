/*
 * Adapts the Cube engine to the engine-proxy lifecycle so that a node can get a Cube app and its
 * views. setup finds the UC WebView library, installs the UC kernel first if the library file is
 * absent, then loads the framework script and sets up the Cube SDK. init runs on a background
 * executor: it prefetches the main document, blocks on a latch that setup's callbacks release, and
 * then builds the CKApp. setupLock, setupFailed and cubeApp are shared across these threads, and
 * create and destroy act on the CKApp that init produced.
 */
package com.alipay.mobile.nebulax.engine.cube;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.webkit.WebResourceResponse;

import com.alipay.mobile.nebula.provider.H5WebViewPathProvider;
import com.alipay.mobile.nebula.util.H5FileUtil;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebulax.common.NXProxy;
import com.alipay.mobile.nebulax.common.utils.ExecutorUtils;
import com.alipay.mobile.nebulax.common.utils.IOUtils;
import com.alipay.mobile.nebulax.common.utils.NXLogger;
import com.alipay.mobile.nebulax.engine.api.NXView;
import com.alipay.mobile.nebulax.engine.api.extensions.error.EngineError;
import com.alipay.mobile.nebulax.engine.api.extensions.resources.ResourcesLoadPoint;
import com.alipay.mobile.nebulax.engine.api.extensions.resources.model.ResourcesLoadContext;
import com.alipay.mobile.nebulax.engine.api.extensions.resources.model.ResourcesLoadResponse;
import com.alipay.mobile.nebulax.engine.api.model.CreateParams;
import com.alipay.mobile.nebulax.engine.api.model.EngineInitCallback;
import com.alipay.mobile.nebulax.engine.api.model.EngineSetupCallback;
import com.alipay.mobile.nebulax.engine.api.model.EngineType;
import com.alipay.mobile.nebulax.engine.api.model.InitParams;
import com.alipay.mobile.nebulax.engine.api.worker.WorkerProxy;
import com.alipay.mobile.nebulax.engine.common.EngineProxyManager;
import com.alipay.mobile.nebulax.engine.cube.app.CubeAppFactory;
import com.alipay.mobile.nebulax.engine.cube.utils.CubeErrorMapper;
import com.alipay.mobile.nebulax.engine.cube.utils.CubeUserAgentHelper;
import com.alipay.mobile.nebulax.engine.cube.view.CubeNXView;
import com.alipay.mobile.nebulax.engine.cube.setup.CubeSetup;
import com.alipay.mobile.nebulax.engine.legacy.uc.UCSetup;
import com.alipay.mobile.nebulax.kernel.extension.ExtensionPoint;
import com.alipay.mobile.nebulax.kernel.node.Node;
import com.alipay.mobile.nebulax.kernel.track.Event;
import com.alipay.mobile.nebulax.kernel.track.EventTracker;
import com.alipay.mobile.nebulax.kernel.track.TrackId;
import com.antfin.cube.cubecore.api.CKApp;
import com.antfin.cube.platform.api.ICubeKitSDK;
import com.antfin.cube.platform.handler.CKException;

import java.util.concurrent.CountDownLatch;

/**
 * NebulaX CubeEngine代理.
 */
public class CubeEngineProxy extends EngineProxyManager {

    private static final String TAG = "NebulaXEngine.CubeEngineProxy";

    /**
     * Created only when the UC library file is missing, and kept so that destroy can release it.
     */
    private UCSetup ucSetup;

    /**
     * Has a single count, and init's worker thread waits on it. The wrapped callback in setup
     * counts it down on finish or on failure. It is never reset, so after the first release any
     * later await returns at once.
     */
    private CountDownLatch setupLock = new CountDownLatch(1);

    /**
     * Written by setup's callback thread and read by init's worker after the latch opens, so a
     * failure on any setup path makes init report false.
     */
    private volatile boolean setupFailed = false;

    private String appId;

    /**
     * Assigned at the start of init. getStartParams dereferences it, so init must run before that
     * call.
     */
    private InitParams initParams;

    /**
     * Assigned on init's worker thread. It stays null until creation succeeds, and destroy sets it
     * back to null.
     */
    private CKApp cubeApp;

    public CubeEngineProxy(Context context, Node node, String appId) {
        super(context, node);
        this.appId = appId;
        NXLogger.d(TAG, "cube engineProxy constructed,appId=" + appId);
    }

    /**
     * Passes the current cubeApp and initParams to the view, so the caller should wait until init
     * has reported success.
     */
    @Override
    public NXView create(Activity parentActivity, Node parentNode, CreateParams createParams) {
        NXLogger.d(TAG, "start create cube NXView");
        CubeNXView cubeNXView = new CubeNXView(this, parentActivity, parentNode, cubeApp, initParams,
                createParams.containerWidth, createParams.containerHeight);
        onNXViewCreated(cubeNXView);
        NXLogger.d(TAG, "finish create cube NXView");
        return cubeNXView;
    }

    @Override
    public void destroy() {
        super.destroy();
        NXLogger.d(TAG, "cube engineProxy  destroy,appId=" + appId);
        // Views are cleared before cubeApp is destroyed. Nulling each field makes a repeated
        // destroy skip the teardown and makes getInstanceId return null afterwards.
        clearNXViews();
        if (cubeApp != null) {
            cubeApp.onDestroy();
            cubeApp = null;
        }
        if (ucSetup != null) {
            ucSetup.release();
            ucSetup = null;
        }
    }

    @Override
    public String getAppId() {
        return appId;
    }

    @Override
    public String getInstanceId() {
        // Returns null before init has created the app and after destroy.
        if (cubeApp != null) {
            return cubeApp.getAppInstanceId();
        } else {
            return null;
        }
    }

    @Override
    public Bundle getStartParams() {
        return initParams.startParams;
    }

    @Override
    public void init(final InitParams params, final EngineInitCallback callback) {
        NXLogger.d(TAG, "cube engine start init ");
        this.initParams = params;
        // The callback is invoked from this executor thread, not from the caller's thread.
        ExecutorUtils.execute("URGENT_DISPLAY", new Runnable() {
            @Override
            public void run() {
                //预取主文档
                long start = SystemClock.elapsedRealtime();
                // The document is fetched before waiting on the latch, so the load overlaps engine
                // setup. An empty URL skips the fetch and leaves mainDocument null.
                String mainDocument = TextUtils.isEmpty(params.mainResourceUrl) ? null
                        : loadMainDocument(params.mainResourceUrl, true);

                try {
                    // Blocks until setup's wrapped callback counts down. If setup is never called,
                    // this worker stays blocked.
                    setupLock.await();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                NXLogger.d(TAG, "await setupLock for " + (SystemClock.elapsedRealtime() - start));

                if (setupFailed) {//方法内置开启UC内核后,Setup内置是否失败,判断
                    NXLogger.d(TAG, "deliver init fail because setupFailed!");
                    callback.initResult(false);
                    return;
                }

                final Bundle options = new Bundle(); // for CKApp
                options.putInt("protocol", 1);
                // When no document was prefetched, because the URL was empty or the load returned
                // null, the start param "url" is given instead.
                if (TextUtils.isEmpty(mainDocument)) {
                    options.putString("documentUrl", H5Utils.getString(params.startParams, "url"));
                }

                // Set even when mainResourceUrl is empty.
                options.putString("CubeKitExternalAppKey", params.mainResourceUrl);
                // These tracking stubs mark where UA lookup and app creation start and end.
                NXProxy.get(EventTracker.class).stub(node, TrackId.ck_get_ua);
                String ua = CubeUserAgentHelper.getUserAgent(context, params.startParams, true);
                options.putString("userAgent", ua); // 用户代理
                options.putBundle("startupParams", params.startParams); // 启动参数
                NXLogger.d(TAG, "nx start create cube app , UA=" + ua);

                NXProxy.get(EventTracker.class).stub(node, TrackId.ck_app_crt);
                // Any Throwable, Errors included, is turned into a false result rather than ending
                // the worker thread.
                try {
                    cubeApp = CubeAppFactory.createApp(node, mainDocument, options, params.startParams);
                } catch (Throwable e) {
                    NXLogger.e(TAG, "cube init create app error");
                    callback.initResult(false);
                    return;
                }
                NXProxy.get(EventTracker.class).stub(node, TrackId.ck_app_crt_end);
                // The factory can also return null without throwing, and that case is reported as
                // a failure too.
                if (cubeApp == null) {
                    NXLogger.e(TAG, "cube init fail,appScript is null ");
                    callback.initResult(false);
                } else {
                    NXLogger.d(TAG, "nx  create cube app success , UA=" + ua);
                    callback.initResult(true);
                }
            }
        });
    }

    @Override
    public void setup(final Bundle options, Bundle setupParams, final EngineSetupCallback callback){
        // Forwards every event to the caller's callback, which may be null. The two terminal
        // events first release setupLock so that init can proceed.
        final EngineSetupCallback wrappedCallback = new EngineSetupCallback() {
            @Override
            public void showLoading() {
                if (callback != null) {
                    callback.showLoading();
                }
            }

            @Override
            public void onSetupFail(String errorMsg) {
                // The flag is set before countDown so that init, reading it after await returns,
                // sees the failure.
                setupFailed = true;
                setupLock.countDown();
                if (callback != null){
                    callback.onSetupFail(errorMsg);
                }
            }

            @Override
            public void onSetupFinish() {
                setupLock.countDown();
                if (callback != null){
                    callback.onSetupFinish();
                }
            }
        };

        // Called synchronously, before the file check and kernel install run on the executor.
        CubeSetup.preLoad(node);

        ExecutorUtils.execute("URGENT_DISPLAY", new Runnable() {
            @Override
            public void run() {
                final H5WebViewPathProvider provider = (H5WebViewPathProvider)H5Utils.getProvider(H5WebViewPathProvider.class.getName());
                // If getWebViewPath returns "/data/wv", ucPath becomes
                // "/data/wv/lib/libwebviewuc.so".
                final String ucPath = provider.getWebViewPath(context) + "/lib/libwebviewuc.so";
                // If the library exists, Cube is set up directly and no loading UI is shown.
                if (H5FileUtil.exists(ucPath)){
                    setupCube(ucPath, wrappedCallback);
                } else {
                    NXLogger.d(TAG, "ucPath is not exist:" + ucPath);
                    // The loading indicator is requested only on the path that must install the UC
                    // kernel first.
                    wrappedCallback.showLoading();

                        ucSetup = new UCSetup(context, options, new UCSetup.SetupCallback() {

                            public void onResult(boolean webviewEnable) { //加载UC内核后的回调
                                if (webviewEnable) {
                                    provider.sendWebViewCreateFailMsg("");
                                    // 在UC内核加载完成后,加载cube引擎
                                    setupCube(ucPath, wrappedCallback);
                                } else {
                                    // A disabled WebView fails setup, and through the wrapper this
                                    // unblocks init with setupFailed set.
                                    wrappedCallback.onSetupFail("webview disable");
                                }
                            }
                        });
                        ucSetup.start();
                }

            }
        });
    }

    /**
     * Reports exactly one outcome on each path it takes itself: finish when Cube is already set
     * up, failure when the script is empty or setup throws, otherwise whatever the SDK listener
     * reports.
     */
    private void setupCube(String ucPath, final EngineSetupCallback callback) {
        NXLogger.d(TAG, "setupCube:" + ucPath);

        // Once CubeSetup reports it is already set up, the framework script is not loaded again.
        if (!CubeSetup.isSetuped()) {
            NXProxy.get(EventTracker.class).stub(node, TrackId.ck_jsfm_load);
            String frameworkScript = loadGlobalScript("https://cube/native-jsfm.js");

            // A null or empty script fails setup before the SDK is touched.
            if (TextUtils.isEmpty(frameworkScript)) {
                callback.onSetupFail("frameworkScript is null");
                return;
            }

            try {
                NXProxy.get(EventTracker.class).stub(node, TrackId.ck_lib_setup_start);

                CubeSetup.setup(ucPath, frameworkScript, new ICubeKitSDK.CubeKitLoadListener() {
                    @Override
                    public void onCubeLoadError(CKException error) {
                        NXLogger.e(TAG, "cube setup error  " + error);
                        EngineError engineError = new EngineError();
                        engineError.engineType = EngineType.CUBE;
                        engineError.title = error.getTitle();
                        engineError.description = error.toString();
                        engineError.engineErrorType = CubeErrorMapper.mapErrorType(error);
                        // The caller only receives the generic message. The detailed exception
                        // text goes to the fatal tracking event with code "7001".
                        callback.onSetupFail("cube load fail");
                        NXProxy.get(EventTracker.class).event(node, new Event.Fatal(TrackId.CubeStartFailed, error.toString(), "7001"));
                    }

                    @Override
                    public void onCubeLoaded() {
                        NXLogger.d(TAG, "CubeSetup.setup success");
                        NXProxy.get(EventTracker.class).stub(node, TrackId.ck_lib_setup_end);
                        callback.onSetupFinish();
                    }
                });


            } catch (Throwable e) {
                NXLogger.e(TAG, "cube setup exception ", e);
                // Covers exceptions thrown synchronously by CubeSetup.setup, as opposed to errors
                // delivered through the listener.
                callback.onSetupFail("cube setup fail");
            }
        } else {
            NXLogger.d(TAG, "cube has setuped,return ");
            callback.onSetupFinish();
        }
    }

    @Override
    public WorkerProxy getWorkerProxy() {
        // This proxy supplies no worker, so callers receive null.
        return null;
    }

    /**
     * Loads the URL through the node's ResourcesLoadPoint as a global resource and returns its
     * body as a string. It returns null when the response, its WebResourceResponse or its data is
     * absent, or when any Exception is thrown. The load time is logged.
     */
    private String loadGlobalScript(String url) {
        try {
            long start = SystemClock.elapsedRealtime();
            ResourcesLoadPoint resourcesLoadPoint = ExtensionPoint.as(ResourcesLoadPoint.class).node(node).create();
            ResourcesLoadResponse response = resourcesLoadPoint.loadGlobalResource(url);
            NXLogger.d(TAG, "loadGlobalResource, cost=" + (SystemClock.elapsedRealtime() - start));
            if (response != null && response.webResourceResponse != null && response.webResourceResponse.getData() != null) {
                    return IOUtils.read(response.webResourceResponse.getData());
            }
            return null;
        } catch (Exception e) {
            NXLogger.e(TAG, "load script string exception ", e);
            return null;
        }
    }

    /**
     * Builds a load context whose URI and origin URL are the same string, tagged with the
     * main-document flag and this node as source. It returns the body as a string, or null on a
     * missing response or data, or on any Exception.
     */
    private String loadMainDocument(String url, boolean isMainDoc) {
        try {
            ResourcesLoadPoint resourcesLoadPoint = ExtensionPoint.as(ResourcesLoadPoint.class).node(node).create();
            ResourcesLoadResponse response = resourcesLoadPoint.load(
                    ResourcesLoadContext
                            .newBuilder()
                            .uri(Uri.parse(url))
                            .isMainDoc(isMainDoc)
                            .originUrl(url)
                            .sourceNode(node)
                            .build());
            if (response != null && response.webResourceResponse != null && response.webResourceResponse.getData() != null) {
                return IOUtils.read(response.webResourceResponse.getData());
            }
            return null;
        } catch (Exception e) {
            NXLogger.e(TAG, "load script string exception ", e);
            return null;
        }
    }

}
