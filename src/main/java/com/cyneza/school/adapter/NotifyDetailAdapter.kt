/*
 * Lists the individual notification records of one type, each with a time, title, content and
 * icon. setData copies the given records into the adapter's list and triggers a full redraw. The
 * Context saved in onCreateViewHolder is the one Glide uses in onBindViewHolder.
 */
package com.cyneza.school.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.cyneza.school.R
import com.cyneza.school.bean.NotifyDetailRecord

class NotifyDetailAdapter : RecyclerView.Adapter<NotifyDetailAdapter.ViewHolder>() {

    private lateinit var context: Context
    private val records = ArrayList<NotifyDetailRecord>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflate =
            LayoutInflater.from(parent.context).inflate(R.layout.notify_detail, parent, false)
        context = inflate.context
        return ViewHolder(inflate)
    }

    override fun getItemCount() = records.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val record = records[position]
        holder.run {
            // Unlike NotifyAdapter, the time, title and content are set as given, with no fallback
            // text. Only the icon has a fallback: the default mipmap when logoUrl is null.
            time.text = record.createTime
            title.text = record.title
            content.text = record.content
            Glide.with(context).load(record.logoUrl ?: R.mipmap.mine_default_logo)
                .into(typeIcon)
        }
    }

    fun setData(it: List<NotifyDetailRecord>) {
        records.run {
            clear()
            addAll(it)
        }
        // The whole list is rebound, since no per-item difference is computed between the old and
        // new records.
        notifyDataSetChanged()
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val time: TextView = itemView.findViewById(R.id.tv_notify_time)
        val title: TextView = itemView.findViewById(R.id.tv_title)
        val content: TextView = itemView.findViewById(R.id.tv_content)
        val typeIcon: ImageView = itemView.findViewById(R.id.iv_type)
    }
}
