/*
 * Abstract binding base for a layout with an included toolbar, a SmartRefreshLayout and a
 * SwitchContentLayout. The constructor keeps the toolbar binding and the switch layout in public
 * final fields for callers.
 */
package com.cyneza.school.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.cyneza.school.view.SwitchContentLayout;

public abstract class ActivitySignInBinding extends ViewDataBinding {
    /**
     * Child binding of the included layout_toolbar, through which the toolbar's own views are
     * reached.
     */
    @NonNull
    public final LayoutToolbarBinding layoutToolbar;
    @NonNull
    public final SwitchContentLayout switchLayout;

    public ActivitySignInBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.cyneza.school.databinding.LayoutToolbarBinding layoutToolbar
        , com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout
        , com.cyneza.school.view.SwitchContentLayout switchLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutToolbar = layoutToolbar;
        this.switchLayout = switchLayout;
    }
}
