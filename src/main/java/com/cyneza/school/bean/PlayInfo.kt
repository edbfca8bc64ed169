/*
 * Holds the properties of one playable stream as mutable fields: height, width, size and encrypt
 * are Int, while rate, timing and status values are kept as String.
 */
package com.cyneza.school.bean

/**
 * The Int fields have no defaults and are non-null, so every constructor call must supply them,
 * while the Any? fields accept any value including null.
 */
data class PlayInfo(var bitrate: String?,
                    var complexity: Any?,
                    var creationTime: String?,
                    var definition: String?,
                    var duration: String?,
                    var encrypt: Int,
                    var encryptType: Any?,
                    var format: String?,
                    var fps: String?,
                    var height: Int,
                    var jobId: String?,
                    var modificationTime: String?,
                    var narrowBandType: String?,
                    var plaintext: Any?,
                    var playURL: String?,
                    var preprocessStatus: String?,
                    var rand: Any?,
                    var size: Int,
                    var status: String?,
                    var streamType: String?,
                    var watermarkId: String?,
                    var width: Int)
