/*
 * Abstract binding that holds a detail layout's views: a status-bar filler, an included
 * back-header binding, a rounded image, a content text and a time text. The constructor stores
 * each one once in its final field.
 */
package com.cyneza.school.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.cyneza.school.view.XCRoundRectImageView;

public abstract class ActivityNoticeDetailBinding extends ViewDataBinding {
  @NonNull
  public final XCRoundRectImageView contentImage;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final View fillStatusBarView;

  @NonNull
  public final HeadBackLayoutBinding headBackLayout;

  @NonNull
  public final TextView timeText;

  /**
   * contentText and timeText are both TextViews, so swapping their argument positions compiles and
   * binds the wrong view; the same holds for fillStatusBarView against the other plain Views.
   */
  public ActivityNoticeDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View fillStatusBarView, HeadBackLayoutBinding headBackLayout, XCRoundRectImageView contentImage,
      TextView contentText, TextView timeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentImage = contentImage;
    this.contentText = contentText;
    this.fillStatusBarView = fillStatusBarView;
    this.headBackLayout = headBackLayout;
    this.timeText = timeText;
  }
}
