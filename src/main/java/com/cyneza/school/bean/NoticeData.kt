/*
 * Wraps one page of NoticeRecord items with paging counters; records may be null rather than an
 * empty list.
 */
package com.cyneza.school.bean

data class NoticeData(var current: Int,
                      var pages: Int,
                      var records: ArrayList<NoticeRecord>?,
                      var searchCount: Boolean,
                      var size: Int,
                      var total: Int)
