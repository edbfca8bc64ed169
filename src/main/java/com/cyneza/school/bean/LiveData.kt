/*
 * One page of live session results with page counters and a nullable records list.
 */
package com.cyneza.school.bean

data class LiveData(
    var current: Int,
    var pages: Int,
    var records: ArrayList<LiveRecord>?,
    var searchCount: Boolean,
    var size: Int,
    var total: Int
)
