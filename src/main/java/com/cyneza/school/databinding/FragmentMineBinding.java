/*
 * Abstract holder for the profile screen's views: an avatar, name, mobile and version texts,
 * several row layouts, a status-bar filler and the included header binding. A subclass passes them
 * through the constructor, which copies the ones it keeps into final fields that click handlers
 * and text setters can use.
 */
package com.cyneza.school.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class FragmentMineBinding extends ViewDataBinding {

  @NonNull
  public final View fillStatusBarView;

  @NonNull
  public final ItemHeadScanBinding headScan;

  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final LinearLayout leaveLayout;

  @NonNull
  public final LinearLayout moreLayout;

  @NonNull
  public final LinearLayout myClubLayout;

  @NonNull
  public final LinearLayout myCourseLayout;

  @NonNull
  public final LinearLayout schoolLayout;

  @NonNull
  public final AppCompatTextView mobileText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView versionText;

  /**
   * Parameters are positional, and six LinearLayout values come in a row. Reordering them here or
   * in the subclass would still compile but attach rows such as leaveLayout and moreLayout to the
   * wrong views.
   */
  public FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View fillStatusBarView, ItemHeadScanBinding headScan, CircleImageView avatarImage,
      LinearLayout leaveLayout, LinearLayout moreLayout, LinearLayout myClubLayout,
      LinearLayout myCourseLayout, LinearLayout schoolLayout, LinearLayout llPerson,
      AppCompatTextView mobileText, TextView nameText, TextView versionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fillStatusBarView = fillStatusBarView;
    this.headScan = headScan;
    this.avatarImage = avatarImage;
    this.leaveLayout = leaveLayout;
    this.moreLayout = moreLayout;
    this.myClubLayout = myClubLayout;
    this.myCourseLayout = myCourseLayout;
    this.schoolLayout = schoolLayout;
    this.mobileText = mobileText;
    this.nameText = nameText;
    this.versionText = versionText;
  }
}
