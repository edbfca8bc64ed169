/*
 * Image view that plays an endlessly repeating vertical grow animation as a scan ray, and after
 * each layout reports its on-screen bounds to a linked FinderView as the scan window. startScan
 * builds the animation only when none exists, and stopScan discards it, so every start after a
 * stop builds a new one. The finder must be set before layout for the bounds to reach it.
 */
package com.cyneza.school.scan.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import androidx.appcompat.widget.AppCompatImageView;

public class RayView extends AppCompatImageView {

    public ScaleAnimation rayAnimation;
    public FinderView finderView;
    public int[] screenLocation = new int[2];

    public RayView(Context context) {
        super(context);
    }

    public RayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startScan() {
        setVisibility(VISIBLE);
        if (rayAnimation == null) {
            // Height scales from 0 to full while width stays fixed; with no pivot given, the pivot
            // is the top-left corner, so the ray grows downward from the top edge.
            rayAnimation = new ScaleAnimation(1f, 1f, 0f, 1f);
            rayAnimation.setDuration(3000);
            // Keeps the scaled state after each pass instead of snapping back.
            rayAnimation.setFillAfter(true);
            rayAnimation.setRepeatCount(Animation.INFINITE);
            rayAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        }
        startAnimation(rayAnimation);
    }

    public void stopScan() {
        setVisibility(INVISIBLE);
        if (rayAnimation != null) {
            clearAnimation();
            rayAnimation = null;
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Screen coordinates rather than parent-relative ones; a 500x500 view at (100,300) gives
        // the window (100,300,600,800).
        getLocationOnScreen(screenLocation);
        if (finderView != null) {
            finderView.setScanWindowLocation(screenLocation[0], screenLocation[1], screenLocation[0] + getWidth(), screenLocation[1] + getHeight());
        }
    }

    public void setFinderView(FinderView finderView) {
        this.finderView = finderView;
    }
}
