/*
 * One page of course results: page counters, size, total and a nullable records list.
 */
package com.cyneza.school.bean

data class CourseData(
    var current: Int,
    var pages: Int,
    var records: MutableList<CourseRecord>?,
    var searchCount: Boolean,
    var size: Int,
    var total: Int
)
