/*
 * Holds one course period entry; most fields are typed Any?, so a value of any type, or null, is
 * kept without conversion.
 */
package com.cyneza.school.bean

data class CourseDetailRecord(
    var actualListenTime: Any?,
    var actualTime: Any?,
    var adminCode: Any?,
    var classification: String?,
    var comment: Any?,
    var count: Any?,
    var courseId: Any?,
    var createTime: String?,
    var duration: Float,
    var endTime: Any?,
    var hasForeignUser: Any?,
    var label: Any?,
    var maxUsers: Any?,
    var orderNo: Any?,
    var participantCode: Any?,
    var periodId: Int,
    var periodInStudentStatus: Int,
    var periodName: String?,
    var phone: Any?,
    var planTime: Any?,
    var roomId: Any?,
    var score: Any?,
    var sort: Int,
    var startTime: Any?,
    var status: Int,
    var statusName: String?,
    var studentCode: Any?,
    var studentCount: Any?,
    var studentName: Any?,
    var teacherCode: Any?,
    var teacherPhone: Any?,
    var type: Any?,
    var typeName: String?,
    var used: Any?,
    var videoId: String?
)
