/*
 * Groups a nullable play info list, request id and video base.
 */
package com.cyneza.school.bean

data class ResourceDataItem(
    val playInfoList: List<PlayInfo>?,
    val requestId: String?,
    val videoBase: VideoBase?
)
