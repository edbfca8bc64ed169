/*
 * Posts the exchange data to course/exchange with the token, sending the school id taken from that
 * same data.
 */
package modules.app.core.repository

import com.cyneza.school.bean.ChangeCourseData
import com.cyneza.school.bean.CourseRecord
import com.cyneza.school.repository.Api

/**
 * Redeems a course code for a student.
 */
class ChangeCourseRepository {
    suspend fun changeCourse(token: String, data: ChangeCourseData) = Api.post<CourseRecord?>("course/exchange", data, token, data.schoolId)
}
