/*
 * Binds the home screen's layout to FragmentIndexBinding and keeps it in step with the nested
 * header binding. The two-argument constructor fills an eleven-slot array via mapBindings, casts
 * each slot to the parent's parameter types and registers the header as a contained binding.
 * mDirtyFlags is the single piece of shared state. invalidateAll and onChangeHeadScan set bits,
 * hasPendingBindings checks them and the header, and executeBindings resets them before running
 * the header's bindings.
 */
package com.cyneza.school.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

public class FragmentIndexBindingImpl extends FragmentIndexBinding {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    // There are eleven slots: 0 is the root, 1 is the RelativeLayout container, 3 is the header
    // included directly under the root (setIncludes index 0), and 2 and 4 to 10 are the views
    // matched by id. Each index here must agree with the casts in the constructor.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
    sIncludes.setIncludes(0, 
            new String[] {"item_head_scan"},
            new int[] {3},
            new int[] {com.cyneza.school.R.layout.item_head_scan});
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(com.cyneza.school.R.id.viewEmpty, 2);
    sViewsWithIds.put(cn.com.giraffe.school.app.R.id.fillStatusBarView, 4);
    sViewsWithIds.put(com.cyneza.school.R.id.banner, 5);
    sViewsWithIds.put(com.cyneza.school.R.id.nRecyclerView, 6);
    sViewsWithIds.put(com.cyneza.school.R.id.tv_notice, 7);
    sViewsWithIds.put(cn.com.giraffe.school.app.R.id.rv_course, 8);
    sViewsWithIds.put(cn.com.giraffe.school.app.R.id.mRefreshLayout, 9);
    sViewsWithIds.put(com.cyneza.school.R.id.mRecyclerView, 10);
  }
  // views
  @NonNull
  public final android.widget.LinearLayout rootLayout;
  @NonNull
  public final android.widget.RelativeLayout containerLayout;

  public FragmentIndexBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  public FragmentIndexBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts read the slots out of order. For example, the banner comes from slot 5 and the
    // refresh layout from slot 9, as set in sViewsWithIds.
    super(bindingComponent, root, 1
      , (com.ms.banner.Banner) bindings[5]
      , (android.view.View) bindings[4]
      , (com.cyneza.school.databinding.ItemHeadScanBinding) bindings[3]
      , (androidx.recyclerview.widget.RecyclerView) bindings[10]
      , (com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout) bindings[9]
      , (androidx.recyclerview.widget.RecyclerView) bindings[6]
      , (android.widget.RelativeLayout) bindings[8]
      , (android.widget.TextView) bindings[7]
      , (android.view.View) bindings[2]
      );
    setContainedBinding(this.headScan);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.containerLayout = (android.widget.RelativeLayout) bindings[1];
    // The tag was only needed to locate this view while the bindings were mapped, so it is
    // cleared.
    this.containerLayout.setTag(null);
    // Stores this binding on the root view so the binding can later be looked up from that view.
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Sets only bit 0x2, the full-invalidation bit, and applies the same reset to the header before
   * requesting a rebind.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    headScan.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (headScan.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeHeadScan((com.cyneza.school.databinding.ItemHeadScanBinding) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeHeadScan(com.cyneza.school.databinding.ItemHeadScanBinding HeadScan, int fieldId) {
    // 0 means every field of the included binding changed
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    headScan.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    executeBindingsOn(headScan);
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): headScan
      flag 1 (0x2L): null
    flag mapping end*/
}
