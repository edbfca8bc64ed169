/*
 * Gives the login screen's ten views as final fields, set once by the constructor; the subclass
 * finds them and passes them in this parameter order, which is alphabetical rather than slot
 * order.
 */
package com.cyneza.school.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the login screen: mobile and SMS-code inputs, the send-code and login buttons,
 * and the two environment choices.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final EditText etSmsCode;

  @NonNull
  public final ImageView ivDebug;

  @NonNull
  public final ImageView ivRelease;

  /**
   * Slot 4 of the layout, between rv_bg and tv_time in the id table.
   */
  @NonNull
  public final ImageView ivTint;

  @NonNull
  public final RelativeLayout rvBg;

  @NonNull
  public final RelativeLayout rvLogin;

  @NonNull
  public final TextView tvDebug;

  /**
   * Slot 10, the last id in layout order.
   */
  @NonNull
  public final TextView tvRelease;

  @NonNull
  public final TextView tvTime;

  /**
   * The subclass casts each argument out of its slot array, so this order and the slot numbers
   * must agree.
   */
  public ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etMobile, EditText etSmsCode, ImageView ivDebug, ImageView ivRelease, ImageView ivTint, RelativeLayout rvBg, RelativeLayout rvLogin, TextView tvDebug, TextView tvRelease, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etMobile = etMobile;
    this.etSmsCode = etSmsCode;
    this.ivDebug = ivDebug;
    this.ivRelease = ivRelease;
    this.ivTint = ivTint;
    this.rvBg = rvBg;
    this.rvLogin = rvLogin;
    this.tvDebug = tvDebug;
    this.tvRelease = tvRelease;
    this.tvTime = tvTime;
  }
}
