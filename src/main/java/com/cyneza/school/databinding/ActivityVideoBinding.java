/*
 * Abstract binding base for a layout with a GepVideo player, a RecyclerView, a
 * TwinklingRefreshLayout, and empty and loading views. The constructor copies these into public
 * final fields that callers use directly after inflation.
 */
package com.cyneza.school.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityVideoBinding extends ViewDataBinding {
    /**
     * Filled from the recyclerView constructor argument.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView mRecyclerView;
    @NonNull
    public final com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout mRefreshLayout;
    @NonNull
    public final com.cyneza.school.view.GepVideo videoPlayer;
    /**
     * Placeholder view alongside the list. Callers switch between it, viewLoading and the list
     * themselves, because this binding sets no visibility.
     */
    @NonNull
    public final View viewEmpty;
    @NonNull
    public final View viewLoading;

    public ActivityVideoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout frameLayout
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout refreshLayout
        , com.cyneza.school.view.GepVideo videoPlayer
        , android.view.View viewEmpty
        , android.view.View viewLoading
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        // The recyclerView and refreshLayout arguments are stored in fields named mRecyclerView
        // and mRefreshLayout.
        this.mRecyclerView = recyclerView;
        this.mRefreshLayout = refreshLayout;
        this.videoPlayer = videoPlayer;
        this.viewEmpty = viewEmpty;
        this.viewLoading = viewLoading;
    }
}
