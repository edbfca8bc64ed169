/*
 * Abstract holder for the scan header that the screen bindings include: two images, a title text,
 * a subtitle text and the RelativeLayout around them. Each is passed to the constructor and kept
 * in a final field. Those screen bindings reach it through their headScan field and forward
 * invalidation and lifecycle calls to it.
 */
package com.cyneza.school.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ItemHeadScanBinding extends ViewDataBinding {

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView scanImage;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final TextView subtitleText;

  public ItemHeadScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImage, ImageView scanImage, RelativeLayout rootLayout,
      AppCompatTextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.scanImage = scanImage;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
