/*
 * Abstract base for a notification header layout. Its constructor takes a container and three text
 * views and forwards only the component, root and field count upward.
 */
package com.cyneza.school.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class HeadNotifyLayoutBinding extends ViewDataBinding {

  public HeadNotifyLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout linNotify, TextView tvMine, TextView tvSchool, TextView tvUnread) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
