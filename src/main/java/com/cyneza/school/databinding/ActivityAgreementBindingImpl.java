/*
 * Wires the agreement layout to its base binding: a static table maps ids to slots, the
 * constructor casts each slot into the base fields, and the dirty-flag methods keep the included
 * header in step. Bit 0x1 marks a change in the header and 0x2 a full invalidation. invalidateAll,
 * hasPendingBindings, executeBindings and setLifecycleOwner each also reach the header binding.
 */
package com.cyneza.school.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

/**
 * Binds the agreement list. Slots: 0 root, 1 header include (under the root), 2 spacer, 3 refresh layout, 4 list.
 */
public class ActivityAgreementBindingImpl extends ActivityAgreementBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Room for five slots; the root, slot 0, includes head_back_layout, whose binding goes in
        // slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"head_back_layout"},
            new int[] {1},
            new int[] {com.cyneza.school.R.layout.head_back_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(cn.com.giraffe.school.app.R.id.fillStatusBarView, 2);
        sViewsWithIds.put(com.cyneza.school.R.id.refreshLayout, 3);
        sViewsWithIds.put(com.cyneza.school.R.id.recyclerView, 4);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public ActivityAgreementBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills a five-entry array by the two tables, which
        // the other constructor then casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ActivityAgreementBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: the header binding is watched as local field 0, the id
        // onFieldChange switches on.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[2]
            , (com.cyneza.school.databinding.HeadBackLayoutBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout) bindings[3]
            );
        // Registers the header binding as a child of this one, so its rebind requests are routed
        // through this binding.
        setContainedBinding(this.head);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the inflated root carried for binding lookup.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can be found from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        head.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (head.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onHeadChanged((com.cyneza.school.databinding.HeadBackLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 from the header marks this binding dirty, with bit 0x1; other ids return
     * false and change nothing.
     */
    public final boolean onHeadChanged(com.cyneza.school.databinding.HeadBackLayoutBinding Head, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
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
            // Flags are cleared under the lock before the header runs its own pending bindings.
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(head);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        head.setLifecycleOwner(lifecycleOwner);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
