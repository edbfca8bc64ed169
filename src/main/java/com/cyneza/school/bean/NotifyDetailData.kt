/*
 * Carries one page of NotifyDetailRecord entries plus paging counters, the same shape as
 * NoticeData; records can be null.
 */
package com.cyneza.school.bean

data class NotifyDetailData(var current: Int,
                            var pages: Int,
                            var records: ArrayList<NotifyDetailRecord>?,
                            var searchCount: Boolean,
                            var size: Int,
                            var total: Int)
