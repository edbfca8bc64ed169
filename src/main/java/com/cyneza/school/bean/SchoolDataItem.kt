/*
 * Holds one student record with ids, names, contact details and status flags; none of its fields
 * is nullable.
 */
package com.cyneza.school.bean

import java.io.Serializable

/**
 * Being Serializable lets instances pass through Java serialization, but each field typed Any must
 * hold a serializable value or writing fails.
 */
data class SchoolDataItem(
    val age: String,
    val birthDate: String,
    val bookId: Any,
    val classId: Any,
    val className: Any,
    val courseId: Any,
    val courseLevelId: Any,
    val createTime: String,
    val englishName: String,
    val gproStudentId: Any,
    val id: Int,
    val idCard: String,
    val internal: Int,
    val isPay: Int,
    val lastLoginTime: Any,
    val loginGep: Boolean,
    val loginGs: Boolean,
    val name: String,
    val phone: String,
    val pictureUrl: String,
    val region: String,
    val schoolId: Int,
    val schoolName: String,
    val sex: Int,
    val startTime: Any,
    val status: Int,
    val userId: Int,
    val vip: Int
):Serializable
