/*
 * Binds a layout with a root ScrollView and a LinearLayout that contains an included
 * head_back_layout, plus four views found by id. The layout has no variables of its own.
 * mapBindings fills seven slots; the constructor passes five of them to the superclass, keeps the
 * two layouts and invalidates everything. Bit 0x1 of mDirtyFlags records a whole-object change in
 * the header binding and bit 0x2 a full invalidation. executeBindings clears the bits and runs the
 * header's pending work.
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

public class ActivityNoticeDetailBindingImpl extends ActivityNoticeDetailBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 (ScrollView) and 1 (LinearLayout) are found by binding tag, 2 is the
        // header binding included under slot 1 rather than the root, and 3 to 6 are the ids below.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"head_back_layout"},
            new int[] {2},
            new int[] {com.cyneza.school.R.layout.head_back_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(cn.com.giraffe.school.app.R.id.fillStatusBarView, 3);
        sViewsWithIds.put(R.id.tv_time, 4);
        sViewsWithIds.put(R.id.iv_content, 5);
        sViewsWithIds.put(R.id.tv_content, 6);
    }
    @NonNull
    public final android.widget.ScrollView rootScrollView;
    @NonNull
    public final android.widget.LinearLayout contentLayout;

    public ActivityNoticeDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ActivityNoticeDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass order takes slots 3, 2, 5, 6, 4: tv_content (slot 6) goes before tv_time
        // (slot 4), two TextViews whose swap the compiler would not catch.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[3]
            , (com.cyneza.school.databinding.HeadBackLayoutBinding) bindings[2]
            , (com.cyneza.school.view.XCRoundRectImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        setContainedBinding(this.headBackLayout);
        this.rootScrollView = (android.widget.ScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        // Tags are cleared after mapBindings has read them, and setRootTag follows, so the binding
        // can later be looked up from root.
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidating the header as well lets the executeBindingsOn call in executeBindings
        // re-apply it in the same pass.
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
        // Own flags can be 0 while the header still has work, so both are checked.
        if (headBackLayout.hasPendingBindings()) {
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
                return onHeadBackLayoutChanged((com.cyneza.school.databinding.HeadBackLayoutBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onHeadBackLayoutChanged(com.cyneza.school.databinding.HeadBackLayoutBinding HeadBackLayout, int fieldId) {
        switch (fieldId) {
            // Only the whole-object change id 0 marks bit 0x1 and requests a rebind; other ids
            // return false.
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
            // Cleared before the header runs, so a change reported during that run survives in bit
            // 0x1 for the next pass.
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(headBackLayout);
    }

	@Override
	public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		headBackLayout.setLifecycleOwner(lifecycleOwner);
	}
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
