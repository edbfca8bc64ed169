package com.cyneza.school.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

/**
 * Views for the notify detail screen: a refreshable list with empty and loading placeholders, a
 * status-bar spacer and a back header.
 */
public abstract class ActivityNotifyDetailBinding extends ViewDataBinding {
  @NonNull
  public final View emptyView;

  @NonNull
  public final View fillStatusBarView;

  @NonNull
  public final HeadBackLayoutBinding headBackLayout;

  @NonNull
  public final View loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TwinklingRefreshLayout refreshLayout;

  /**
   * Parameters arrive in a different order than the fields are declared. fillStatusBarView,
   * emptyView and loadingView share the type View, so a wrong order still compiles.
   */
  public ActivityNotifyDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View fillStatusBarView, HeadBackLayoutBinding headBackLayout, RecyclerView recyclerView,
      TwinklingRefreshLayout refreshLayout, View emptyView, View loadingView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.fillStatusBarView = fillStatusBarView;
    this.headBackLayout = headBackLayout;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }
}
