/*
 * Binds a layout made of a root LinearLayout, an included layout_toolbar and four LinearLayouts
 * found by id. The layout has no variables or expressions of its own. The constructor maps the
 * view tree into six slots, passes five of them to the superclass, keeps the root and calls
 * invalidateAll. In dirtyFlags, bit 0x1 marks a whole-object change in the included binding and
 * bit 0x2 marks a full invalidation. executeBindings clears both bits and then runs the included
 * binding's pending work.
 */
package com.cyneza.school.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.cyneza.school.R;

public class ActivityMoreBindingImpl extends ActivityMoreBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    /**
     * Starts all-ones, but the constructor's invalidateAll call overwrites it with 0x2 before the
     * binding is in use; each access to it in this class holds the instance lock.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    static {
        // Six slots: 0 is the root, 1 is the binding of layout_toolbar included under slot 0, and
        // 2 to 5 are the views listed by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {1},
            new int[] {R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lin_feedback, 2);
        sViewsWithIds.put(R.id.lin_agreement, 3);
        sViewsWithIds.put(R.id.lin_clear, 4);
        sViewsWithIds.put(R.id.lin_exit, 5);
    }


    public ActivityMoreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ActivityMoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves id 0 for the included binding, which onFieldChange matches.
        // The LinearLayouts go in the superclass's parameter order, not slot order: slots 3, 4, 5
        // (lin_agreement, lin_clear, lin_exit), then slot 2 (lin_feedback).
        super(bindingComponent, root, 1
            , (com.cyneza.school.databinding.LayoutToolbarBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            );
        this.setContainedBinding(this.layoutToolbar);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        layoutToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (layoutToolbar.hasPendingBindings()) {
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
                return onLayoutToolbarChanged((com.cyneza.school.databinding.LayoutToolbarBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onLayoutToolbarChanged(com.cyneza.school.databinding.LayoutToolbarBinding LayoutToolbar, int fieldId) {
        // Only fieldId 0, the whole-object change id, sets bit 0x1 and returns true to ask for a
        // rebind; any other id returns false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(layoutToolbar);
    }

	@Override
	public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		layoutToolbar.setLifecycleOwner(lifecycleOwner);
	}
}
