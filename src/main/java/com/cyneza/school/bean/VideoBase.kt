/*
 * Holds video metadata in ten nullable String or list fields, all starting as null, and gives the
 * class value semantics by hand. Only title can be read from outside, and its setter is private.
 * equals, hashCode and toString each cover all ten fields, so two instances with the same field
 * values compare equal and hash alike.
 */
package com.cyneza.school.bean

class VideoBase {
    private var coverURL: String? = null
    private var creationTime: String? = null
    private var duration: String? = null
    private var mediaType: String? = null
    private var outputType: String? = null
    private var status: String? = null
    private var thumbnailList: List<Any>? = null
    var title: String? = null
        private set
    private var transcodeMode: String? = null
    private var videoId: String? = null
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VideoBase) return false
        // Compares every field with ==, which is null-safe. thumbnailList is compared with List
        // equality, element by element.
        return coverURL == other.coverURL && creationTime == other.creationTime && duration == other.duration && mediaType == other.mediaType && outputType == other.outputType && status == other.status && thumbnailList == other.thumbnailList && title == other.title && transcodeMode == other.transcodeMode && videoId == other.videoId
    }

    override fun hashCode(): Int {
        // Starts from the first field's hash and folds in each later field as result * 31 + hash,
        // with null counting as 0. If all fields are null, the result is 0. Int overflow simply
        // wraps, which keeps the result consistent with equals.
        var result = coverURL?.hashCode() ?: 0
        result = result * 31 + (creationTime?.hashCode() ?: 0)
        result = result * 31 + (duration?.hashCode() ?: 0)
        result = result * 31 + (mediaType?.hashCode() ?: 0)
        result = result * 31 + (outputType?.hashCode() ?: 0)
        result = result * 31 + (status?.hashCode() ?: 0)
        result = result * 31 + (thumbnailList?.hashCode() ?: 0)
        result = result * 31 + (title?.hashCode() ?: 0)
        result = result * 31 + (transcodeMode?.hashCode() ?: 0)
        result = result * 31 + (videoId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Prints every field, private ones included, in the same order as equals and hashCode.
        return "VideoBase(coverURL=$coverURL, creationTime=$creationTime, duration=$duration, mediaType=$mediaType, outputType=$outputType, status=$status, thumbnailList=$thumbnailList, title=$title, transcodeMode=$transcodeMode, videoId=$videoId)"
    }
}
