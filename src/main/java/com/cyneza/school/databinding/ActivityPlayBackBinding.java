/*
 * Abstract base binding for a layout with a WebView and a SeekBar. Its Impl subclass builds it
 * from the mapped view slots.
 */
package com.cyneza.school.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityPlayBackBinding extends ViewDataBinding {

    public ActivityPlayBackBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.webkit.WebView mWebView
        , android.widget.SeekBar progress
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
