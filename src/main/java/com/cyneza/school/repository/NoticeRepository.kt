package com.cyneza.school.repository

import com.cyneza.school.bean.NoticeData
import com.cyneza.school.util.ParamsMap

/**
 * The school's notices, a page at a time.
 */
class NoticeRepository {
    suspend fun notices(params: ParamsMap, token: String, schoolId: Int) =
        Api.get<NoticeData>("notice/page", params, token, schoolId)
}
