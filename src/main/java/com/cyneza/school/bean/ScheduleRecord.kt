/*
 * Holds one schedule entry's names, times and ids; its text fields are nullable, its two ids are
 * not.
 */
package com.cyneza.school.bean

data class ScheduleRecord(
    val className: String?,
    val endTime: String?,
    val name: String?,
    val period_id: Int,
    val roomName: String?,
    val startTime: String?,
    val student_id: Int,
    val teacherNmae: String?,
    val timeDate: String?
)
