package com.baijiayun.liveuibase.base;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * Dialog base of the live UI: the subclass names its layout and sets itself up in init; the window
 * size comes from setWindowParams once the dialog starts.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    public abstract int getLayoutId();

    public abstract void init(@Nullable Bundle savedInstanceState, @Nullable Bundle extras);

    /** Whether the window keeps the platform's enter/exit animation. */
    public boolean hasWindowAnim() {
        return true;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the dialog puts the returned view in its own window; the
        // container only supplies layout params.
        View view = inflater.inflate(getLayoutId(), container, false);
        // init runs before the view is returned, so getView() is still null here and init cannot
        // reach the new views through it.
        init(savedInstanceState, getArguments());
        return view;
    }

    /** Drops the dialog's title area so only the layout shows. */
    public void hideTitleBar() {
        Dialog dialog = getDialog();
        if (dialog == null) return;
        // the content is already in place, so the title view is hidden rather than the feature dropped
        View title = dialog.findViewById(android.R.id.title);
        if (title != null) title.setVisibility(View.GONE);
    }

    /**
     * Subclasses override this to size the window and should call super to keep the animation
     * rule.
     */
    protected void setWindowParams(WindowManager.LayoutParams windowParams) {
        if (!hasWindowAnim()) {
            // 0 names no animation style, so the window appears and leaves without animation.
            windowParams.windowAnimations = 0;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // The window exists only once the dialog is created, so it is checked for null here.
        if (dialog != null && dialog.getWindow() != null) {
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            setWindowParams(params);
            // Changes to the params have to be set back on the window to take effect.
            dialog.getWindow().setAttributes(params);
        }
    }
}
