package com.cyneza.school.repository

import com.cyneza.school.bean.CourseDetailData
import com.cyneza.school.util.ParamsMap

/**
 * The course schedule: the periods (recorded lessons) of a course.
 */
class ScheduleRepository {
    suspend fun fetchCourseDetail(params: ParamsMap, token: String, schoolId: Int) =
        Api.get<CourseDetailData>("course/detail", params, token, schoolId)
}
