package com.cyneza.school.repository

import com.cyneza.school.bean.ResourceData
import com.cyneza.school.util.ParamsMap

/**
 * The play info (addresses and video facts) of recorded videos.
 */
class ResourceRepository {
    /**
     * The params go as query parameters, with the token and the schoolId header.
     */
    suspend fun resource(params: ParamsMap, token: String, schoolId: Int) = Api.get<ResourceData>("video/playInfo", params, token, schoolId)
}
