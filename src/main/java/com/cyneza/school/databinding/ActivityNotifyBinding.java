/*
 * Abstract binding that holds a status-bar filler, an included back-header binding, a
 * RecyclerView, a TwinklingRefreshLayout, and loading and empty placeholder views. Each is
 * assigned once by the constructor, which passes the local field count to ViewDataBinding.
 */
package com.cyneza.school.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public abstract class ActivityNotifyBinding extends ViewDataBinding {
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
   * fillStatusBarView, emptyView and loadingView are all plain Views, so a positional mix-up among
   * them compiles and binds the wrong view; emptyView fills viewEmpty and loadingView fills
   * viewLoading.
   */
  public ActivityNotifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
