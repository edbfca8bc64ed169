/*
 * Holds one page of ScheduleRecord entries with count and paging fields; records and orders may be
 * null.
 */
package com.cyneza.school.bean

data class ScheduleData(
    val countId: Any?,
    val current: Int,
    val hitCount: Boolean,
    val maxLimit: Any?,
    val optimizeCountSql: Boolean,
    val orders: List<Any>?,
    val pages: Int,
    val records: List<ScheduleRecord>?,
    val searchCount: Boolean,
    val size: Int,
    val total: Int
)
