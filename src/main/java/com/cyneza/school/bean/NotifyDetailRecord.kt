/*
 * One notify detail entry, where every field is a nullable, mutable String.
 */
package com.cyneza.school.bean

data class NotifyDetailRecord(var content: String?,
                              var createTime: String?,
                              var title: String?,
                              var logoUrl:String?)
