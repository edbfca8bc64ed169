/*
 * Binds a layout whose LinearLayout root holds an included layout_toolbar, a SmartRefreshLayout
 * and a SwitchContentLayout. mapBindings fills a 4-slot array, and the constructor casts it for
 * the superclass and registers the toolbar as a child binding. mDirtyFlags, guarded by this
 * object's lock, records toolbar changes (0x1) and full invalidation (0x2). hasPendingBindings
 * also asks the toolbar, and executeBindings clears the mask before rebinding the toolbar.
 */
package com.cyneza.school.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivitySignInBindingImpl extends ActivitySignInBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots: the root in slot 0, the toolbar include in slot 1, and slots 2 and 3 filled
        // from the id table below.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {1},
            new int[] {com.cyneza.school.R.layout.layout_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        // This id comes from the cn.com.giraffe.school.app R class, while the switch layout's id
        // comes from com.cyneza.school.R.
        sViewsWithIds.put(cn.com.giraffe.school.app.R.id.mRefreshLayout, 2);
        sViewsWithIds.put(com.cyneza.school.R.id.switchLayout, 3);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public ActivitySignInBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ActivitySignInBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Field count 1 reserves field id 0 for the toolbar. Slots are passed in superclass order:
        // toolbar, then refresh layout, then switch layout.
        super(bindingComponent, root, 1
            , (com.cyneza.school.databinding.LayoutToolbarBinding) bindings[1]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2]
            , (com.cyneza.school.view.SwitchContentLayout) bindings[3]
            );
        // Makes the toolbar a child binding, so this binding's passes drive its rebinding.
        setContainedBinding(this.layoutToolbar);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag and then stores this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The toolbar is invalidated too, so its own bindings run on the next pass.
        layoutToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending toolbar pass counts as pending here, even when the mask is 0.
        if (layoutToolbar.hasPendingBindings()) {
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
        // Passes the same owner to the toolbar, so both bindings follow one lifecycle.
        layoutToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field id 0, the toolbar, is handled. Other ids return false.
        switch (localFieldId) {
            case 0 :
                return onLayoutToolbarChange((com.cyneza.school.databinding.LayoutToolbarBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onLayoutToolbarChange(com.cyneza.school.databinding.LayoutToolbarBinding LayoutToolbar, int fieldId) {
        switch (fieldId) {
            // 0: the included binding changed as a whole
            case 0: {
                synchronized(this) {
                        // Example: if the mask is 0x2, it becomes 0x3, and returning true asks for
                        // a rebind.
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
            // Cleared before the toolbar runs, so a change raised during its pass is not lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutToolbar);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutToolbar
        flag 1 (0x2L): invalidateAll
        flag mapping end*/
}
