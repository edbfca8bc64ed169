// Stand-in for the Banner library's page holder (com.ms.banner), which no served package provides.
package com.ms.banner.holder;

import android.content.Context;
import android.view.View;

public interface BannerViewHolder<T> {
    /** The view of one page, showing its data. */
    View createView(Context context, int position, T data);
}
