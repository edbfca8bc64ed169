/*
 * Binds the login layout by one walk that fills an eleven-slot array, then casts slots into the
 * base fields; with no includes and nothing observed, the dirty-flag methods only set, test and
 * clear bit 0x1.
 */
package com.cyneza.school.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the login screen. Slot 0 is the root; 1 to 10 the views with ids, in layout order.
 */
public class ActivityLoginBindingImpl extends ActivityLoginBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The layout includes nothing.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow layout order; the constructor below reads them back by these
        // numbers.
        sViewsWithIds.put(com.cyneza.school.R.id.et_mobile, 1);
        sViewsWithIds.put(com.cyneza.school.R.id.et_sms_code, 2);
        sViewsWithIds.put(com.cyneza.school.R.id.rv_bg, 3);
        sViewsWithIds.put(com.cyneza.school.R.id.iv_tint, 4);
        sViewsWithIds.put(com.cyneza.school.R.id.tv_time, 5);
        sViewsWithIds.put(com.cyneza.school.R.id.rv_login, 6);
        sViewsWithIds.put(com.cyneza.school.R.id.iv_debug, 7);
        sViewsWithIds.put(com.cyneza.school.R.id.tv_debug, 8);
        sViewsWithIds.put(com.cyneza.school.R.id.iv_release, 9);
        sViewsWithIds.put(com.cyneza.school.R.id.tv_release, 10);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the root plus ten ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Field count 0, then arguments in the base's parameter order: for instance ivDebug takes
        // slot 7 and tvTime slot 5.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's binding tag once the root is bound.
        this.rootLayout.setTag(null);
        // Lets the binding be found again from the root view.
        setRootTag(root);
        // Marks everything dirty and asks for a rebind, which has no view values to write.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero from construction until the first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered, so any change reports false.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only the flags are cleared; nothing is written to any view.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
