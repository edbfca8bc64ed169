/*
 * Binds the sign-in screen's layout to FragmentSignInBinding and keeps it in step with the nested
 * header binding. The constructor maps three slots, hands the container and header to the parent,
 * registers the header as contained and starts with a full invalidation. mDirtyFlags records
 * pending work until executeBindings resets it and runs the header's bindings.
 */
package com.cyneza.school.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

public class FragmentSignInBindingImpl extends FragmentSignInBinding {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    // There are three slots: 0 is the root, 1 is the header included directly under it, and 2 is
    // the container found by id.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, 
            new String[] {"item_head_scan"},
            new int[] {1},
            new int[] {com.cyneza.school.R.layout.item_head_scan});
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(com.cyneza.school.R.id.container, 2);
  }
  // views
  @NonNull
  public final android.widget.LinearLayout rootLayout;

  public FragmentSignInBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  public FragmentSignInBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
      , (android.widget.FrameLayout) bindings[2]
      , (com.cyneza.school.databinding.ItemHeadScanBinding) bindings[1]
      );
    setContainedBinding(this.headScan);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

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
    // Stores nothing; any id and value yield true.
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
  /**
   * Any fieldId other than 0 returns false and leaves the flags alone. For 0, bit 0x1 is ORed in,
   * so a pending full invalidation (0x2) is kept and the value becomes 0x3.
   */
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
