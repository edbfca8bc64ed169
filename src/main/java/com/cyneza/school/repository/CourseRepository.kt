package com.cyneza.school.repository

import com.cyneza.school.bean.CourseData
import com.cyneza.school.util.ParamsMap

/**
 * The student's courses, a page at a time.
 */
class CourseRepository {
    /**
     * The params go as query parameters, with the token and the schoolId header.
     */
    suspend fun courses(params: ParamsMap, token: String, schoolId: Int) = Api.get<CourseData>("course/list", params, token, schoolId)
}
