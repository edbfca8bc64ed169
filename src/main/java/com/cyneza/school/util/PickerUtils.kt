package com.cyneza.school.util

/**
 * Settings of the date pickers.
 */
object PickerUtils {
    /** The wheels a date picker shows: year, month, day; no hours, minutes or seconds. */
    fun timeType() = booleanArrayOf(true, true, true, false, false, false)
}
