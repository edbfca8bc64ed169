/*
 * Holds a single nullable play_url that starts as null, so it is built with no arguments and
 * filled in afterwards.
 */
package com.cyneza.school.bean

class PlaybackAddress {
    var play_url: String? = null
}
