/*
 * Binds a layout with a header image, name, birthday and ID fields, boy and girl options, a save
 * row and an included head_back_layout, all under a LinearLayout root. The static tables drive
 * mapBindings, which fills a 14-slot array that the second constructor casts into the superclass
 * fields before it attaches the included header as a child binding. The long mask mDirtyFlags is
 * read and written only under this object's lock and records pending work. invalidateAll and
 * header changes set bits in it, hasPendingBindings checks it and the header's own state, and
 * executeBindings clears it and rebinds the header. The layout has no variables, so a binding pass
 * only reaches the included header.
 */
package com.cyneza.school.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityPersonalBindingImpl extends ActivityPersonalBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the 14 binding slots. setIncludes records that the view in slot 0, the root,
        // contains head_back_layout and that the binding for that include goes into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"head_back_layout"},
            new int[] {1},
            new int[] {com.cyneza.school.R.layout.head_back_layout});
        // Maps each view id to its slot in the bindings array, so mapBindings knows where to put
        // each view it finds in the tree. Slots 2 to 13 are filled from this table.
        sViewsWithIds = new android.util.SparseIntArray();
        // This id comes from the cn.com.giraffe.school.app R class, not com.cyneza.school.R.
        sViewsWithIds.put(cn.com.giraffe.school.app.R.id.fillStatusBarView, 2);
        sViewsWithIds.put(com.cyneza.school.R.id.rv_head, 3);
        sViewsWithIds.put(com.cyneza.school.R.id.iv_head, 4);
        sViewsWithIds.put(com.cyneza.school.R.id.tv_name, 5);
        sViewsWithIds.put(com.cyneza.school.R.id.tv_english_name, 6);
        sViewsWithIds.put(com.cyneza.school.R.id.tv_birthday, 7);
        sViewsWithIds.put(com.cyneza.school.R.id.tv_id_no, 8);
        sViewsWithIds.put(com.cyneza.school.R.id.iv_boy, 9);
        sViewsWithIds.put(com.cyneza.school.R.id.tv_boy, 10);
        sViewsWithIds.put(com.cyneza.school.R.id.iv_girl, 11);
        sViewsWithIds.put(com.cyneza.school.R.id.tv_girl, 12);
        sViewsWithIds.put(com.cyneza.school.R.id.rv_save, 13);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    /**
     * Inflation entry point: mapBindings walks the tree under root and returns the 14-entry array
     * that the other constructor unpacks.
     */
    public ActivityPersonalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to the type the superclass expects. Arguments follow the superclass
     * parameter order, not slot order, so slot 9 (iv_boy) is passed before slot 4 (iv_head). A
     * local field count of 1 reserves field id 0, which onFieldChange routes to the included
     * header.
     */
    public ActivityPersonalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.view.View) bindings[2]
            , (com.cyneza.school.databinding.HeadBackLayoutBinding) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.EditText) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.EditText) bindings[8]
            , (android.widget.TextView) bindings[5]
            );
        // Registers the included header as a child binding, so its rebinding is driven from this
        // binding's passes.
        setContainedBinding(this.headBackLayout);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag on the root, then stores this binding on the root view so the binding can
        // be looked up from that view later.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Field initialisers have already set mDirtyFlags to all ones. This call narrows the mask
        // to the invalidateAll bit and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags in this class takes this object's lock.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The header is invalidated as well, so the next pass rebinds the header's own bindings
        // too.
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
        // Pending work in the included header counts as pending here, even when this binding's own
        // mask is 0.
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
        // Passes the same owner down so the included header runs against the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        headBackLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included header, which is bit 0x1 in the flag map. Any other id is
        // ignored and returns false.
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
                        // Example: after invalidateAll the mask is 0x2. A header change ORs in
                        // 0x1, giving 0x3, and returning true tells the caller a rebind is needed.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The mask is cleared before the header runs, so a change raised during this pass sets a
        // fresh bit instead of being lost.
        synchronized(this) {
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
