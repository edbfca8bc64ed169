/*
 * Lists a course's recorded periods with their name and length, and reports the videoId of a
 * tapped cover through VideoInterface. setVideoInterface can be called before or after setData.
 * Until it is called the listener is null, so taps are ignored.
 */
package com.cyneza.school.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cyneza.school.R
import com.cyneza.school.bean.CourseDetailRecord
import school.app.common.listener.VideoInterface
import kotlin.math.roundToInt

class VideoAdapter : RecyclerView.Adapter<VideoAdapter.ViewHolder>() {


    private val courseRecords = ArrayList<CourseDetailRecord>()

    /**
     * Null until setVideoInterface is called.
     */
    private var videoInterface: VideoInterface? = null

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val name: TextView = itemView.findViewById(R.id.tv_course_name)
        val time: TextView = itemView.findViewById(R.id.tv_course_time)
        val cover: ImageView = itemView.findViewById(R.id.iv_video)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflate = LayoutInflater.from(parent.context)
            .inflate(R.layout.course_video, parent, false)
        return ViewHolder(inflate)
    }

    override fun getItemCount() = courseRecords.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val record = courseRecords[position]
        holder.run {
            name.text = record.periodName
            // duration is in seconds, shown as whole minutes
            time.text = "${(record.duration / 60).roundToInt()}分钟"
            cover.setOnClickListener { videoInterface?.onVideoSelected(courseRecords[position].videoId) }
        }
    }

    fun setVideoInterface(videoInterface: VideoInterface) {
        this.videoInterface = videoInterface
    }

    /**
     * Copies the records into the adapter's own list and redraws all rows.
     */
    fun setData(it: List<CourseDetailRecord>) {
        courseRecords.run {
            clear()
            addAll(it)
        }
        notifyDataSetChanged()
    }
}
