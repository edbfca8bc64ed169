package com.cyneza.school.repository

import com.cyneza.school.bean.LiveData
import com.cyneza.school.util.ParamsMap

/**
 * The live lessons of a course, and whether the school may enter its live rooms.
 */
class LiveRepository {
    /**
     * Unlike verify, records sends the schoolId header.
     */
    suspend fun records(params: ParamsMap, token: String, schoolId: Int) = Api.get<LiveData>("live/list", params, token, schoolId)

    /** true when the school is in arrears. */
    suspend fun verify(params: ParamsMap, token: String) = Api.get<Boolean>("live/verify", params, token)
}
