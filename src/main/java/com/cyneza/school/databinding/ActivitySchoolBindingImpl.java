/*
 * Binds a layout with a LinearLayout root and a RelativeLayout container, which together hold a
 * status bar filler, a RecyclerView, a TwinklingRefreshLayout, empty and loading views, and an
 * included head_back_layout. mapBindings fills an 8-slot array, and the constructor casts it into
 * the superclass fields and attaches the header as a child binding. mDirtyFlags, read and written
 * under this object's lock, tracks header changes (0x1) and full invalidation (0x2).
 * executeBindings clears the mask and rebinds the header.
 */
package com.cyneza.school.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivitySchoolBindingImpl extends ActivitySchoolBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots. The header include sits under the root in slot 0 and its binding goes into
        // slot 4. Slot 1, the container, has no entry in the id table below.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"head_back_layout"},
            new int[] {4},
            new int[] {com.cyneza.school.R.layout.head_back_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.cyneza.school.R.id.viewLoading, 2);
        sViewsWithIds.put(com.cyneza.school.R.id.viewEmpty, 3);
        // Like fillStatusBarView, the id on the next line is taken from the
        // cn.com.giraffe.school.app R class.
        sViewsWithIds.put(cn.com.giraffe.school.app.R.id.fillStatusBarView, 5);
        sViewsWithIds.put(cn.com.giraffe.school.app.R.id.mRefreshLayout, 6);
        sViewsWithIds.put(com.cyneza.school.R.id.mRecyclerView, 7);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.RelativeLayout containerLayout;

    public ActivitySchoolBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ActivitySchoolBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order: slot 5 filler, slot 4 header, slot 7
        // RecyclerView, slot 6 refresh layout, slot 3 empty view, slot 2 loading view.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[5]
            , (com.cyneza.school.databinding.HeadBackLayoutBinding) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout) bindings[6]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[2]
            );
        // Registers the header as a child binding, so it is rebound during this binding's passes.
        setContainedBinding(this.headBackLayout);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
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
                mDirtyFlags = 0x2L;
        }
        // The header is invalidated as well, so the next pass rebinds it too.
        headBackLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header makes this binding report pending work, even when its own
        // mask is 0.
        if (headBackLayout.hasPendingBindings()) {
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
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down, so the header uses the same lifecycle as this binding.
        headBackLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field id 0 is the header. Any other id returns false and leaves the mask unchanged.
        switch (localFieldId) {
            case 0 :
                return onHeadBackLayoutChange((com.cyneza.school.databinding.HeadBackLayoutBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onHeadBackLayoutChange(com.cyneza.school.databinding.HeadBackLayoutBinding HeadBackLayout, int fieldId) {
        switch (fieldId) {
            // 0: the included binding changed as a whole
            case 0: {
                synchronized(this) {
                        // Example: a mask of 0x2 becomes 0x3, and the true result tells the caller
                        // that a rebind is due.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Cleared before the header pass, so a change raised during that pass sets a new bit
            // and is picked up next time.
            mDirtyFlags = 0;
        }
        executeBindingsOn(headBackLayout);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): headBackLayout
        flag 1 (0x2L): invalidateAll
        flag mapping end*/
}
