/*
 * One course product whose fields are all non-null, made Serializable so instances work with Java
 * object serialization.
 */
package com.cyneza.school.bean

import java.io.Serializable

data class CourseRecord(
    val goodsName: String,
    val goodType: Int,
    val goodsId: Int,
    val goodsImageUrl: String,
    val goodsIntroduce: String
) : Serializable
