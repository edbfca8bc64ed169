// Stand-in for the Banner view (com.ms.banner), which no served package provides: a ViewPager2 of
// the pages the holder makes, turning to the next page every few seconds once started.
package com.ms.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.ms.banner.holder.BannerViewHolder;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {
    private final ViewPager2 pager;
    private final List<Object> pages = new ArrayList<>();
    private BannerViewHolder<Object> holder;
    /**
     * Fixed here; the library's Banner lets the delay be set.
     */
    private final int delayTime = 3000;

    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            if (pages.size() > 1) pager.setCurrentItem((pager.getCurrentItem() + 1) % pages.size());
            postDelayed(this, delayTime);
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager2(context);
        pager.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                FrameLayout page = new FrameLayout(parent.getContext());
                page.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return new RecyclerView.ViewHolder(page) { };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder vh, int position) {
                FrameLayout page = (FrameLayout) vh.itemView;
                page.removeAllViews();
                View view = holder.createView(page.getContext(), position, pages.get(position));
                page.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            }

            @Override
            public int getItemCount() {
                return pages.size();
            }
        });
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @SuppressWarnings("unchecked")
    public <T> Banner setPages(List<T> pages, BannerViewHolder<T> holder) {
        this.pages.clear();
        this.pages.addAll(pages);
        this.holder = (BannerViewHolder<Object>) holder;
        pager.getAdapter().notifyDataSetChanged();
        return this;
    }

    /** Shows the first page and turns the pages every delayTime ms. */
    public Banner start() {
        removeCallbacks(turn);
        pager.setCurrentItem(0, false);
        postDelayed(turn, delayTime);
        return this;
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turn);
        super.onDetachedFromWindow();
    }
}
