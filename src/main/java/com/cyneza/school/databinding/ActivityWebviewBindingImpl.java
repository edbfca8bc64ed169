/*
 * Binds a layout whose LinearLayout root holds an included head_back_layout, a status bar filler,
 * a SeekBar and a WebView. mapBindings fills a 5-slot array, and the constructor casts it into the
 * superclass and registers the header as a child binding. mDirtyFlags, guarded by this object's
 * lock, marks header changes with 0x1 and full invalidation with 0x2. hasPendingBindings also
 * checks the header, and executeBindings clears the mask and then rebinds the header.
 */
package com.cyneza.school.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityWebviewBindingImpl extends ActivityWebviewBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots: the root in slot 0, the header include in slot 1, and slots 2 to 4 from the
        // id table below.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"head_back_layout"},
            new int[] {1},
            new int[] {com.cyneza.school.R.layout.head_back_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // Like the other bindings, this id is taken from the cn.com.giraffe.school.app R class.
        sViewsWithIds.put(cn.com.giraffe.school.app.R.id.fillStatusBarView, 2);
        sViewsWithIds.put(com.cyneza.school.R.id.progress, 3);
        sViewsWithIds.put(com.cyneza.school.R.id.mWebView, 4);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public ActivityWebviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ActivityWebviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Field id 0 is reserved for the header. Arguments are passed in superclass order: slot 2
        // filler, 1 header, 4 WebView, 3 SeekBar.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[2]
            , (com.cyneza.school.databinding.HeadBackLayoutBinding) bindings[1]
            , (android.webkit.WebView) bindings[4]
            , (android.widget.SeekBar) bindings[3]
            );
        // Registers the header as a child, so this binding's passes rebind it.
        setContainedBinding(this.headBackLayout);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag before storing this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The header is invalidated too, so the next pass rebinds it as well.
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
        // A header with pending work makes this binding report pending work too.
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
        // Passes the owner down so the header shares this binding's lifecycle.
        headBackLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field id 0, the header, is handled. Other ids return false.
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
                        // Example: starting from 0x2, the mask becomes 0x3, and true signals that
                        // a rebind is due.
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
            // Cleared before the header pass, so changes raised during that pass leave a fresh bit
            // set.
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
