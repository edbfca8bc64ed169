/*
 * Fills each course row of a BaseQuickAdapter list from a CourseRecord: convert loads the cover
 * image with Glide, sets title, type label and introduction, and substitutes fixed Chinese
 * placeholder text when the title or introduction is null.
 */
package com.cyneza.school.adapter

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyneza.school.R
import com.cyneza.school.bean.CourseRecord

class MyCourseAdapter : BaseQuickAdapter<CourseRecord, BaseViewHolder>(R.layout.adapter_my_course) {

    override fun convert(holder: BaseViewHolder, item: CourseRecord) {
        // RoundedCorners(10) rounds the image corners with a 10-pixel radius as Glide decodes it
        // into the icon view.
        Glide.with(context).load(item.goodsImageUrl).apply(RequestOptions.bitmapTransform(RoundedCorners(10))).into(holder.getView<ImageView>(R.id.iv_course_icon))
        holder.setText(R.id.tv_course_title, item.goodsName ?: "课程学习")
        // Type 66 is labelled video and 67 live; any other type has no label.
        when (item.goodType) {
            66 -> holder.setText(R.id.tv_course_type, "视频")
            67 -> holder.setText(R.id.tv_course_type, "直播")
            else -> holder.setText(R.id.tv_course_type, "")
        }
        holder.setText(R.id.tv_course_content, item.goodsIntroduce ?: "课程简介")
    }
}
