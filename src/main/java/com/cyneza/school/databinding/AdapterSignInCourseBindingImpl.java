/*
 * Binds a row layout with a LinearLayout root holding an oval image and four AppCompatTextViews,
 * with no includes and no variables. mapBindings fills a 6-slot array, and the constructor casts
 * it for the superclass. A single dirty bit, guarded by this object's lock, is set by
 * invalidateAll and cleared by executeBindings.
 */
package com.cyneza.school.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class AdapterSignInCourseBindingImpl extends AdapterSignInCourseBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no includes, so mapBindings uses only the id table.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 5 are filled from this table, and slot 0 is the root.
        sViewsWithIds.put(com.cyneza.school.R.id.iv_oval_color, 1);
        sViewsWithIds.put(com.cyneza.school.R.id.tv_course_time, 2);
        sViewsWithIds.put(com.cyneza.school.R.id.tv_classroom, 3);
        sViewsWithIds.put(com.cyneza.school.R.id.tv_teac_name, 4);
        sViewsWithIds.put(com.cyneza.school.R.id.tv_course_name, 5);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public AdapterSignInCourseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public AdapterSignInCourseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so onFieldChange always returns false. Arguments follow the
        // superclass order: slot 1 oval, 3 classroom, 5 course name, 2 course time, 4 teacher
        // name.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag, then stores this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, and hasPendingBindings stays true until the next pass
                // clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no bound expressions, a pass only resets the mask.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidateAll
        flag mapping end*/
}
