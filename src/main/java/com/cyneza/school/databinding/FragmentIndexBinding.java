/*
 * Abstract holder for the home screen's views: a banner, two recycler views, a pull-to-refresh
 * layout, a notice text, an empty-state view, a status-bar filler and the included header binding.
 * A subclass supplies them through the constructor, which copies each one it keeps into a final
 * field.
 */
package com.cyneza.school.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.ms.banner.Banner;

public abstract class FragmentIndexBinding extends ViewDataBinding {

  @NonNull
  public final Banner banner;

  @NonNull
  public final View fillStatusBarView;

  @NonNull
  public final ItemHeadScanBinding headScan;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final TwinklingRefreshLayout mRefreshLayout;

  @NonNull
  public final RecyclerView nRecyclerView;

  @NonNull
  public final TextView noticeText;

  @NonNull
  public final View viewEmpty;

  /**
   * Arguments are positional, and two RecyclerView parameters sit apart in the list. Swapping
   * mRecyclerView and nRecyclerView in a caller would still compile but attach each list to the
   * other's view.
   */
  public FragmentIndexBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, View fillStatusBarView, ItemHeadScanBinding headScan,
      RecyclerView mRecyclerView, TwinklingRefreshLayout mRefreshLayout,
      RecyclerView nRecyclerView, RelativeLayout rvCourse, TextView noticeText,
      View viewEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.fillStatusBarView = fillStatusBarView;
    this.headScan = headScan;
    this.mRecyclerView = mRecyclerView;
    this.mRefreshLayout = mRefreshLayout;
    this.nRecyclerView = nRecyclerView;
    this.noticeText = noticeText;
    this.viewEmpty = viewEmpty;
  }
}
