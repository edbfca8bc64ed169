/*
 * Abstract holder for the sign-in screen's views: a frame container and the included header
 * binding. Both are received through the constructor and kept in final fields.
 */
package com.cyneza.school.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentSignInBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ItemHeadScanBinding headScan;

  public FragmentSignInBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, ItemHeadScanBinding headScan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.headScan = headScan;
  }
}
