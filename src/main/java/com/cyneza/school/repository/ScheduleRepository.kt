package com.cyneza.school.repository

import com.cyneza.school.bean.CourseDetailData
import com.cyneza.school.bean.ScheduleData
import com.cyneza.school.util.ParamsMap

/**
 * The student's schedule, a page at a time, and the periods (recorded lessons) of a course.
 */
class ScheduleRepository {
    /**
     * Paged by the current and size params, which IndexFragment sets.
     */
    suspend fun courseSchedule(params: ParamsMap, token: String, schoolId: Int) =
        Api.get<ScheduleData>("course/schedule", params, token, schoolId)

    /**
     * Answers the periods of one course, named by the params.
     */
    suspend fun fetchCourseDetail(params: ParamsMap, token: String, schoolId: Int) =
        Api.get<CourseDetailData>("course/detail", params, token, schoolId)
}
