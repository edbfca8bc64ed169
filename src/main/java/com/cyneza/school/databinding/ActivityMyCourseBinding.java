/*
 * Abstract binding that exposes its layout's single SwitchContentLayout as courseSwitch, set once
 * by the constructor, and passes the local field count on to ViewDataBinding.
 */
package com.cyneza.school.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.cyneza.school.view.SwitchContentLayout;

public abstract class ActivityMyCourseBinding extends ViewDataBinding {
  @NonNull
  public final SwitchContentLayout courseSwitch;

  public ActivityMyCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchContentLayout switchContentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.courseSwitch = switchContentLayout;
  }
}
