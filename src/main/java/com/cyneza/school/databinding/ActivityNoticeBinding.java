/*
 * Abstract binding that holds the views of its layout: a status-bar filler, an included
 * back-header binding, a RecyclerView, a TwinklingRefreshLayout, and loading and empty placeholder
 * views. The constructor stores each argument once in its final field.
 */
package com.cyneza.school.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public abstract class ActivityNoticeBinding extends ViewDataBinding {
  @NonNull
  public final View viewEmpty;

  @NonNull
  public final View fillStatusBarView;

  @NonNull
  public final HeadBackLayoutBinding headBackLayout;

  @NonNull
  public final View viewLoading;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TwinklingRefreshLayout mRefreshLayout;

  /**
   * Three parameters share the View type (fillStatusBarView, emptyView, loadingView), so swapping
   * any two of them still compiles and binds the wrong view. emptyView lands in viewEmpty and
   * loadingView in viewLoading.
   */
  public ActivityNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View fillStatusBarView, HeadBackLayoutBinding headBackLayout, RecyclerView recyclerView,
      TwinklingRefreshLayout refreshLayout, View emptyView, View loadingView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewEmpty = emptyView;
    this.fillStatusBarView = fillStatusBarView;
    this.headBackLayout = headBackLayout;
    this.viewLoading = loadingView;
    this.recyclerView = recyclerView;
    this.mRefreshLayout = refreshLayout;
  }
}
