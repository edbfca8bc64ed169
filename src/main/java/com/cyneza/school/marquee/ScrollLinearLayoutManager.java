/*
 * Makes smooth scrolls run at a speed set by the public scrollSpeed field instead of the default
 * scroller speed. Each smoothScrollToPosition call builds a new scroller that reads scrollSpeed
 * when it works out its per-pixel time, so a change to the field applies to scrolls started after
 * it.
 */
package com.cyneza.school.marquee;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Describe:可控制滚动速度
 */
public class ScrollLinearLayoutManager extends LinearLayoutManager {

    /**
     * Milliseconds to scroll one inch, so a larger value scrolls slower; 2000 ms per inch on a 480
     * dpi screen gives about 4.17 ms per pixel.
     */
    public float scrollSpeed = 2000; //滚动一英寸所需的毫秒数

    public ScrollLinearLayoutManager(Context context) {
        super(context);
    }

    public ScrollLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller linearSmoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Divides time per inch by dots per inch to give milliseconds per pixel, which is
                // what the scroller expects.
                return scrollSpeed / displayMetrics.densityDpi; //返回滚动一个像素需要的时间
            }
        };
        // The target must be set before the scroll starts so the scroller knows which position to
        // stop on.
        linearSmoothScroller.setTargetPosition(position);
        startSmoothScroll(linearSmoothScroller);
    }
}
