/*
 * Gives the more screen's toolbar binding and four row layouts as final fields, set once by the
 * constructor.
 */
package com.cyneza.school.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the "more" screen: the included toolbar and four rows.
 */
public abstract class ActivityMoreBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout agreementItem;

  @NonNull
  public final LinearLayout clearCacheItem;

  @NonNull
  public final LinearLayout exitItem;

  @NonNull
  public final LayoutToolbarBinding layoutToolbar;

  @NonNull
  public final LinearLayout miniProgramItem;

  /**
   * Arguments come in a different order and under different names than the fields: the toolbar
   * first, then linAgreement, linClear, linExit and linFeedback, stored into agreementItem,
   * clearCacheItem, exitItem and miniProgramItem.
   */
  public ActivityMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutToolbarBinding layoutToolbar, LinearLayout linAgreement, LinearLayout linClear, LinearLayout linExit, LinearLayout linFeedback) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreementItem = linAgreement;
    this.clearCacheItem = linClear;
    this.exitItem = linExit;
    this.layoutToolbar = layoutToolbar;
    this.miniProgramItem = linFeedback;
  }
}
