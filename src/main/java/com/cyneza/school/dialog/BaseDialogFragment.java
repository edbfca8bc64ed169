package com.cyneza.school.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import java.lang.ref.WeakReference;

/**
 * Subclasses supply layout, theme, cancel behaviour and window setup; this base builds the dialog
 * from them and reports lifecycle to an optional listener.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    public Dialog dialog;
    public Context context;
    public DialogLifecycleListener listener;
    public View contentView;

    public abstract int getLayoutId();

    public abstract int getDialogTheme();


    /** True if the dialog is cancelable. */
    public abstract boolean isDialogCancelable();

    /** Sets up the dialog window. */
    public abstract void configureWindow(Window window);

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (listener != null) {
            listener.onDialogCreated(this);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The weak reference is dereferenced at once, so this field holds a strong reference to
        // the activity for the fragment's lifetime.
        context = new WeakReference<>(getActivity()).get();
        // Inflate the dialog layout
        contentView = LayoutInflater.from(context).inflate(getLayoutId(), null);
        /*
         * Create dialog and link it to the layout we've just inflated.
         */
        dialog = new Dialog(context, getDialogTheme());
        dialog.setContentView(contentView);
        // Back-press cancel and outside-touch cancel are both driven by the same flag, so they are
        // always enabled or disabled together.
        dialog.setCancelable(isDialogCancelable());
        dialog.setCanceledOnTouchOutside(isDialogCancelable());
        // Set up dialog window
        configureWindow(dialog.getWindow());
        // The window is configured only after the content view is set, so subclass window settings
        // apply to the inflated layout.
        return dialog;
    }

    @Override
    public void onDestroy() {
        // Notify that the fragment has been destroyed
        if (listener != null) {
            listener.onDialogDestroyed(this);
        }
        // Drop the listener
        listener = null;
        // The listener is cleared before the superclass teardown, so it gets exactly one destroyed
        // callback and no later one.
        super.onDestroy();
    }

    /**
     * Notified when the fragment's activity has been created and when the fragment is destroyed.
     */
    public interface DialogLifecycleListener {
        void onDialogCreated(BaseDialogFragment dialog);

        void onDialogDestroyed(BaseDialogFragment dialog);
    }

}
