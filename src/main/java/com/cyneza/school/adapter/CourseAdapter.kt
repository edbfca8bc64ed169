/*
 * Binds schedule records into course rows of a RecyclerView: setData copies the given list into
 * its own and redraws everything, and onBindViewHolder formats one record's date, time range, room
 * and teacher into the row's text views.
 */
package com.cyneza.school.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.cyneza.school.R
import com.cyneza.school.bean.ScheduleRecord

class CourseAdapter : RecyclerView.Adapter<CourseAdapter.ViewHolder>() {
    private val records: MutableList<ScheduleRecord> = mutableListOf()

    /**
     * Copies the items rather than keeping the caller's list, so later changes to that list are
     * not seen until setData is called again.
     */
    fun setData(it: List<ScheduleRecord>) {
        this.records.clear()
        this.records.addAll(it)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.course, parent, false)
        val context = itemView.context
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, i: Int) {
        val record = records[i]
        // Date and time range are joined with two spaces before the start time, e.g. a timeDate of
        // Mon, start 08:00 and end 09:40 gives "Mon  08:00 - 09:40".
        holder.timeView.text = "${record.timeDate}  ${record.startTime} - ${record.endTime}"
        holder.classView.text = "教室 : ${record.roomName}"
        holder.teacherView.text = "老师 : ${record.teacherNmae}"
        holder.nameView.text = record.name
    }

    override fun getItemCount(): Int {
        return records.size
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val timeView: TextView = itemView.findViewById(R.id.tv_course_time)
        val classView: TextView = itemView.findViewById(R.id.tv_course_class)
        val teacherView: TextView = itemView.findViewById(R.id.tv_course_teacher)
        val nameView: TextView = itemView.findViewById(R.id.tv_course_name)
    }
}
