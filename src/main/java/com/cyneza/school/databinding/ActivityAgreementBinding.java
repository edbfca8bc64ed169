/*
 * Holds the agreement screen's views as final fields, set once by the constructor from views a
 * subclass has already found, so code reads them without lookups.
 */
package com.cyneza.school.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

/**
 * Views of the agreement list: a back header, a status-bar spacer and a refreshable list.
 */
public abstract class ActivityAgreementBinding extends ViewDataBinding {

  @NonNull
  public final View fillStatusBarView;

  /**
   * The included back header's binding, not a view; the header's own views are reached through its
   * fields.
   */
  @NonNull
  public final HeadBackLayoutBinding head;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TwinklingRefreshLayout refreshLayout;

  public ActivityAgreementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View fillStatusBarView, HeadBackLayoutBinding head, RecyclerView recyclerView, TwinklingRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fillStatusBarView = fillStatusBarView;
    this.head = head;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }
}
