/*
 * Binds the scan header from a six-slot array filled by one walk of the layout, casting slots 1 to
 * 5 into the base's views. With no includes and no observed fields, the dirty-flag methods only
 * set, check and clear bit 0x1.
 */
package com.cyneza.school.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the scan header. Slots: 0 root, 1 back, 2 title, 3 scan, 4 notify row, 5 unread badge.
 * The root field is headLayout, since the base already names the notify row rootLayout.
 */
public class ItemHeadScanBindingImpl extends ItemHeadScanBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots in layout order; slot 0 is the RelativeLayout root.
        sViewsWithIds.put(com.cyneza.school.R.id.iv_back, 1);
        sViewsWithIds.put(com.cyneza.school.R.id.tv_head_title, 2);
        sViewsWithIds.put(com.cyneza.school.R.id.iv_scan, 3);
        sViewsWithIds.put(com.cyneza.school.R.id.rv_notify, 4);
        sViewsWithIds.put(com.cyneza.school.R.id.tv_unread, 5);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout headLayout;

    public ItemHeadScanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six entries: the root and five ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ItemHeadScanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Base argument order: back 1, scan 3, notify row 4, title 2 as an AppCompatTextView,
        // badge 5.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        this.headLayout = (android.widget.RelativeLayout) bindings[0];
        // Drops the root's lookup tag after binding.
        this.headLayout.setTag(null);
        // Attaches this binding to the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces every flag with 0x1 and schedules a rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so every change returns false.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the only work; no view is set.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
