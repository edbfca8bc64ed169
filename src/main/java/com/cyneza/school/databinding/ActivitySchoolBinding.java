/*
 * Abstract binding base for a layout with an included header, a status bar filler view, a
 * RecyclerView, a TwinklingRefreshLayout, and empty and loading views. The constructor stores the
 * views it receives in public final fields, so callers can reach them directly after inflation.
 */
package com.cyneza.school.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public abstract class ActivitySchoolBinding extends ViewDataBinding {
    @NonNull
    public final View fillStatusBarView;
    @NonNull
    public final HeadBackLayoutBinding headBackLayout;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Filled from the refreshLayout constructor argument. The field name differs from the
     * parameter name.
     */
    @NonNull
    public final TwinklingRefreshLayout mRefreshLayout;
    @NonNull
    public final View viewEmpty;
    @NonNull
    public final View viewLoading;

    public ActivitySchoolBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View fillStatusBarView
        , com.cyneza.school.databinding.HeadBackLayoutBinding headBackLayout
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout refreshLayout
        , android.view.View viewEmpty
        , android.view.View viewLoading
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Each field is assigned once here and never changes for the life of the binding.
        this.fillStatusBarView = fillStatusBarView;
        this.headBackLayout = headBackLayout;
        this.recyclerView = recyclerView;
        this.mRefreshLayout = refreshLayout;
        this.viewEmpty = viewEmpty;
        this.viewLoading = viewLoading;
    }
}
