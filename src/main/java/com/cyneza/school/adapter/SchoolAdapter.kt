/*
 * Renders a selectable list of schools; rows whose schoolId equals selectedId get the checked
 * background. The selection is held as an id rather than a position, so setData can set it
 * together with the list. Tapping another school updates the id, redraws all rows and then reports
 * the school through SchoolInterface.
 */
package com.cyneza.school.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cyneza.school.R
import com.cyneza.school.bean.SchoolDataItem
import app.common.core.listener.SchoolInterface

class SchoolAdapter : RecyclerView.Adapter<SchoolAdapter.ViewHolder>() {

    private var schoolInterface: SchoolInterface? = null

    private val schoolList = ArrayList<SchoolDataItem>()
    /**
     * Starts at 0 and is overwritten by setData and by taps.
     */
    private var selectedId = 0

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val background: LinearLayout = itemView.findViewById(R.id.lin_school_bg)
        val name: TextView = itemView.findViewById(R.id.tv_school_name)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflate = LayoutInflater.from(parent.context)
            .inflate(R.layout.school, parent, false)
        return ViewHolder(inflate)
    }

    override fun getItemCount() = schoolList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (selectedId == schoolList[position].schoolId) {
            holder.background.setBackgroundResource(R.drawable.drawable_school_check)
        } else {
            holder.background.setBackgroundResource(R.drawable.drawable_school_uncheck)
        }

        val item = schoolList[position]
        holder.name.text = item.schoolName
        holder.background.setOnClickListener {
            // A tap on the already selected school does nothing, so the listener is not told twice
            // about the same choice.
            if (selectedId != schoolList[position].schoolId) {
                selectedId = schoolList[position].schoolId
                // A full redraw is needed because the previously checked row, wherever it is, must
                // switch back to the unchecked background.
                notifyDataSetChanged()
                schoolInterface?.onItemClick(schoolList[position])
            }
        }
    }

    fun setData(it: List<SchoolDataItem>, selectedId :Int) {
        schoolList.run {
            clear()
            addAll(it)
        }
        this.selectedId = selectedId
        notifyDataSetChanged()
    }

    fun setSchoolInterface(schoolInterface: SchoolInterface) {
        this.schoolInterface = schoolInterface
    }
}
