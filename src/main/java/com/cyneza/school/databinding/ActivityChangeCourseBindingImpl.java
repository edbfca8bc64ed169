/*
 * Connects the course-code layout to its base binding: static tables map ids and the toolbar
 * include to slots, the constructor casts slots into fields, and the dirty-flag methods pass each
 * invalidation, pending check, execution and lifecycle owner on to the toolbar binding. Bit 0x1
 * records a toolbar change, 0x2 a full invalidation.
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
 * Binds the course-code screen. Slots: 0 root, 1 toolbar include (under the root), 2 input, 3 tip, 4 button.
 */
public class ActivityChangeCourseBindingImpl extends ActivityChangeCourseBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Five slots; slot 0, the root, includes layout_toolbar, whose binding fills slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {1},
            new int[] {com.cyneza.school.R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.cyneza.school.R.id.et_course_code, 2);
        sViewsWithIds.put(com.cyneza.school.R.id.tv_tips, 3);
        sViewsWithIds.put(com.cyneza.school.R.id.tv_immediately_change, 4);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public ActivityChangeCourseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One pass of mapBindings over the root fills the slot array that the second constructor
        // casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ActivityChangeCourseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments by slot: input 2, toolbar 1, button 4, tip 3; local field count 1 lets the
        // toolbar binding be watched as field 0.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[2]
            , (com.cyneza.school.databinding.LayoutToolbarBinding) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Links the toolbar binding to this one as its container.
        setContainedBinding(this.layoutHead);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Removes the lookup tag from the root now that it is bound.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets rather than ORs, so any pending toolbar-change bit is replaced by the
                // full-invalidation bit 0x2.
                mDirtyFlags = 0x2L;
        }
        layoutHead.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if either this binding's flags or the toolbar binding's are non-zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutHead.hasPendingBindings()) {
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
                return onLayoutHeadChanged((com.cyneza.school.databinding.LayoutToolbarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 from the toolbar sets bit 0x1 and reports a change; any other id is ignored.
     */
    public final boolean onLayoutHeadChanged(com.cyneza.school.databinding.LayoutToolbarBinding LayoutHead, int fieldId) {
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
            mDirtyFlags = 0;
        }
        // Runs only the toolbar binding's pending work, since this binding writes nothing to its
        // own views.
        ViewDataBinding.executeBindingsOn(layoutHead);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutHead.setLifecycleOwner(lifecycleOwner);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
