/*
 * Binds the profile screen's layout to FragmentMineBinding and keeps it in step with the nested
 * header binding. mapBindings fills fourteen slots, the constructor casts them into the parent's
 * fields, registers the header as contained and calls invalidateAll. After that, all state lives
 * in mDirtyFlags. invalidateAll and header changes set bits, hasPendingBindings reads them and the
 * header, and executeBindings clears them and runs the header's bindings.
 */
package com.cyneza.school.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

public class FragmentMineBindingImpl extends FragmentMineBinding {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    // There are fourteen slots: 0 is the root, 1 is the inner LinearLayout holding the header
    // include, 2 is the header binding, and 3 to 13 are the views matched by id. Because
    // setIncludes uses index 1, the header sits one level below the root.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
    sIncludes.setIncludes(1, 
            new String[] {"item_head_scan"},
            new int[] {2},
            new int[] {com.cyneza.school.R.layout.item_head_scan});
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(cn.com.giraffe.school.app.R.id.fillStatusBarView, 3);
    sViewsWithIds.put(com.cyneza.school.R.id.ll_person, 4);
    sViewsWithIds.put(com.cyneza.school.R.id.iv_head, 5);
    sViewsWithIds.put(com.cyneza.school.R.id.tv_name, 6);
    sViewsWithIds.put(com.cyneza.school.R.id.tv_mobile, 7);
    sViewsWithIds.put(com.cyneza.school.R.id.lin_school, 8);
    sViewsWithIds.put(com.cyneza.school.R.id.lin_my_club, 9);
    sViewsWithIds.put(com.cyneza.school.R.id.lin_my_course, 10);
    sViewsWithIds.put(com.cyneza.school.R.id.lin_leave, 11);
    sViewsWithIds.put(com.cyneza.school.R.id.lin_more, 12);
    sViewsWithIds.put(com.cyneza.school.R.id.tv_version, 13);
  }
  // views
  @NonNull
  public final android.widget.LinearLayout rootLayout;
  @NonNull
  public final android.widget.LinearLayout containerLayout;

  public FragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  public FragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // For example, the avatar cast reads slot 5 and the version text reads slot 13, the indices
    // given to iv_head and tv_version above.
    super(bindingComponent, root, 1
      , (android.view.View) bindings[3]
      , (com.cyneza.school.databinding.ItemHeadScanBinding) bindings[2]
      , (de.hdodenhof.circleimageview.CircleImageView) bindings[5]
      , (android.widget.LinearLayout) bindings[11]
      , (android.widget.LinearLayout) bindings[12]
      , (android.widget.LinearLayout) bindings[9]
      , (android.widget.LinearLayout) bindings[10]
      , (android.widget.LinearLayout) bindings[8]
      , (android.widget.LinearLayout) bindings[4]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
      , (android.widget.TextView) bindings[6]
      , (android.widget.TextView) bindings[13]
      );
    // Makes the header route its rebind requests through this binding, so the header is rebound as
    // part of this binding's pass.
    setContainedBinding(this.headScan);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.containerLayout = (android.widget.LinearLayout) bindings[1];
    this.containerLayout.setTag(null);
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

  /**
   * Returns true if any own flag bit is set, and otherwise defers to the header. After
   * construction this returns true, because bit 0x2 stays set until the first executeBindings.
   */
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

  /**
   * Only local field 0 exists (the count is 1 in the constructor), and it is the header. Any other
   * id falls through to false, meaning nothing was marked dirty.
   */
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

  /**
   * Clears all flags under the lock before binding. A change that lands while the header binds
   * then sets a fresh bit and is picked up by the next pass.
   */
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
