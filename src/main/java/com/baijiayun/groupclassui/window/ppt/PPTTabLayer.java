/*
 * For a teacher or assistant, draws a strip of tabs along the top of the layer while one PPT
 * window is maximized (in sync or full mode) and more than one PPT window exists. refreshTabs
 * rebuilds the whole strip from the router's shared window queue and its full-screen and
 * max-screen window values. It hides each window's own title while the strip is shown and restores
 * the titles when the strip is hidden. A tab click switches the maximized window to that tab, and
 * a close click posts a close event through the router. Two header buttons toggle full mode or
 * reset to sync, and refreshBtn swaps their icons.
 */
package com.baijiayun.groupclassui.window.ppt;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import com.baijiayun.groupclassui.R;
import com.baijiayun.groupclassui.global.EventKey;
import com.baijiayun.groupclassui.layer.BaseLayer;
import com.baijiayun.liveuibase.utils.DisplayUtils;
import com.baijiayun.liveuibase.utils.drawable.DrawableBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

public class PPTTabLayer extends BaseLayer {

    /**
     * Tab width in dp, converted to pixels on each refresh and shrunk when the tabs would not fit.
     */
    private static final int TAB_WIDTH = 200;
    private final Context context;
    public Drawable fullDrawable;
    public Drawable fullResetDrawable;
    public Drawable maxResetDrawable;
    /**
     * Both button fields are reassigned by every refreshTabs call to views in the newly inflated
     * header, so refreshBtn leaves the buttons untouched until the first refresh has run.
     */
    private ImageView ivMaxFull;
    private ImageView ivMaxSync;
    private Drawable tabSelectedDrawable;

    public PPTTabLayer(Context context) {
        this(context, null);
    }

    public PPTTabLayer(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PPTTabLayer(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public PPTTabLayer(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
    }

    /**
     * When the closing window holds the max state, the state is handed to the last other tab in
     * list order before the close event is posted. Example: tabs [A, B, C] with C maximized;
     * closing C leaves the copy [A, B], so C.switchTab(B) runs, then the event for C is posted.
     */
    private void closeWindowTab(PPTWindow pptWindow, List<PPTWindow> tabPPTWindows, View view) {
        if (pptWindow.isMaxInSync() || pptWindow.isMaxInFull()) {
            // A maximized window that is the only tab is never closed, because no other tab could
            // take over.
            if (tabPPTWindows.isEmpty() || tabPPTWindows.size() <= 1) {
                return;
            }

            List<PPTWindow> copyList = new ArrayList<>(tabPPTWindows);
            if (copyList.remove(pptWindow)) {
                PPTWindow lastWindow = copyList.get(copyList.size() - 1);
                // This only holds if the list contained the window twice, since remove drops just
                // the first occurrence.
                if (lastWindow == pptWindow) {
                    return;
                }
                // hand the max state over to the last remaining tab before closing
                pptWindow.switchTab(lastWindow);
            }

        }

        router.getSubjectByKey(EventKey.ClosePPTWindow).onNext(new PPTWindow.Tuple(pptWindow.getId()));
    }

    private void initDrawables() {
        fullDrawable = ContextCompat.getDrawable(context, R.drawable.ic_title_full_to_full_layer);

        fullResetDrawable = ContextCompat.getDrawable(context, R.drawable.ic_title_full_reset_to_sync_layer);

        maxResetDrawable = ContextCompat.getDrawable(context, R.drawable.ic_title_max_reset_to_sync_layer);
    }

    /**
     * Returns false while router is still null, so both refresh methods do nothing until the
     * router is available.
     */
    private boolean isAdmin() {
        return null != router && router.getLiveRoom().isTeacherOrAssistant();
    }

    public void refreshBtn(boolean isFull) {
        if (!isAdmin()) {
            return;
        }
        // The icons are loaded on first use; all three are assigned together, so checking one is
        // enough.
        if (null == fullDrawable) {
            initDrawables();
        }

        // In full mode the sync button is hidden and the full button shows the reset icon;
        // otherwise both are shown with their normal icons.
        if (isFull) {
            if (null != ivMaxSync) {
                ivMaxSync.setVisibility(INVISIBLE);
                ivMaxFull.setImageDrawable(fullResetDrawable);
            }
        } else {
            if (null != ivMaxSync) {
                ivMaxSync.setVisibility(VISIBLE);
                ivMaxSync.setImageDrawable(maxResetDrawable);
                ivMaxFull.setImageDrawable(fullDrawable);
            }
        }
    }

    public void refreshTabs() {
        if (!isAdmin()) {
            return;
        }

        // A new header is inflated on every refresh and the old one is dropped by removeAllViews
        // below.
        View inflate = View.inflate(context, R.layout.bjy_group_layout_ppt_tab, null);
        ivMaxFull = inflate.findViewById(R.id.window_titled_max_in_full_layer);
        ivMaxSync = inflate.findViewById(R.id.window_titled_max_in_sync_layer);

        LinearLayout llTitledContainer = inflate.findViewById(R.id.window_titled_title_container);

        removeAllViews();
        llTitledContainer.removeAllViews();

        ConcurrentLinkedQueue<PPTWindow> pptWindows = router.getQueueByKey(EventKey.PPTWindows, PPTWindow.class);
        if (null == pptWindows || pptWindows.isEmpty()) {
            setVisibility(GONE);
            return;
        }
        PPTWindow fullWindow = router.getValueByKey(EventKey.FullScreenPPTWindow, PPTWindow.class);
        PPTWindow maxWindow = router.getValueByKey(EventKey.MaxScreenPPTWindow, PPTWindow.class);

        // With no window maximized, titles are restored and the strip is hidden.
        if (null == fullWindow && null == maxWindow) {
            for (PPTWindow pptWindow : pptWindows) {
                pptWindow.showTitle();
            }
            setVisibility(GONE);
            return;
        }
        List<PPTWindow> tabPPTWindows = new ArrayList<>(pptWindows);
        int size = tabPPTWindows.size();
        // A single window has nothing to switch between, so it keeps its own title.
        if (size == 1) {
            PPTWindow win = tabPPTWindows.get(0);
            if (null != win) win.showTitle();
            setVisibility(GONE);
            return;
        }


        for (PPTWindow tabPPTWindow : tabPPTWindows) {
            tabPPTWindow.hideTitle();
        }

        setVisibility(VISIBLE);


        if (null == tabSelectedDrawable) {
            tabSelectedDrawable = new DrawableBuilder()
                    .solidColor(0x66313847)
                    .cornerRadii(DisplayUtils.dip2px(context, 6f), DisplayUtils.dip2px(context, 6f), 0, 0)
                    .build();
        }
        int tabCount = tabPPTWindows.size();

        // The budget is the full-screen width minus 100dp. If no width is stored, the default of 0
        // makes it negative and tabs keep full width. Example: at density 2, five 400px tabs need
        // 2000px; with a budget of 1800px each tab shrinks to 360px.
        int maxWidth = router.getValueByKey(EventKey.FullScreenWidth, Integer.class, 0) - DisplayUtils.dip2px(context, 100f);
        int itemWidth = DisplayUtils.dip2px(context, (float) TAB_WIDTH);

        if (maxWidth > 0 && itemWidth * tabCount > maxWidth) {
            //试图撑不满 最大值
            itemWidth = maxWidth / tabCount;
        }
        int index = 0;
        View lastDivView = null;
        // A full-screen window takes precedence over a max-screen one as the highlighted tab and
        // the target of every button and tab click.
        if (null != fullWindow) {
            maxWindow = fullWindow;
        }

        refreshBtn(null != fullWindow);

        PPTWindow finalMaxWindow = maxWindow;
        for (PPTWindow pptWindow : tabPPTWindows) {
            View itemView = View.inflate(context, R.layout.bjy_group_item_ppt_title, null);

            // Every tab's divider is kept except the last one, so no line is left after the final
            // tab.
            if (index == tabCount - 1) {
                /*最后一个item，删除分界线*/
                itemView.findViewById(R.id.view_div).setVisibility(INVISIBLE);
            }

            // The highlighted tab hides its own divider and the previous tab's, so no line borders
            // the highlight.
            if (pptWindow == finalMaxWindow && (finalMaxWindow.isMaxInSync() || finalMaxWindow.isMaxInFull())) {
                itemView.findViewById(R.id.view_div).setVisibility(INVISIBLE);
                if (null != lastDivView) {
                    lastDivView.setVisibility(INVISIBLE);
                }
                itemView.setBackground(tabSelectedDrawable);
            } else {
                itemView.setBackground(null);
            }

            TextView textView = itemView.findViewById(R.id.tv_title);
            textView.setText(pptWindow.getDocName());

            View closeBtn = itemView.findViewById(R.id.iv_close);
            closeBtn.setOnClickListener((v) -> {
                closeWindowTab(pptWindow, tabPPTWindows, v);
            });

            // Clicking a tab makes the highlighted window switch to the clicked window.
            itemView.setOnClickListener((v) -> {
                finalMaxWindow.switchTab(pptWindow);
            });
            llTitledContainer.addView(itemView, itemWidth, ViewGroup.LayoutParams.MATCH_PARENT);
            lastDivView = itemView.findViewById(R.id.view_div);
            index++;
        }

        // The header is 30dp tall and pinned to the top of this frame.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DisplayUtils.dip2px(context, 30));
        layoutParams.gravity = Gravity.TOP;
        addView(inflate, layoutParams);

        PPTWindow finalMaxWindow1 = maxWindow;

        // Each click first turns off receiving order on the highlighted window, then resets it if
        // it is already full, and otherwise maximizes it into full.
        ivMaxFull.setOnClickListener((v) -> {
            finalMaxWindow1.setReceiveOrder(false);
            if (finalMaxWindow1.isMaxInFull()) {
                finalMaxWindow1.resetInFull();
            } else {
                finalMaxWindow1.maxInFull();
            }
        });

        // The sync button always resets the highlighted window back to sync, after turning off
        // receiving order.
        ivMaxSync.setOnClickListener((v) -> {
            finalMaxWindow1.setReceiveOrder(false);
            finalMaxWindow1.resetInSync();
        });
    }

    @Override
    public boolean isDestroyRouter() {
        return false;
    }
}
