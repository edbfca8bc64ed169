/*
 * An immutable, Serializable record whose fields are all non-null; notifyType is an Int here,
 * unlike the String in NotifyMessageData.
 */
package com.cyneza.school.bean

import java.io.Serializable

data class NotifyTypeItem(val content: String,
                          val createTime: String,
                          val isRead: Boolean,
                          val notifyType: Int,
                          val title: String,
                          val logoUrl: String) : Serializable
