package com.cyneza.school.repository

import com.cyneza.school.bean.ScheduleData
import com.cyneza.school.util.ParamsMap

/**
 * The student's schedule, a page at a time.
 */
class ScheduleRepository {
    suspend fun courseSchedule(params: ParamsMap, token: String, schoolId: Int) =
        Api.get<ScheduleData>("course/schedule", params, token, schoolId)
}
