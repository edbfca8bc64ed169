/*
 * Exposes the live-course screen's views as final fields, set once by the constructor from views a
 * subclass found; the loading and empty placeholders are typed only as View.
 */
package com.cyneza.school.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.cyneza.school.view.GepVideo;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

/**
 * Views of the live-course screen: the header player, a refreshable lesson list, and loading
 * and empty placeholders.
 */
public abstract class ActivityLiveBinding extends ViewDataBinding {

  @NonNull
  public final TwinklingRefreshLayout mRefreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final GepVideo videoPlayer;

  @NonNull
  public final View viewEmpty;

  @NonNull
  public final View viewLoading;

  /**
   * The refresh layout comes first here; the subclass passes each view from its own slot.
   */
  public ActivityLiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TwinklingRefreshLayout mRefreshLayout, RecyclerView recyclerView, GepVideo videoPlayer, View viewEmpty, View viewLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mRefreshLayout = mRefreshLayout;
    this.recyclerView = recyclerView;
    this.videoPlayer = videoPlayer;
    this.viewEmpty = viewEmpty;
    this.viewLoading = viewLoading;
  }
}
