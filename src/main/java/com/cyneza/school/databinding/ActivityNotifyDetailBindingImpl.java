/*
 * Binds a layout of a root LinearLayout, a RelativeLayout, an included head_back_layout and five
 * views found by id, with no variables or expressions of its own. The constructor maps eight
 * slots, gives six to the superclass, keeps the two layouts and invalidates everything. In
 * mDirtyFlags, bit 0x1 means the header binding reported a whole-object change and bit 0x2 means
 * full invalidation. executeBindings clears them, then runs the header's pending bindings.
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

public class ActivityNotifyDetailBindingImpl extends ActivityNotifyDetailBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots: 0 and 1 are the two layouts found by binding tag, 4 is the head_back_layout
        // binding included under slot 0, and 2, 3, 5, 6 and 7 map from the ids below.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"head_back_layout"},
            new int[] {4},
            new int[] {com.cyneza.school.R.layout.head_back_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewLoading, 2);
        sViewsWithIds.put(R.id.viewEmpty, 3);
        sViewsWithIds.put(cn.com.giraffe.school.app.R.id.fillStatusBarView, 5);
        sViewsWithIds.put(cn.com.giraffe.school.app.R.id.mRefreshLayout, 6);
        sViewsWithIds.put(R.id.mRecyclerView, 7);
    }
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.RelativeLayout contentLayout;

    public ActivityNotifyDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ActivityNotifyDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in as 5, 4, 7, 6, 3, 2 to match the superclass parameter order; local field
        // count 1 reserves id 0 for the header binding.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[5]
            , (com.cyneza.school.databinding.HeadBackLayoutBinding) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout) bindings[6]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[2]
            );
        setContainedBinding(this.headBackLayout);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Drops the binding tag that mapBindings read; setRootTag below then attaches this binding
        // to root under a keyed tag.
        this.rootLayout.setTag(null);
        this.contentLayout = (android.widget.RelativeLayout) bindings[1];
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The header is invalidated too, so executeBindingsOn in executeBindings re-applies it in
        // the same pass.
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
        // Checked separately because this binding's flags can be 0 while the header still has
        // pending work.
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
            // Only the whole-object change id 0 sets bit 0x1 and asks for a rebind; other field
            // ids return false.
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
            // Cleared before the header runs, so a change reported during that run sets bit 0x1
            // again and is handled on the next pass.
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
