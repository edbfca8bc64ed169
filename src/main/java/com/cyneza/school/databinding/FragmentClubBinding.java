/*
 * Abstract holder for the club screen's views. A subclass resolves a frame container, a status-bar
 * filler view and the included header binding, and passes them up through this constructor, which
 * keeps each in a final field.
 */
package com.cyneza.school.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentClubBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final View fillStatusBarView;

  @NonNull
  public final ItemHeadScanBinding headScan;

  public FragmentClubBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, View fillStatusBarView, ItemHeadScanBinding headScan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.fillStatusBarView = fillStatusBarView;
    this.headScan = headScan;
  }
}
