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
  public final CircleImageView avatarImage;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final EditText firstInput;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final RelativeLayout firstRow;

  @NonNull
  public final TextView fourthLabel;

  @NonNull
  public final HeadBackLayoutBinding headBackLayout;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final EditText secondInput;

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
    this.avatarImage = avatarImage;
    this.firstImage = firstImage;
    this.firstInput = firstInput;
    this.firstLabel = firstLabel;
    this.firstRow = firstRow;
    this.fourthLabel = fourthLabel;
    this.headBackLayout = headBackLayout;
    this.statusBarView = statusBarView;
    this.secondImage = secondImage;
    this.secondInput = secondInput;
    this.secondLabel = secondLabel;
    this.secondRow = secondRow;
    this.thirdLabel = thirdLabel;
  }
}
