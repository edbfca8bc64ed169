/*
 * Binds the club screen's layout to FragmentClubBinding and keeps it in step with the nested
 * header binding. The two-argument constructor collects the views into a four-slot array via
 * mapBindings, hands them to the parent and registers the header as a contained binding. One
 * mDirtyFlags long records pending work. invalidateAll and header changes set bits, and
 * hasPendingBindings reads them together with the header's own state. executeBindings clears them
 * and then runs the header's bindings.
 */
package com.cyneza.school.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

public class FragmentClubBindingImpl extends FragmentClubBinding {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    // There are four slots: 0 is the root layout, 1 is the included header, and 2 and 3 are the
    // views matched by id below. The include of item_head_scan hangs off slot 0 and its binding is
    // placed in slot 1.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0, 
            new String[] {"item_head_scan"},
            new int[] {1},
            new int[] {com.cyneza.school.R.layout.item_head_scan});
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(cn.com.giraffe.school.app.R.id.fillStatusBarView, 2);
    sViewsWithIds.put(com.cyneza.school.R.id.container, 3);
  }
  // views
  @NonNull
  public final android.widget.LinearLayout rootLayout;

  public FragmentClubBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  public FragmentClubBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the count of observed local fields. Field 0 is the header binding, and its changes
    // arrive in onFieldChange.
    super(bindingComponent, root, 1
      , (android.widget.FrameLayout) bindings[3]
      , (android.view.View) bindings[2]
      , (com.cyneza.school.databinding.ItemHeadScanBinding) bindings[1]
      );
    setContainedBinding(this.headScan);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Runs after every field is assigned. It replaces the all-ones start value of mDirtyFlags with
    // 0x2 and schedules the first rebind.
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
