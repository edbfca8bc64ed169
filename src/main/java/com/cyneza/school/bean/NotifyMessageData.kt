/*
 * Pairs notifyType with notifyTypeName, both held as nullable, mutable strings.
 */
package com.cyneza.school.bean

data class NotifyMessageData(var notifyType: String?,
                                     var notifyTypeName: String?)
