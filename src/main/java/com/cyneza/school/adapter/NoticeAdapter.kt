/*
 * Shows notices as rows of title, content and relative time, and opens NoticeDetailActivity for
 * the tapped notice. setData replaces the list and redraws. onCreateViewHolder keeps the inflated
 * view's context, which the click handler needs to build and start its intent. The whole
 * NoticeRecord travels to the detail screen as a Serializable extra under the key "notice".
 */
package com.cyneza.school.adapter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.cyneza.school.R
import com.cyneza.school.activity.NoticeDetailActivity
import com.cyneza.school.bean.NoticeRecord
import com.cyneza.school.view.ExpandableView

import app.util.formatRelativeDate

import java.util.ArrayList

class NoticeAdapter : RecyclerView.Adapter<NoticeAdapter.ViewHolder>() {
    private val records: ArrayList<NoticeRecord> = ArrayList()

    private lateinit var context: Context

    fun setData(it: List<NoticeRecord>) {
        this.records.clear()
        this.records.addAll(it)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.notice, parent, false)
        this.context = itemView.context
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val record = records[position]
        holder.titleView.text = record.title
        holder.contentView.text = record.content
        // A null createTime is formatted as the current time.
        holder.timeView.text = formatRelativeDate(record.createTime ?: System.currentTimeMillis(), false)
        holder.noticeLayout.setOnClickListener {
            val intent = Intent(context, NoticeDetailActivity::class.java)
            val bundle = Bundle()
            // The record is read from the list when the tap happens rather than captured at bind,
            // so it is whatever sits at that position then; putSerializable requires NoticeRecord
            // to be Serializable.
            bundle.putSerializable("notice", records[position])
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    override fun getItemCount(): Int {
        return records.size
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            // The expandable container is looked up but not kept
            val expandableView: ExpandableView = itemView.findViewById(R.id.item)
        }

        val titleView: TextView = itemView.findViewById(R.id.tv_title)
        val contentView: TextView = itemView.findViewById(R.id.tv_content)
        val timeView: TextView = itemView.findViewById(R.id.tv_time)

        val noticeLayout: LinearLayout = itemView.findViewById(R.id.lin_notice)
    }
}
