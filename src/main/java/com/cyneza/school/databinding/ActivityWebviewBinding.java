/*
 * Abstract binding base for a layout with a status bar filler, an included header, a WebView and a
 * SeekBar. The constructor keeps the filler view and the header binding in public final fields.
 */
package com.cyneza.school.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityWebviewBinding extends ViewDataBinding {
    @NonNull
    public final View fillStatusBarView;
    /**
     * Child binding of the included head_back_layout. The header's views are reached through it.
     */
    @NonNull
    public final HeadBackLayoutBinding headBackLayout;

    public ActivityWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View fillStatusBarView
        , com.cyneza.school.databinding.HeadBackLayoutBinding headBackLayout
        , android.webkit.WebView mWebView
        , android.widget.SeekBar progress
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fillStatusBarView = fillStatusBarView;
        this.headBackLayout = headBackLayout;
    }
}
