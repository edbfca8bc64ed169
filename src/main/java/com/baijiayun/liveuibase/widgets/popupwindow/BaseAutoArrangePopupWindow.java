package com.baijiayun.liveuibase.widgets.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A popup placed next to its anchor. The direction's sign picks the side (positive below the anchor,
 * negative above it) and its size the edge it lines up with (1 the anchor's left edge, 2 its right
 * edge).
 */
public abstract class BaseAutoArrangePopupWindow {
    private final Context context;
    private final PopupWindow popupWindow;
    private View contentView;
    private int directionMode = 1;

    public BaseAutoArrangePopupWindow(Context context) {
        this.context = context;
        popupWindow = new PopupWindow(context);
        // Transparent background, so only the content view shows.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true);
    }

    public Context getContext() {
        return context;
    }

    public int getDirectionMode() {
        return directionMode;
    }

    public void setDirectionMode(int directionMode) {
        this.directionMode = directionMode;
    }

    /** Fills the popup's per-show view data; called each time the content is set. */
    public abstract void initViewDataHashMap();

    public void createView(View view, boolean focusable) {
        contentView = view;
        // Runs after contentView is assigned and before it goes into the popup, so subclasses can
        // look up views in it.
        initViewDataHashMap();
        popupWindow.setContentView(view);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(focusable);
    }

    public void show(View anchor) {
        showWithViewOfDirection(anchor, directionMode);
    }

    public void showWithViewOfDirection(View anchor, int direction) {
        // An anchor without a window token is not attached to a window yet; the popup is silently
        // not shown.
        if (contentView == null || anchor.getWindowToken() == null) return;
        // The popup is WRAP_CONTENT and not laid out yet, so it is measured unbounded to get its
        // natural size.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int width = contentView.getMeasuredWidth();
        int height = contentView.getMeasuredHeight();
        // Any direction other than ±2 lines up the left edges. Example: anchor 200 wide, popup
        // 120, x = 80, so the right edges meet.
        int x = Math.abs(direction) == 2 ? anchor.getWidth() - width : 0;
        // A drop-down sits below the anchor, so going up takes both heights. Example: anchor 40,
        // popup 100, y = -140.
        int y = direction < 0 ? -anchor.getHeight() - height : 0;
        popupWindow.showAsDropDown(anchor, x, y);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    public void onDestroy() {
        dismiss();
    }
}
