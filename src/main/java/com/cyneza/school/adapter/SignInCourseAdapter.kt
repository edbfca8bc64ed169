/*
 * Binds one class period per row: its time range, classroom, course name and teachers, plus a
 * coloured dot chosen by the row's position.
 */
package com.cyneza.school.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyneza.school.R
import com.cyneza.school.bean.SignInBean

class SignInCourseAdapter : BaseQuickAdapter<SignInBean.Period, BaseViewHolder>(R.layout.adapter_sign_in_course) {

    override fun convert(holder: BaseViewHolder, item: SignInBean.Period) {
        val list = arrayListOf(context.getDrawable(R.drawable.drawable_oval_green), context.getDrawable(R.drawable.drawable_oval_violet), context.getDrawable(R.drawable.drawable_oval_orange))
        holder.apply {
            setText(R.id.tv_course_time, String.format(context.getString(R.string.str_start_end_time, item.startTime, item.endTime)))
            setText(R.id.tv_classroom, String.format(context.getString(R.string.str_classroom, item.roomName
                    ?: "")))
            setText(R.id.tv_course_name, item.courseName ?: "")

            var teacher = ""
            // Each teacher name is followed by two spaces. For example, names X and Y give "X  Y
            // " before being formatted into R.string.str_teacher.
            item.teacherList?.forEach { teacher += it?.trueName + "  " }
            setText(R.id.tv_teac_name, String.format(context.getString(R.string.str_teacher, teacher)))

            // The three drawables cycle by position. For example, row 4 gives 4 % 3 = 1, which
            // picks the second drawable in the list.
            setImageDrawable(R.id.iv_oval_color, list[layoutPosition % list.size])
        }
    }
}
