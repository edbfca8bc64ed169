/*
 * Binds a layout with a root LinearLayout, a RelativeLayout, an included head_back_layout and five
 * views found by id. The layout has no variables or expressions of its own. mapBindings fills
 * eight slots; the constructor passes six of them to the superclass, keeps the two layouts and
 * invalidates everything. Bit 0x1 of mDirtyFlags marks a whole-object change in the header
 * binding, and bit 0x2 marks a full invalidation. executeBindings clears both bits and then runs
 * the header's pending work.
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

public class ActivityNoticeBindingImpl extends ActivityNoticeBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots: 0 (root) and 1 (RelativeLayout) are found by binding tag, 2, 3, 5, 6 and 7
        // by the ids below, and 4 holds the head_back_layout binding included under slot 0.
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

    public ActivityNoticeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ActivityNoticeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, so slots go in as 5, 4, 7, 6, 3, 2; the
        // count of 1 reserves local field id 0 for the header binding.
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
        // Clears the binding tag that mapBindings used to find this view; setRootTag below then
        // attaches this binding to root under a keyed tag.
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
        // The header is invalidated too, so that executeBindings re-applies it through
        // executeBindingsOn in the same pass.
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
            // fieldId 0 is the whole-object change id; any other id returns false and leaves the
            // flags alone.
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
            // Flags are cleared before the header runs, so a change reported while it runs sets
            // bit 0x1 again and is kept for the next pass.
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
