/*
 * Lists live sessions in a RecyclerView, choosing each row's label, colours and visible
 * sub-layouts from the record's liveStatus string, and forwards taps to a LiveInterface set by the
 * caller. Each bind attaches a LiveClickListener to the watch-now layout and a VideoClickListener
 * to the replay icon; both reach records and liveInterface through their internal visibility and
 * pass the record with true for live and false for replay. The context captured in
 * onCreateViewHolder supplies the strings and colours used while binding.
 */
package com.cyneza.school.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.cyneza.school.R
import com.cyneza.school.bean.LiveRecord

import app.common.core.callback.LiveInterface

class LiveAdapter : RecyclerView.Adapter<LiveAdapter.ViewHolder>() {
    private lateinit var context: Context
    /**
     * Internal so the two click listeners can look up the tapped record by its position.
     */
    internal val records: MutableList<LiveRecord> = mutableListOf()

    /**
     * Null until setLiveInterface is called; the listeners' safe calls ignore taps made before
     * that.
     */
    internal var liveInterface: LiveInterface? = null

    fun setLiveInterface(liveInterface: LiveInterface) {
        this.liveInterface = liveInterface
    }

    fun setData(it: List<LiveRecord>) {
        this.records.clear()
        this.records.addAll(it)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.live_video, parent, false)
        this.context = itemView.context
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, i: Int) {
        val record = records[i]
        holder.nameView.text = record.name
        holder.timeView.text = record.time
        // Status strings: "-1" ended, "0" and "1" both show the live label. Each of them sets the
        // views the others change, so a recycled row shows only its own record's state; any other
        // value leaves the recycled row's previous state untouched.
        when (record.liveStatus) {
            "-1" -> { //已结束
                holder.stateLayout.setBackgroundResource(R.drawable.drawable_live)
                holder.stateView.setTextColor(context.resources.getColor(R.color.personal_sex_check_color))
                holder.notPlayLayout.visibility = View.GONE
                holder.liveLayout.visibility = View.GONE
                // An ended live with a playback URL shows the replay label and icon; without one
                // the replay icon is hidden and the no-replay label shown.
                holder.videoView.visibility = View.VISIBLE
                // A null playbackAddress and a null play_url both count as no replay; the else
                // branch hides the icon as a side effect before yielding its label text.
                holder.stateView.text = if (record.playbackAddress?.play_url != null) context.resources.getString(R.string.replay) else {
                    holder.videoView.visibility = View.INVISIBLE
                    context.resources.getString(R.string.unReplay)
                }
            }
            "0" -> {
                holder.stateView.text = context.resources.getString(R.string.live)
                holder.stateLayout.setBackgroundResource(R.drawable.drawable_live)
                holder.stateView.setTextColor(context.resources.getColor(R.color.personal_sex_check_color))
                holder.notPlayLayout.visibility = View.GONE
                holder.liveLayout.visibility = View.VISIBLE
                // playLayout is set only here; the other two branches leave it as a previous bind
                // set it.
                holder.playLayout.visibility = View.VISIBLE
                holder.videoView.visibility = View.INVISIBLE
            }
            "1" -> {
                holder.stateView.text = context.resources.getString(R.string.live)
                // Status "1" uses the alternate background drawable and white text, and shows the
                // not-playing layout in place of the watch-now one.
                holder.stateLayout.setBackgroundResource(R.drawable.drawable_live_)
                holder.stateView.setTextColor(context.resources.getColor(R.color.white))
                holder.notPlayLayout.visibility = View.VISIBLE
                holder.liveLayout.visibility = View.GONE
                holder.videoView.visibility = View.INVISIBLE
            }
        }
        //立即观看
        holder.liveLayout.setOnClickListener(LiveClickListener(holder, this, i))
        //录播
        holder.videoView.setOnClickListener(VideoClickListener(holder, this, i))
    }

    override fun getItemCount(): Int {
        return records.size
    }

    /**
     * Looks up all eight views once per inflated row, so binding needs no further findViewById
     * calls.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameView: TextView = itemView.findViewById(R.id.tv_course_name)
        val timeView: TextView = itemView.findViewById(R.id.tv_course_time)
        val stateView: TextView = itemView.findViewById(R.id.tv_live_state)
        val videoView: ImageView = itemView.findViewById(R.id.iv_video)

        val stateLayout: RelativeLayout = itemView.findViewById(R.id.rv_state)
        val liveLayout: RelativeLayout = itemView.findViewById(R.id.rv_live)
        val playLayout: RelativeLayout = itemView.findViewById(R.id.rv_live_play)
        val notPlayLayout: RelativeLayout = itemView.findViewById(R.id.rv_live_not_play)
    }
}
