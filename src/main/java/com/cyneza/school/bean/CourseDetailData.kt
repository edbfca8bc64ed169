/*
 * One page of course detail results; records may be null, not only empty.
 */
package com.cyneza.school.bean

data class CourseDetailData(
    var current: Int,
    var pages: Int,
    var records: ArrayList<CourseDetailRecord>?,
    var searchCount: Boolean,
    var size: Int,
    var total: Int
)
