/*
 * Describes one notice and is Serializable, so it can be written with Java serialization; check
 * starts as true unless given.
 */
package com.cyneza.school.bean

import java.io.Serializable

/**
 * createName and linkUrl are Any?, so serializing needs whatever they hold to be Serializable too.
 */
data class NoticeRecord
    (val content: String?,
     val createName: Any?,
     val createTime: Long?,
     val imageUrl: String?,
     val linkUrl: Any?,
     val schoolName: String?,
     val title: String?,
     var check: Boolean = true) : Serializable
