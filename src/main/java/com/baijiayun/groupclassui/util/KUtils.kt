/*
 * Formats a count of seconds as zero-padded hours, minutes and seconds, e.g. 3725 gives 01:02:05.
 */
package com.baijiayun.groupclassui.util

object KUtils {
        fun convertTime(time: Long): String {
                val hh = String.format("%02d", time / 3600)
                val mm = String.format("%02d", time / 60 % 60)
                val ss = String.format("%02d", time % 60)
                return "$hh:$mm:$ss"
            }

}
