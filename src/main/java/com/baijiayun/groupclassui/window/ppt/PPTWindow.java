package com.baijiayun.groupclassui.window.ppt;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baijiayun.groupclassui.global.EventKey;
import com.baijiayun.groupclassui.global.IRouter;

/**
 * One document's window in the PPT area: its title bar and its page. A window is normal, maximised
 * in sync with the class, or maximised to full screen; the router holds the maximised and the
 * full-screen window, and every change is announced on the PPTWindows subject.
 */
public class PPTWindow extends LinearLayout {
    /**
     * The router holds at most one maximised and one full-screen window.
     */
    private static final int NORMAL = 0, MAX_IN_SYNC = 1, MAX_IN_FULL = 2;

    private final IRouter router;
    private final String docName;
    private final TextView titleView;
    private int state = NORMAL;
    private boolean receiveOrder = true;

    public PPTWindow(Context context, IRouter router, int id, String docName) {
        super(context);
        this.router = router;
        // the window's id is its view id, which the close event carries
        setId(id);
        this.docName = docName;
        setOrientation(VERTICAL);
        titleView = new TextView(context);
        titleView.setText(docName);
        titleView.setTextColor(Color.WHITE);
        titleView.setBackgroundColor(0xFF313847);
        addView(titleView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView page = new TextView(context);
        page.setText(docName);
        page.setGravity(Gravity.CENTER);
        page.setBackgroundColor(Color.WHITE);
        page.setTextColor(Color.DKGRAY);
        // Zero height with weight 1 lets the page fill everything under the title.
        addView(page, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
    }

    public String getDocName() {
        return docName;
    }

    public boolean isMaxInSync() {
        return state == MAX_IN_SYNC;
    }

    public boolean isMaxInFull() {
        return state == MAX_IN_FULL;
    }

    /** Whether the window follows the class's remote orders; a local change turns it off first. */
    public void setReceiveOrder(boolean receiveOrder) {
        this.receiveOrder = receiveOrder;
    }

    public void showTitle() {
        titleView.setVisibility(VISIBLE);
    }

    public void hideTitle() {
        titleView.setVisibility(GONE);
    }

    public void maxInSync() {
        setState(MAX_IN_SYNC);
    }

    public void maxInFull() {
        setState(MAX_IN_FULL);
    }

    /** Leaves full screen and stays maximised. */
    public void resetInFull() {
        // Only a full-screen window changes; a normal or synced window is left alone.
        if (state == MAX_IN_FULL) setState(MAX_IN_SYNC);
    }

    /** Goes back to the synced layout of the class, neither maximised nor full screen. */
    public void resetInSync() {
        setState(NORMAL);
    }

    /** Hands this window's maximised or full-screen state to the target window. */
    public void switchTab(PPTWindow target) {
        if (target == this) return;
        // This window's state is cleared without an event; the target's setState moves the
        // router's slots and announces. E.g. a full-screen window hands MAX_IN_FULL, and both
        // slots then point at the target.
        int handed = state;
        state = NORMAL;
        target.setState(handed);
    }

    private void setState(int newState) {
        state = newState;
        // Read before any write, to know whether this window held the slots.
        PPTWindow max = router.getValueByKey(EventKey.MaxScreenPPTWindow, PPTWindow.class);
        PPTWindow full = router.getValueByKey(EventKey.FullScreenPPTWindow, PPTWindow.class);
        // Any state but normal takes the maximised slot from whichever window held it.
        if (newState != NORMAL) {
            router.setValueByKey(EventKey.MaxScreenPPTWindow, this);
        } else if (max == this) {
            router.setValueByKey(EventKey.MaxScreenPPTWindow, null);
        }
        if (newState == MAX_IN_FULL) {
            router.setValueByKey(EventKey.FullScreenPPTWindow, this);
        } else if (full == this || (newState == MAX_IN_SYNC && full != null)) {
            router.setValueByKey(EventKey.FullScreenPPTWindow, null);
        }
        // Announced even when the state did not change.
        router.getSubjectByKey(EventKey.PPTWindows).onNext(this);
    }

    /** The event that closes the window of this id. */
    public static class Tuple {
        /**
         * Matches the window's view id.
         */
        public final int id;

        public Tuple(int id) {
            this.id = id;
        }
    }
}
