/*
 * Binds a notification header layout with no includes, no variables and no observed fields.
 * mapBindings fills five slots, the constructor casts slots 1 to 4 into the parent's parameters
 * and keeps slot 0 as rootLayout. A single 0x1 dirty bit is set by invalidateAll, reported by
 * hasPendingBindings and cleared by executeBindings without updating any view.
 */
package com.cyneza.school.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class HeadNotifyLayoutBindingImpl extends HeadNotifyLayoutBinding {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slots 1 to 4 come from these ids and slot 0 is the root, which gives the five passed to
    // mapBindings.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(com.cyneza.school.R.id.tv_school, 1);
    sViewsWithIds.put(com.cyneza.school.R.id.tv_mine, 2);
    sViewsWithIds.put(com.cyneza.school.R.id.rv_notify, 3);
    sViewsWithIds.put(com.cyneza.school.R.id.tv_unread, 4);
  }
  // views
  @NonNull
  public final android.widget.RelativeLayout rootLayout;

  public HeadNotifyLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  public HeadNotifyLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow the slot table: tv_school at slot 1 feeds the tvSchool parameter, and
    // rv_notify at slot 3 feeds the RelativeLayout linNotify.
    super(bindingComponent, root, 0
      , (android.widget.RelativeLayout) bindings[3]
      , (android.widget.TextView) bindings[2]
      , (android.widget.TextView) bindings[1]
      , (android.widget.TextView) bindings[4]
      );
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  /**
   * Only the single 0x1 bit can be set, so this returns true from construction until the first
   * executeBindings.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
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
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
