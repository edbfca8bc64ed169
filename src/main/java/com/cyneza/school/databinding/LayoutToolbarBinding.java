package com.cyneza.school.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the shared toolbar layout included by the toolbar screens.
 */
public abstract class LayoutToolbarBinding extends ViewDataBinding {

  /**
   * Typed as the plain Toolbar. setupToolbar checks for a MenuToolbar at run time before wiring
   * the menu.
   */
  @NonNull
  public final Toolbar toolbar;

  public LayoutToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }
}
