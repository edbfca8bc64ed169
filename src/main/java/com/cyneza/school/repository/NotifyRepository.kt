package com.cyneza.school.repository

import com.cyneza.school.bean.NotifyDetailData
import com.cyneza.school.bean.NotifyTypeData
import com.cyneza.school.util.ParamsMap

/**
 * The notification categories of a channel (with the user's unread state), and one category's
 * messages a page at a time (the server marks a page read once it is served).
 */
class NotifyRepository {
    suspend fun typeList(params: ParamsMap, token: String, schoolId: Int) =
        Api.get<NotifyTypeData>("notify/types", params, token, schoolId)

    /**
     * Serving a page marks it read, so fetching a page only to look at it changes the unread state
     * that typeList answers.
     */
    suspend fun messages(params: ParamsMap, token: String, schoolId: Int) =
        Api.get<NotifyDetailData>("notify/page", params, token, schoolId)
}
