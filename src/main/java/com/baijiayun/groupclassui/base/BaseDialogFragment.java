/*
 * Gives class-room dialogs a common frame: onCreateView inflates the subclass's layout without
 * attaching it and hands the view to initView before returning it. onStart reads the dialog
 * window's current attributes, lets setWindowParams change them, then writes them back. The
 * default setWindowParams leaves them unchanged, so a subclass overrides it to size or place its
 * window.
 */
package com.baijiayun.groupclassui.base;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/** Dialog base of the class room: the subclass names its layout, sets up its view and sizes the window. */
public abstract class BaseDialogFragment extends DialogFragment {

    public abstract int getLayout();

    public abstract void initView(@Nullable View view);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayout(), container, false);
        initView(view);
        return view;
    }

    protected void setWindowParams(WindowManager.LayoutParams windowParams) {
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            setWindowParams(params);
            dialog.getWindow().setAttributes(params);
        }
    }
}
