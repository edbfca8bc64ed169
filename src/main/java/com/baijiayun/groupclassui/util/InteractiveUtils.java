package com.baijiayun.groupclassui.util;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

public class InteractiveUtils {

    /** Clips the view, children included, to a rounded rectangle of the given radius. */
    public static void setRoundCorner(View view, float radius) {
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View v, Outline outline) {
                // Uses the view's size each time the outline is asked for, so it follows resizes.
                outline.setRoundRect(0, 0, v.getWidth(), v.getHeight(), radius);
            }
        });
        // Without clipping, the outline only shapes the shadow.
        view.setClipToOutline(true);
    }
}
