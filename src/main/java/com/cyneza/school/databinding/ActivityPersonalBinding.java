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
  public final RelativeLayout firstRow;

  @NonNull
  public final TextView fourthLabel;

  @NonNull
  public final HeadBackLayoutBinding headBackLayout;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final ImageView ivGirl;

  @NonNull
  public final EditText tvIdNo;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final RelativeLayout secondRow;

  @NonNull
  public final TextView thirdLabel;

  /**
   * Parameter order interleaves same-typed views. firstImage and secondImage are ImageViews,
   * firstRow and secondRow RelativeLayouts, firstInput and secondInput EditTexts. The four labels
   * are TextViews, placed as first, second, input, third, input, fourth. Any positional swap among
   * these compiles and binds the wrong view.
   */
  public ActivityPersonalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View statusBarView, HeadBackLayoutBinding headBackLayout, ImageView firstImage,
      ImageView secondImage, CircleImageView avatarImage, RelativeLayout firstRow,
      RelativeLayout secondRow, TextView firstLabel, TextView secondLabel, EditText firstInput,
      TextView thirdLabel, EditText secondInput, TextView fourthLabel) {
    // Fields below are assigned by name, so their order here does not matter; only the parameter
    // order does.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHead = avatarImage;
    this.ivBoy = firstImage;
    this.tvEnglishName = firstInput;
    this.tvBirthday = firstLabel;
    this.firstRow = firstRow;
    this.fourthLabel = fourthLabel;
    this.headBackLayout = headBackLayout;
    this.statusBarView = statusBarView;
    this.ivGirl = secondImage;
    this.tvIdNo = secondInput;
    this.secondLabel = secondLabel;
    this.secondRow = secondRow;
    this.thirdLabel = thirdLabel;
  }
}
