/*
 * Wraps an APWebView as one page view of the WebView engine. The constructor builds the web view
 * with JavaScript on and takes the engine's worker proxy, and init installs a plain WebViewClient.
 * Loading, reload, back, pause and resume go straight to the web view. The page node is cast to
 * H5Page when loading and when sending events, so it must be one. destroy unregisters the view
 * from its engine and then destroys the web view.
 */
package com.alipay.mobile.nebulax.engine.webview.view;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.webkit.WebViewClient;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.nebula.webview.APWebView;
import com.alipay.mobile.nebulacore.Nebula;
import com.alipay.mobile.nebulax.engine.api.bridge.NXBridge;
import com.alipay.mobile.nebulax.engine.api.bridge.model.InternalProcessor;
import com.alipay.mobile.nebulax.engine.api.model.CreateParams;
import com.alipay.mobile.nebulax.engine.api.model.ExitCallback;
import com.alipay.mobile.nebulax.engine.api.model.GoBackCallback;
import com.alipay.mobile.nebulax.engine.api.model.InitParams;
import com.alipay.mobile.nebulax.engine.api.model.LoadParams;
import com.alipay.mobile.nebulax.engine.api.model.ScrollChangedCallback;
import com.alipay.mobile.nebulax.engine.api.worker.WorkerProxy;
import com.alipay.mobile.nebulax.engine.common.view.BaseNXView;
import com.alipay.mobile.nebulax.engine.webview.WebViewEngineProxy;
import com.alipay.mobile.nebulax.kernel.node.Node;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * The page view of the WebView engine: a web view on the page's url. The node is an H5Page.
 */
public class WebViewNXView extends BaseNXView {

    private static final AtomicInteger COUNTER = new AtomicInteger();

    /**
     * Ids come from one process-wide counter, so views get web_1, web_2 and so on in creation
     * order, and the atomic increment keeps them distinct across threads.
     */
    private final String viewId = "web_" + COUNTER.incrementAndGet();

    private final APWebView webView;

    private WorkerProxy workerProxy;

    public WebViewNXView(WebViewEngineProxy engineProxy, Activity activity, Node node, InitParams initParams, CreateParams createParams) {
        super(engineProxy, activity, node, initParams);
        webView = new APWebView(activity);
        webView.getSettings().setJavaScriptEnabled(true);
        // The proxy taken here can later be replaced through setWorkerProxy.
        workerProxy = engineProxy.getWorkerProxy();
    }

    public APWebView getWebView() {
        return webView;
    }

    @Override
    public View getView() {
        return webView;
    }

    /** Keeps the page's navigation inside this view. */
    @Override
    public void init() {
        webView.setWebViewClient(new WebViewClient());
    }

    /**
     * The start is recorded on the H5Page's page data before the web view loads; a node that is
     * not an H5Page makes the cast throw before anything loads.
     */
    @Override
    public void load(LoadParams loadParams) {
        ((H5Page) node).getPageData().onPageStarted(loadParams.url);
        webView.loadUrl(loadParams.url);
    }

    @Override
    public void reload() {
        webView.reload();
    }

    @Override
    public void forceLoad(String url) {
        // Unlike load, this records no page start on the page data.
        webView.loadUrl(url);
    }

    @Override
    public void stopLoading() {
        webView.stopLoading();
    }

    @Override
    public void runExit(ExitCallback exitCallback) {
        // A null callback is allowed; exit then does nothing.
        if (exitCallback != null) {
            exitCallback.onExit();
        }
    }

    /** Goes back in the web view's history; with none, the container goes back. */
    @Override
    public void goBack(GoBackCallback goBackCallback) {
        // The callback learns whether the back stayed inside the web view, and it is still called,
        // with false, when there was no history.
        boolean handled = webView.canGoBack();
        if (handled) {
            webView.goBack();
        }
        if (goBackCallback != null) {
            goBackCallback.afterProcess(handled);
        }
    }

    @Override
    public void onPause() {
        webView.onPause();
    }

    @Override
    public void onResume() {
        webView.onResume();
    }

    @Override
    public void destroy() {
        // Clearing engineProxy makes a second destroy skip removeView; the web view is destroyed
        // on each call.
        if (engineProxy != null) {
            engineProxy.removeView(this);
            engineProxy = null;
        }
        webView.destroy();
    }

    @Override
    public NXBridge getNebulaXBridge() {
        return null;
    }

    @Override
    public String getViewId() {
        return viewId;
    }

    @Override
    public boolean isH5View() {
        return true;
    }

    @Override
    public void setWorkerProxy(WorkerProxy proxy) {
        this.workerProxy = proxy;
    }

    @Override
    public Bitmap getCapture(int range) {
        // A view not yet laid out has zero size, which createBitmap rejects, so null is returned
        // instead.
        if (webView.getWidth() <= 0 || webView.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(webView.getWidth(), webView.getHeight(), Bitmap.Config.ARGB_8888);
        webView.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Override
    public int getScrollY() {
        return webView.getScrollY();
    }

    @Override
    public void sendEvent(String event, JSONObject data) {
        // An event that interceptEvent takes stops here; the rest go to the Nebula dispatcher
        // addressed to this page.
        if (interceptEvent(event, data)) {
            return;
        }
        Nebula.getDispatcher().sendEvent(event, data, (H5Page) node);
    }

    @Override
    public void setScrollChangedCallback(final ScrollChangedCallback scrollChangedCallback) {
        // Only the new x and y reach the callback, and setting a new callback replaces the
        // previous listener.
        webView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int x, int y, int oldX, int oldY) {
                scrollChangedCallback.onScroll(x, y);
            }
        });
    }

    @Override
    public InternalProcessor getInternalProcessor() {
        return null;
    }
}
