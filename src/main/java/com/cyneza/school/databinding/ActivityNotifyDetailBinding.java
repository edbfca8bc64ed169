/*
 * Abstract binding that holds a status-bar filler, an included back-header binding, a
 * RecyclerView, a TwinklingRefreshLayout, and views for the loading and empty states. The
 * constructor sets each final field once from its matching argument and passes the local field
 * count to ViewDataBinding.
 */
package com.cyneza.school.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public abstract class ActivityNotifyDetailBinding extends ViewDataBinding {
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
   * Three arguments are typed plain View (fillStatusBarView, emptyView, loadingView), so swapping
   * them still compiles and binds the wrong view; emptyView is stored as viewEmpty and loadingView
   * as viewLoading.
   */
  public ActivityNotifyDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
