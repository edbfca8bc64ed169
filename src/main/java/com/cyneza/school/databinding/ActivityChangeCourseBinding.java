/*
 * Keeps the course-code screen's views as final fields, set once by the constructor, whose
 * arguments a subclass supplies after finding the views.
 */
package com.cyneza.school.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the course-code screen: the included toolbar, the code input, its tip and the
 * redeem button.
 */
public abstract class ActivityChangeCourseBinding extends ViewDataBinding {

  @NonNull
  public final EditText etCourseCode;

  /**
   * The included toolbar's binding, not a view; the toolbar itself is reached through it.
   */
  @NonNull
  public final LayoutToolbarBinding layoutHead;

  @NonNull
  public final TextView tvImmediatelyChange;

  @NonNull
  public final TextView tvTips;

  /**
   * Parameter order differs from slot order; the subclass picks each argument out of its slot
   * array.
   */
  public ActivityChangeCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etCourseCode, LayoutToolbarBinding layoutHead, TextView tvImmediatelyChange, TextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etCourseCode = etCourseCode;
    this.layoutHead = layoutHead;
    this.tvImmediatelyChange = tvImmediatelyChange;
    this.tvTips = tvTips;
  }
}
