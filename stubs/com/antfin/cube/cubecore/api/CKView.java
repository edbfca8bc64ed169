// Stand-in for the Cube SDK's page view: loads its template through the SDK's network hook.
package com.antfin.cube.cubecore.api;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.antfin.cube.platform.api.CubeKitSDK;
import com.antfin.cube.platform.handler.CKHttpRequest;
import com.antfin.cube.platform.handler.ICKRequestHandler;

import java.util.concurrent.atomic.AtomicInteger;

public class CKView extends View {
    private static final AtomicInteger COUNTER = new AtomicInteger();

    public enum State { NEW, CREATED, RESUMED, PAUSED, DESTROYED }

    protected final CKApp app;
    private final String pageInstanceId = "ck_page_" + COUNTER.incrementAndGet();
    private String url;
    private Bundle data;
    private volatile State state = State.NEW;
    private volatile byte[] content;
    private volatile String loadError;
    private CKScrollListener scrollListener;

    public CKView(CKApp app, Context context, String url) {
        super(context);
        this.app = app;
        this.url = url;
    }

    public String getPageInstanceId() {
        return pageInstanceId;
    }

    public void onCreate() { state = State.CREATED; }

    public void onResume() { state = State.RESUMED; }

    public void onPause() { state = State.PAUSED; }

    public void onDestroy() { state = State.DESTROYED; }

    public State getState() {
        return state;
    }

    public void bind(String url, Bundle data) {
        this.url = url;
        this.data = data;
    }

    public String getUrl() {
        return url;
    }

    /** Fetches the bound template through the registered network hook. */
    public void load() {
        ICKRequestHandler handler = CubeKitSDK.getInstance().getRequestHandler();
        if (handler == null) {
            loadError = "no request handler";
            return;
        }
        handler.sendRequest(new CKHttpRequest(url, "GET", null, 0)
                        .param(CKHttpRequest.PARAM_KEY_APP_INSTANCE, app.getAppInstanceId())
                        .param(CKHttpRequest.PARAM_KEY_PAGE_INSTANCE, pageInstanceId),
                response -> {
                    if (response.getErrorCode() == null) {
                        content = response.getData();
                    } else {
                        loadError = response.getErrorCode() + ": " + response.getErrorMessage();
                    }
                });
    }

    protected void setContent(byte[] content) {
        this.content = content;
    }

    /** What the page loaded, or null while loading or after an error. */
    public byte[] getContent() {
        return content;
    }

    public String getLoadError() {
        return loadError;
    }

    public int getScrollDistance() {
        return getScrollY();
    }

    public void setScrollListener(CKScrollListener listener) {
        this.scrollListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            scrollListener.onScroll(l, t, oldl, oldt);
        }
    }

    public interface CKScrollListener {
        void onScroll(int x, int y, int oldX, int oldY);
    }
}
