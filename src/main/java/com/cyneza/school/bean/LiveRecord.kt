/*
 * One live session entry with Long start and end times and an optional nested PlaybackAddress
 * object.
 */
package com.cyneza.school.bean

data class LiveRecord(
    var endTime: Long,
    var liveStatus: String?,
    var name: String?,
    var playbackAddress: PlaybackAddress?,
    var roomId: Long,
    var startTime: Long,
    var studentCode: String?,
    var time: String?,
    var roomType: Int,
    var studentId: Int
)
