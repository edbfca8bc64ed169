/*
 * Mutable holder for a student id, school id and course code, each with a default.
 */
package com.cyneza.school.bean

data class ChangeCourseData(
    var studentId: Int = 1,
    var schoolId: Int = 1,
    var courseCode: String = ""
)
