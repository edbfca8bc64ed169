// Stand-in for BRVAH's OnItemChildClickListener under its obfuscated name (e.e.a.a.a.e.b): hands on
// to the served BaseRecyclerViewAdapterHelper 3.0.14 listener.
package e.e.a.a.a.e;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public interface b extends OnItemChildClickListener {
    /** onItemChildClick */
    void a(BaseQuickAdapter<Object, BaseViewHolder> adapter, View view, int position);

    @SuppressWarnings("unchecked")
    @Override
    default void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        a((BaseQuickAdapter<Object, BaseViewHolder>) adapter, view, position);
    }
}
