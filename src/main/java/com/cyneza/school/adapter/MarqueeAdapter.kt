/*
 * Feeds notice titles and relative times to a RecyclerView that scrolls as an endless marquee:
 * with two or more notices it reports Int.MAX_VALUE rows and maps each position back onto the list
 * by remainder.
 */
package com.cyneza.school.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.cyneza.school.R
import com.cyneza.school.bean.NoticeRecord

import app.util.formatRelativeDate

class MarqueeAdapter : RecyclerView.Adapter<MarqueeAdapter.ViewHolder>() {
    private val records: MutableList<NoticeRecord> = mutableListOf()
    private lateinit var context: Context

    fun setData(it: List<NoticeRecord>) {
        this.records.clear()
        this.records.addAll(it)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.marquee, parent, false)
        this.context = itemView.context
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, i: Int) {
        // Position wraps by modulo, e.g. with 3 notices position 7 shows record 1; the count is 0
        // when the list is empty, so this never runs with a zero divisor.
        val record = records[i % records.size]
        holder.messageView.text = record.title ?: context.resources.getString(R.string.empty)
        // A missing createTime is formatted as the current time.
        holder.timeView.text = formatRelativeDate(record.createTime ?: System.currentTimeMillis(), true)
    }

    override fun getItemCount(): Int {
        return when (records.size) {
            0 -> 0
            1 -> 1
            else -> Int.MAX_VALUE
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val messageView: TextView = itemView.findViewById(R.id.marquee_message)
        val timeView: TextView = itemView.findViewById(R.id.marquee_time)
    }
}
