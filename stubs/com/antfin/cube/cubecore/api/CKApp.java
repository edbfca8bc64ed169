// Stand-in for the Cube SDK's app: keeps the pages it is asked to create.
package com.antfin.cube.cubecore.api;

import android.app.Activity;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public class CKApp {
    private static final AtomicInteger COUNTER = new AtomicInteger();

    private final String appInstanceId = "ck_app_" + COUNTER.incrementAndGet();
    private final String document;
    private final Bundle options;
    private final List<CKView> pages = new CopyOnWriteArrayList<>();
    private boolean destroyed;

    /** document is the app's main document; without one the app is a single-page app started from options' documentUrl. */
    public CKApp(String document, Bundle options) {
        this.document = document;
        this.options = options;
    }

    public String getAppInstanceId() {
        return appInstanceId;
    }

    public String getDocument() {
        return document;
    }

    public Bundle getOptions() {
        return options;
    }

    /** A single-page app's page is a CKSingleView whose tag names the task that fetches its mount script. */
    public CKView createPage(Activity activity, String url, int width, int height, Object extra) {
        CKView view;
        if (document == null) {
            view = new CKSingleView(this, activity, url);
            view.setTag(options.getString("documentUrl"));
        } else {
            view = new CKView(this, activity, url);
        }
        pages.add(view);
        return view;
    }

    public List<CKView> getPages() {
        return pages;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    public void onDestroy() {
        destroyed = true;
        for (CKView page : pages) {
            page.onDestroy();
        }
        pages.clear();
    }
}
