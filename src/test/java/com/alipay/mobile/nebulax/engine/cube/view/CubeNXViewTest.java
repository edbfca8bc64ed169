/*
 * Walks one CubeNXView through its life on a started engine under a real Robolectric activity.
 * create must wrap a CKView pointed at MAIN_URL and register the view by id. Loading a URL with a
 * fragment must fetch that page from PACKAGE and record it as the page URL. goBack must be
 * unhandled and send a back event, scrolling and capture must follow the CKView, and destroy must
 * unregister the view and stop its events. Events are seen through a dispatcher listener that is
 * removed in finally.
 */
package com.alipay.mobile.nebulax.engine.cube.view;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5BasePage;
import com.alipay.mobile.nebulacore.H5Dispatcher;
import com.alipay.mobile.nebulacore.Nebula;
import com.alipay.mobile.nebulax.engine.api.model.CreateParams;
import com.alipay.mobile.nebulax.engine.api.model.LoadParams;
import com.alipay.mobile.nebulax.engine.cube.CubeEngineProxy;
import com.alipay.mobile.nebulax.engine.cube.CubeEngines;
import com.antfin.cube.cubecore.api.CKView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class CubeNXViewTest {

    @Test
    public void createsLoadsGoesBackCapturesAndSendsEvents() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        H5BasePage page = CubeEngines.page();
        CubeEngineProxy engine = CubeEngines.start(activity, page);
        CubeEngines.PACKAGE.put("pages/home", "<template/>".getBytes());
        List<String> events = new CopyOnWriteArrayList<>();
        // Appends "?" when an event arrives with a different page, so the list comparison also
        // checks which page was passed.
        H5Dispatcher.Listener listener = (event, data, p) -> events.add(event + (p == page ? "" : "?"));
        Nebula.getDispatcher().addListener(listener);
        try {
            CreateParams createParams = new CreateParams();
            createParams.containerWidth = 100;
            createParams.containerHeight = 200;
            CubeNXView view = (CubeNXView) engine.create(activity, page, createParams);
            CKView ckView = (CKView) ((ViewGroup) view.getView()).getChildAt(0);
            assertEquals(CubeEngines.MAIN_URL, ckView.getUrl());
            assertSame(view, engine.getByViewId(view.getViewId()));

            LoadParams loadParams = new LoadParams();
            // The part after "#", here pages/home, names the page: its content is read from
            // PACKAGE and it becomes the page URL.
            loadParams.url = CubeEngines.MAIN_URL + "#pages/home";
            view.load(loadParams);
            CubeEngines.await(() -> ckView.getContent() != null);
            assertArrayEquals("<template/>".getBytes(), ckView.getContent());
            assertEquals("pages/home", page.getPageData().getPageUrl());

            // Starts as true, so the assertion below passes only if the callback ran and reported
            // false.
            boolean[] handled = {true};
            view.goBack(h -> handled[0] = h);
            assertEquals(false, handled[0]);
            view.sendEvent("custom", new JSONObject());
            assertEquals(List.of("back", "custom"), events);

            int[] scrolled = new int[1];
            view.setScrollChangedCallback((x, y) -> scrolled[0] = y);
            View container = view.getView();
            // The container is measured and laid out at 100x200 before scrolling, so the views
            // have a size.
            container.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
            container.layout(0, 0, 100, 200);
            ckView.scrollTo(0, 30);
            assertEquals(30, scrolled[0]);
            assertEquals(30, view.getScrollY());
            // Expected 100 wide and 230 high, which is the 200 px container height plus the 30 px
            // scroll offset.
            Bitmap capture = view.getCapture(1);
            assertNotNull(capture);
            assertEquals(100, capture.getWidth());
            assertEquals(230, capture.getHeight());

            String viewId = view.getViewId();
            view.destroy();
            // After destroy the event is dropped, so the count stays at 2.
            view.sendEvent("late", new JSONObject());
            assertEquals(2, events.size());
            assertNull(engine.getByViewId(viewId));
        } finally {
            Nebula.getDispatcher().removeListener(listener);
        }
    }
}
