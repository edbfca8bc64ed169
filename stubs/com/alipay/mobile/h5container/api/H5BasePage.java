// Stand-in for the H5 container's page: its params, page data and content view.
package com.alipay.mobile.h5container.api;

import android.os.Bundle;
import android.view.View;

import java.util.concurrent.atomic.AtomicInteger;

public class H5BasePage implements H5Page {
    private static final AtomicInteger COUNTER = new AtomicInteger();

    private final int pageId = COUNTER.incrementAndGet();
    private final Bundle params;
    private final H5PageData pageData = new H5PageData();
    private View contentView;

    public H5BasePage(Bundle params) {
        this.params = params == null ? new Bundle() : params;
    }

    @Override public H5PageData getPageData() { return pageData; }

    @Override public int getPageId() { return pageId; }

    @Override public Bundle getParams() { return params; }

    @Override public View getContentView() { return contentView; }

    public void setContentView(View contentView) {
        this.contentView = contentView;
    }
}
