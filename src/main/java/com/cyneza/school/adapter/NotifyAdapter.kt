/*
 * Shows a list of notification groups, one row per NotifyTypeItem, and opens NotifyDetailActivity
 * for the tapped row. setData copies the given items into the adapter's own list and redraws every
 * row. onCreateViewHolder saves the Context, and onBindViewHolder later uses it for string
 * resources, Glide image loading and starting the activity.
 */
package com.cyneza.school.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.cyneza.school.R
import com.cyneza.school.activity.NotifyDetailActivity
import com.cyneza.school.bean.NotifyTypeItem
import app.util.defaultText

class NotifyAdapter : RecyclerView.Adapter<NotifyAdapter.ViewHolder>() {

    private val items = ArrayList<NotifyTypeItem>()

    /**
     * Set on each view creation. Reading a lateinit before it is set throws, but RecyclerView
     * always creates a holder before binding it, so the first onBindViewHolder finds it set.
     */
    private lateinit var context: Context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflate = LayoutInflater.from(parent.context)
            .inflate(R.layout.notify, parent, false)
        context = inflate.context
        return ViewHolder(inflate)
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val notify = items[position]
        holder.run {
            title.text = notify.title
            // Each nullable field has its own fallback: a missing time shows defaultText(),
            // missing content shows the R.string.empty text, and a missing logo URL loads the
            // default mipmap.
            time.text = notify.createTime ?: defaultText()
            desc.text = notify.content ?: context.resources.getText(R.string.empty)
            // The dot marks unread items. INVISIBLE rather than GONE keeps the dot's layout space,
            // so rows keep the same shape whichever state they are in.
            if (notify.isRead) {
                circle.visibility = View.INVISIBLE
            } else {
                circle.visibility = View.VISIBLE
            }
            Glide.with(context).load(notify.logoUrl ?: R.mipmap.mine_default_logo).into(logo)
            container.setOnClickListener {
                val intent = Intent(context, NotifyDetailActivity::class.java)
                // The detail screen receives the type and title under the keys "notifyType" and
                // "notifyTitle".
                intent.putExtra("notifyType", items[position].notifyType)
                intent.putExtra("notifyTitle", items[position].title)
                context.startActivity(intent)
            }
        }
    }


    fun setData(it: List<NotifyTypeItem>) {
        items.run {
            clear()
            addAll(it)
        }
        notifyDataSetChanged()
    }


    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val logo: ImageView = itemView.findViewById(R.id.notify_logo)
        val title: TextView = itemView.findViewById(R.id.tv_notify_title)
        val time: TextView = itemView.findViewById(R.id.tv_notify_time)
        val desc: TextView = itemView.findViewById(R.id.tv_notify_desc)
        val circle: View = itemView.findViewById(R.id.vw_circle)
        val container: RelativeLayout = itemView.findViewById(R.id.rv_notify)
    }
}
