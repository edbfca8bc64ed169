/*
 * Binds a layout with a RelativeLayout root and a RelativeLayout container that hold a
 * FrameLayout, a GepVideo player, a TwinklingRefreshLayout, a RecyclerView, and empty and loading
 * views. There are no includes and no variables. mapBindings fills an 8-slot array that the
 * constructor casts into the superclass fields. A single dirty bit, guarded by this object's lock,
 * is set by invalidateAll and cleared by executeBindings.
 */
package com.cyneza.school.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityVideoBindingImpl extends ActivityVideoBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no includes here, so mapBindings relies only on the id table.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 7 come from this table. Slot 0 is the root, and slot 1, the container, has no
        // id entry.
        sViewsWithIds.put(com.cyneza.school.R.id.viewLoading, 2);
        sViewsWithIds.put(com.cyneza.school.R.id.viewEmpty, 3);
        sViewsWithIds.put(com.cyneza.school.R.id.frameLayout, 4);
        sViewsWithIds.put(com.cyneza.school.R.id.videoPlayer, 5);
        sViewsWithIds.put(cn.com.giraffe.school.app.R.id.mRefreshLayout, 6);
        sViewsWithIds.put(com.cyneza.school.R.id.mRecyclerView, 7);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final android.widget.RelativeLayout containerLayout;

    public ActivityVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ActivityVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so onFieldChange always returns false. Arguments follow the
        // superclass order: slot 4 frame, 7 list, 6 refresh, 5 player, 3 empty, 2 loading.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout) bindings[6]
            , (com.cyneza.school.view.GepVideo) bindings[5]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[2]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.containerLayout = (android.widget.RelativeLayout) bindings[1];
        // Clears the tags on both the root and the container, then stores this binding on the root
        // view.
        this.containerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, set by a full invalidation.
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
            // With no bound expressions, clearing the mask is all a pass does.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidateAll
        flag mapping end*/
}
