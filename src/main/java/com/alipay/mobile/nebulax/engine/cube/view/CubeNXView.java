/*
 * Wraps a cube rendering view as a page view for the engine. The constructor requires the node to
 * be an H5Page and wires a web-view adapter, a bridge, a back handler and an exit handler around
 * it. It also creates the cube page inside a full-size FrameLayout container. load() takes one of
 * two paths: for a CKSingleView it fetches a script on a background executor and loads it into the
 * view, and otherwise it binds and loads an ordinary template. Script-loading failures are
 * reported on the main thread through a page-load error extension point, while lifecycle, capture,
 * scroll and event calls are forwarded to the cube view.
 */
package com.alipay.mobile.nebulax.engine.cube.view;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebulacore.Nebula;
import com.alipay.mobile.nebulax.common.NXProxy;
import com.alipay.mobile.nebulax.common.utils.ExecutorUtils;
import com.alipay.mobile.nebulax.common.utils.NXLogger;
import com.alipay.mobile.nebulax.engine.api.adapter.NXH5PageAdapter;
import com.alipay.mobile.nebulax.engine.api.bridge.NXBridge;
import com.alipay.mobile.nebulax.engine.api.bridge.model.InternalProcessor;
import com.alipay.mobile.nebulax.engine.api.extensions.cube.CubeSPALoadFinishPoint;
import com.alipay.mobile.nebulax.engine.api.extensions.cube.CubeSPALoadResult;
import com.alipay.mobile.nebulax.engine.api.extensions.cube.CubeSpaParseErrorPoint;
import com.alipay.mobile.nebulax.engine.api.extensions.page.PageLoadErrorPoint;
import com.alipay.mobile.nebulax.engine.api.model.ExitCallback;
import com.alipay.mobile.nebulax.engine.api.model.GoBackCallback;
import com.alipay.mobile.nebulax.engine.api.model.InitParams;
import com.alipay.mobile.nebulax.engine.api.model.LoadParams;
import com.alipay.mobile.nebulax.engine.api.model.ScrollChangedCallback;
import com.alipay.mobile.nebulax.engine.api.worker.WorkerProxy;
import com.alipay.mobile.nebulax.engine.cube.CubeEngineProxy;
import com.alipay.mobile.nebulax.engine.cube.adapter.CubeH5WebViewAdapter;
import com.alipay.mobile.nebulax.engine.cube.adapter.CubeWebViewClient;
import com.alipay.mobile.nebulax.engine.cube.bridge.CubeNXBridge;
import com.alipay.mobile.nebulax.engine.common.view.BaseNXView;
import com.alipay.mobile.nebulax.engine.common.view.PageState;
import com.alipay.mobile.nebulax.kernel.extension.ExtensionPoint;
import com.alipay.mobile.nebulax.kernel.node.Node;
import com.alipay.mobile.nebulax.kernel.track.EventTracker;
import com.alipay.mobile.nebulax.kernel.track.TrackId;
import com.antfin.cube.cubecore.api.CKApp;
import com.antfin.cube.cubecore.api.CKSingleView;
import com.antfin.cube.cubecore.api.CKTools;
import com.antfin.cube.cubecore.api.CKView;

public class CubeNXView extends BaseNXView implements NXH5PageAdapter, InternalProcessor {

    private static String TAG = "NebulaXEngine.NXCubeView" ;

    /**
     * Created in the constructor and set to null by destroy(), which is why most methods check it
     * for null before use.
     */
    private CKView cubeView;

    /**
     * Root view returned by getView(). It holds the cube view and, once showErrorView has run, the
     * error view on top of it.
     */
    private ViewGroup container;

    /**
     * Last view passed to showErrorView, kept so that a later call can detach it before adding the
     * new one.
     */
    private View errorView;

    private H5Page h5Page;

    /**
     * Holds only the fragment of the load URL, not the whole URL. It is null until load() runs and
     * is the URL reported with script-loading errors.
     */
    private String pageUrl ;

    private CubeH5WebViewAdapter h5WebViewAdapter;

    /**
     * jsapi bridge
     */
    private NXBridge nxBridge;

    /**
     * Receives runExit calls; its overrides never intercept an exit and ignore exit handling and
     * events.
     */
    private NoopCubeView noopView;

    private CubeBackHandler backHandler;


    /**
     * Stored by setScrollChangedCallback. load() installs a listener that forwards to it only if
     * it was set before load() ran.
     */
    private ScrollChangedCallback scrollCallback;

    /**
     * Static accessors over instance fields, used from the anonymous runnables in loadCubeSpa;
     * several of them return the same node under different names.
     */
    public static Node getLoadNode(CubeNXView cubeNXView) {
        return cubeNXView.node ;
    }

    public static String getTag() {
        return TAG;
    }

    public static CKView getCubeView(CubeNXView cubeNXView) {
        return cubeNXView.cubeView;
    }
    public static Node getSpaLoadNode(CubeNXView cubeNXView) {
        return cubeNXView.node ;
    }



    public static Node getDownloadErrorNode(CubeNXView cubeNXView) {
        return cubeNXView.node ;
    }


    public static Node getParseErrorNode(CubeNXView cubeNXView) {
        return cubeNXView.node;
    }

    public static Node getParseErrorPointNode(CubeNXView cubeNXView) {
        return cubeNXView.node;
    }

    public static String getPageUrl(CubeNXView cubeNXView) {
        return cubeNXView.pageUrl;
    }

    public static Node getErrorViewNode(CubeNXView cubeNXView) {
        return cubeNXView.node ;
    }

    public static Node getFallbackNode(CubeNXView cubeNXView) {
        return cubeNXView.node ;
    }

    public static ScrollChangedCallback getScrollCallback(CubeNXView cubeNXView) {
        return cubeNXView.scrollCallback;
    }

    /**
     * Rejects any node that is not an H5Page with IllegalArgumentException. The adapter is created
     * before the bridge because the bridge takes the adapter, and the adapter then receives the
     * bridge back through setBridge.
     */
    public CubeNXView(CubeEngineProxy engineProxy, Activity context, Node node, CKApp cubeEngine, InitParams params, int width, int height) {
        super(engineProxy, context, node, params);
        if (!(node instanceof H5Page)) {
            throw new IllegalArgumentException("node shoud must H5Page");
        }

        h5Page = (H5Page) node;

        h5WebViewAdapter = new CubeH5WebViewAdapter(this,h5Page);
        nxBridge = new CubeNXBridge(node, this, cubeEngine, h5Page, h5WebViewAdapter);
        h5WebViewAdapter.setBridge(this.nxBridge);
        h5WebViewAdapter.setActivity(context);

        this.backHandler = new CubeBackHandler(nxBridge, this);

        noopView = new NoopCubeView(nxBridge);

        // The container is built on the activity's base context, and the cube view fills it in
        // both directions.
        container = new FrameLayout(context.getBaseContext());
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        NXLogger.d(TAG, "NXCubeView createPage width: " + width + ", height: " + height);
        // The page is created on the start url; load() later sets pageUrl
        cubeView = cubeEngine.createPage(context, H5Utils.getString(params.startParams, "url"), width, height, null);

        // onCreate is called before the view is attached to the container.
        cubeView.onCreate();

        container.addView(cubeView, layoutParams);

        NXLogger.d(TAG, "nx cube view constructed ");
    }

    @Override
    public InternalProcessor getInternalProcessor() {
        return this;
    }

    @Override
    public View getView() {
        return container;
    }

    @Override
    public void load(LoadParams loadParams) {
        NXLogger.d(TAG, "nx cube view load url=" + loadParams.url);
        String url = loadParams.url;
        try {
            url = Uri.parse(url).getFragment();
        } catch (Exception e) {
            NXLogger.e("url prase Exception", e);
        }

        pageUrl = url;
        Bundle bundle = new Bundle();

        // A single-view page reads its task id from the view's tag and loads its script
        // asynchronously. Page start is reported with the start URL from the init params, not with
        // the fragment.
        if (cubeView instanceof CKSingleView) {
            loadCubeSpa((String) cubeView.getTag());
            if (h5Page.getPageData() != null) {
                String trimUrl = H5Utils.getString(initParams.startParams, "url");
                h5Page.getPageData().onPageStarted(trimUrl);
            }

        } else {
            // 正常 cube template
            if (h5Page.getPageData() != null) {
                h5Page.getPageData().onPageStarted(url);
            }

            // The bundle is empty; bind and then load start the template with the fragment URL.
            cubeView.bind(url, bundle);
            cubeView.load();

        }

        // The listener reads scrollCallback through the static accessor on every scroll, so it
        // follows later changes to the field. A later setScrollChangedCallback call replaces this
        // listener anyway.
        if (scrollCallback != null) {
            cubeView.setScrollListener(new CKView.CKScrollListener() {
                @Override
                public void onScroll(int x, int y, int oldX, int oldY) {
                    getScrollCallback(CubeNXView.this).onScroll(x, y);
                }
            });
        }

        NXLogger.d(TAG, "ckview create result=" + cubeView);

        // The back handler is marked as load-started only after the load has been started on
        // either path.
        backHandler.setPageState(PageState.LOAD_STARTED) ;


    }

    /**
     * Reload, force load and stop loading only log a message; the cube view is left untouched.
     */
    @Override
    public void reload() {
        NXLogger.d(TAG, "cube not support reload");
    }

    @Override
    public void forceLoad(String url) {
        NXLogger.d(TAG, "cube not support force load! ");
    }

    @Override
    public void stopLoading() {
        NXLogger.d(TAG, "cube  stopLoading  do nothing ");
    }

    /**
     * Sets a cube web-view client on the adapter. This is not done in the constructor, so it only
     * takes effect once init() is called.
     */
    @Override
    public void init() {
        h5WebViewAdapter.setWebViewClient(new CubeWebViewClient());
    }

    @Override
    public void runExit(ExitCallback exitCallback) {
        noopView.runExit(exitCallback);
    }

    @Override
    public void goBack(GoBackCallback goBackCallback) {
        backHandler.goBack(goBackCallback);
    }

    @Override
    public void onPause() {
        if (cubeView !=null ) {
            cubeView.onPause();
        }
    }

    @Override
    public void onResume() {
        if (cubeView != null) {
            cubeView.onResume();
        }
    }

    /**
     * Detaches from the engine proxy and destroys the cube view, then sets engineProxy, cubeView
     * and h5Page to null. Repeat calls therefore skip both steps, and methods that check cubeView
     * return null or 0 afterwards.
     */
    @Override
    public void destroy() {
        NXLogger.d(TAG, "destroy nx view ");
        if (engineProxy != null) {
            engineProxy.removeView(this);
            engineProxy = null ;
        }
        if (cubeView != null) {
            cubeView.onDestroy();
            cubeView = null;
        }

        h5Page = null;
    }

    /**
     * Unlike destroy(), this keeps the cubeView reference and leaves the engine proxy registration
     * as it is.
     */
    @Override
    public void internalDestroy() {
        NXLogger.d(TAG, "internalDestroy nx view ");
        if (cubeView != null) {
            cubeView.onDestroy();
        }
    }

    @Override
    public NXBridge getNebulaXBridge() {
        return nxBridge;
    }

    @Override
    public int getPageId() {
        return h5Page.getPageId();
    }

    @Override
    public Object getLegacyH5WebView() {
        return null;
    }

    /**
     * Returns the cube page's instance id, or null once destroy() has cleared the view.
     */
    @Override
    public String getViewId() {
        if (cubeView != null ) {
            return cubeView.getPageInstanceId() ;
        }
        return null ;
    }

    @Override
    public boolean isH5View() {
        return false;
    }

    @Override
    public void setWorkerProxy(WorkerProxy  proxy) {

    }

    /**
     * When the cube view is visible, range 1 first tries a full-document capture and falls through
     * to a viewport capture if that throws. When the view is hidden, for example after
     * showErrorView set it to GONE, the container's drawing cache is copied instead, so the error
     * view is what gets captured.
     */
    @Override
    public Bitmap getCapture(int range) {
        if (cubeView == null) {
            return null;
        }
        if (cubeView.getVisibility() == View.VISIBLE) {
            // 1 asks for the whole document instead of the visible viewport
            if (range == 1) {
                NXLogger.d(TAG, "getCapture CAPTURE_RANGE_DOCUMENT");
                try {
                    return CKTools.capture(cubeView, "capture_type_document", null).getBitmap();
                } catch (Throwable exception) {
                    NXLogger.e(TAG, "getCapture CAPTURE_RANGE_DOCUMENT exception!", exception);
                }
            }
            NXLogger.d(TAG, "getCapture CAPTURE_RANGE_VIEWPORT");
            try {
                return CKTools.capture(cubeView, "capture_type_viewport", null).getBitmap();
            } catch (Throwable exception) {
                NXLogger.e(TAG, "getCapture CAPTURE_RANGE_VIEWPORT exception!", exception);
                return null;
            }
        }
        container.setDrawingCacheEnabled(true);
        // The copy is taken before the cache is disabled, because disabling the drawing cache
        // releases the cached bitmap.
        Bitmap bitmap = container.getDrawingCache().copy(container.getDrawingCache().getConfig(), false);
        container.setDrawingCacheEnabled(false);
        return bitmap;
    }

    @Override
    public void loadDataWithBaseURL(String url, String data, String mimetype, String encoding,
                                    String errorUrl) {

    }

    @Override
    public void setTextSize(int size) {

    }

    @Override
    public void setViewParams(String type, String params) {

    }

    @Override
    public boolean scriptbizLoadedAndBridgeLoaded() {
        return false;
    }

    @Override
    public void showErrorView(View errorView) {
        // Removing the previous error view from its parent means repeated calls leave only one
        // error view in the container. The cube view is hidden with GONE rather than removed.
        if (this.errorView != null && this.errorView.getParent() != null) {
            ((ViewGroup) this.errorView.getParent()).removeView(this.errorView);
        }
        this.errorView = errorView;
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        container.addView(this.errorView, layoutParams);
        this.errorView.setVisibility(View.VISIBLE);

        if (cubeView != null) {
            cubeView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setBackBehavior(String backBehavior) {

    }

    /**
     * Reports the cube view's scroll distance, or 0 after destroy() has cleared the view.
     */
    @Override
    public int getScrollY() {
        if (cubeView != null) {
            return cubeView.getScrollDistance();
        }
        return 0;
    }

    @Override
    public void sendEvent(String event, JSONObject data) {
        // When interceptEvent returns true, the event is consumed here and never reaches the
        // global dispatcher.
        boolean preventInternal = interceptEvent(event, data);
        if (preventInternal) {
            return ;
        }
        Nebula.getDispatcher().sendEvent(event, data, h5Page);
    }

    @Override
    public void setShouldResumeWebView(boolean shouldResume) {

    }

    @Override
    public boolean isShouldResumeWebView() {
        return false;
    }

    /**
     * Replaces any listener that load() installed; this one captures the argument directly instead
     * of reading the field. If the view has been destroyed, only the field is stored.
     */
    @Override
    public void setScrollChangedCallback(ScrollChangedCallback scrollChangedCallback) {
        this.scrollCallback = scrollChangedCallback;

        if (cubeView != null) {
            cubeView.setScrollListener(new CKView.CKScrollListener() {
                @Override
                public void onScroll(int x, int y, int oldX, int oldY) {
                    scrollChangedCallback.onScroll(x, y);
                }
            });
        }

    }

    @Override
    public void insertJS(String js) {

    }


    @Override
    public Object getH5WebViewAdapter() {
        return h5WebViewAdapter;
    }

    /**
     * Returns the fragment saved by load(), not the full URL, or null before load().
     */
    public String getCurrentUrl() {
        return pageUrl;
    }

    /**
     * With a non-empty task id, fetches the script on the URGENT_DISPLAY executor and, on SUCCESS,
     * loads its body into the single view and returns. Download and parse errors are tracked and
     * given their own messages, and a parse error also triggers the parse-error extension point. A
     * null result or UNKONW_ERROR gets the generic internal-error message, and each of these
     * failures ends in a page-load error on the main thread. An empty id skips the fetch and
     * reports the generic message at once.
     */
    private void loadCubeSpa(final String mountJsTaskId) {


        if (!TextUtils.isEmpty(mountJsTaskId)) {
            ExecutorUtils.execute("URGENT_DISPLAY", new Runnable() {
                @Override
                public void run() {
                    // If the view was destroyed before the task ran, all work is skipped,
                    // including error reporting.
                    if (getCubeView(CubeNXView.this) != null) {
                        try {
                            NXProxy.get(EventTracker.class).stub(getLoadNode(CubeNXView.this), TrackId.ck_spa_load_appjs);

                            CubeSPALoadFinishPoint loadFinishPoint = ExtensionPoint.as(CubeSPALoadFinishPoint.class).node(getSpaLoadNode(CubeNXView.this)).create();

                            // getCubeJs runs on the background thread, and its result type decides
                            // which branch below is taken.
                            CubeSPALoadResult loadResult = loadFinishPoint.getCubeJs(mountJsTaskId);
                            String errorMsg = null;
                            // SUCCESS returns early, so the error posting further down is reached
                            // only for failed or null results.
                            if (loadResult != null && loadResult.resultType == CubeSPALoadResult.CubeSPALoadResultType.SUCCESS) {
                                CKSingleView ckSingleView = (CKSingleView) getCubeView(CubeNXView.this);
                                ckSingleView.load(loadResult.body);
                                return;
                            } else if (loadResult != null && loadResult.resultType != CubeSPALoadResult.CubeSPALoadResultType.UNKONW_ERROR) {
                                if (loadResult.resultType == CubeSPALoadResult.CubeSPALoadResultType.DOWNLAOD_ERROR) {
                                    // 下载 mount.js 出现网络错误
                                    NXProxy.get(EventTracker.class).error(getDownloadErrorNode(CubeNXView.this), TrackId.CubeSPADownloadFailed, loadResult.body);
                                    errorMsg = "网络错误";
                                } else if (loadResult.resultType == CubeSPALoadResult.CubeSPALoadResultType.PARSE_ERROR) {
                                    NXProxy.get(EventTracker.class).error(getParseErrorNode(CubeNXView.this), TrackId.CubeSPAParseFailed, loadResult.body);

                                    CubeSpaParseErrorPoint parseErrorPoint = ExtensionPoint.as(CubeSpaParseErrorPoint.class).node(getParseErrorPointNode(CubeNXView.this)).create();
                                    parseErrorPoint.onParseError();
                                    errorMsg = "页面解析错误";
                                }
                            } else {
                                errorMsg = "系统内部错误";
                            }

                            final String finalErrorMsg = errorMsg;
                            // The message is copied into a final local for the runnable, and the
                            // error is shown from the main thread with error code -1.
                            ExecutorUtils.runOnMain(new Runnable() {
                                @Override
                                public void run() {
                                    PageLoadErrorPoint pageLoadErrorPoint = ExtensionPoint.as(PageLoadErrorPoint.class).node(getErrorViewNode(CubeNXView.this)).create();
                                    pageLoadErrorPoint.onPageLoadError(getPageUrl(CubeNXView.this), -1, finalErrorMsg, "请退出重试");
                                }
                            });

                        } catch (Exception e) {
                            // Exceptions are only logged, so a failure inside this block shows no
                            // error page.
                            NXLogger.e(getTag(), "ck load view Exception", e);
                        }
                    }

                }
            });
        } else {
            // With an empty task id, the same tracking stub is still recorded, then the generic
            // error is reported without any fetch.
            NXLogger.w("CubeSpa, taskId is null");
            NXProxy.get(EventTracker.class).stub(node, TrackId.ck_spa_load_appjs);
            ExecutorUtils.runOnMain(new Runnable() {
                @Override
                public void run() {
                    PageLoadErrorPoint pageLoadErrorPoint = ExtensionPoint.as(PageLoadErrorPoint.class).node(getFallbackNode(CubeNXView.this)).create();
                    pageLoadErrorPoint.onPageLoadError(getPageUrl(CubeNXView.this), -1, "系统内部错误", "请退出重试");

                }
            });
        }


    }


}
