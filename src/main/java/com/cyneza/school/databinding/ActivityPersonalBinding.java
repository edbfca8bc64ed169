package com.cyneza.school.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Views of the personal-info screen: an avatar, two image-and-input rows, four labels, a
 * status-bar spacer and a back header.
 */
public abstract class ActivityPersonalBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final ImageView ivBoy;

  @NonNull
  public final EditText tvEnglishName;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final RelativeLayout rvHead;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final HeadBackLayoutBinding headBackLayout;

  @NonNull
  public final View fillStatusBarView;

  @NonNull
  public final ImageView ivGirl;

  @NonNull
  public final EditText tvIdNo;

  @NonNull
  public final TextView tvBoy;

  @NonNull
  public final RelativeLayout rvSave;

  @NonNull
  public final TextView tvGirl;

  /**
   * Parameter order interleaves same-typed views. ivBoy and ivGirl are ImageViews,
   * rvHead and rvSave RelativeLayouts, tvEnglishName and tvIdNo EditTexts. The four labels
   * are TextViews, placed as tvBirthday, tvBoy, input, tvGirl, input, tvName. Any positional swap
   * among these compiles and binds the wrong view.
   */
  public ActivityPersonalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View fillStatusBarView, HeadBackLayoutBinding headBackLayout, ImageView ivBoy,
      ImageView ivGirl, CircleImageView ivHead, RelativeLayout rvHead,
      RelativeLayout rvSave, TextView tvBirthday, TextView tvBoy, EditText tvEnglishName,
      TextView tvGirl, EditText tvIdNo, TextView tvName) {
    // Fields below are assigned by name, so their order here does not matter; only the parameter
    // order does.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHead = ivHead;
    this.ivBoy = ivBoy;
    this.tvEnglishName = tvEnglishName;
    this.tvBirthday = tvBirthday;
    this.rvHead = rvHead;
    this.tvName = tvName;
    this.headBackLayout = headBackLayout;
    this.fillStatusBarView = fillStatusBarView;
    this.ivGirl = ivGirl;
    this.tvIdNo = tvIdNo;
    this.tvBoy = tvBoy;
    this.rvSave = rvSave;
    this.tvGirl = tvGirl;
  }
}
