/*
 * Abstract holder for a back-header layout. Its title text view is exposed as tvHead, set once by
 * the constructor from the titleText argument.
 */
package com.cyneza.school.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class HeadBackLayoutBinding extends ViewDataBinding {

  @NonNull
  public final TextView tvHead;

  public HeadBackLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout backLayout, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvHead = titleText;
  }
}
