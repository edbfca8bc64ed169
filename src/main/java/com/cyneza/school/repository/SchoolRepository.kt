/*
 * Fetches the user's student entries as a list, sending the token but no parameters and no school
 * header.
 */
package com.cyneza.school.repository

import com.cyneza.school.bean.SchoolDataItem

/**
 * The user's school/student entries.
 */
class SchoolRepository {
    suspend fun schools(token: String) = Api.get<List<SchoolDataItem>>("student/list", null, token)
}
