package com.cyneza.school.repository

import com.cyneza.school.bean.SignInBean
import com.cyneza.school.util.ParamsMap
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * The student's profile (avatar upload, update), logging out and the attendance sign-in.
 */
class ProfileRepository {
    /** Answers the URL the uploaded file is served at. */
    suspend fun upload(part: MultipartBody.Part, token: String) =
        Api.post<String>("file/upload", MultipartBody.Builder().setType(MultipartBody.FORM).addPart(part).build(), token)

    /**
     * info is posted as it is, with no JSON encoding and no schoolId header.
     */
    suspend fun update(info: RequestBody, token: String) = Api.post<Any?>("student/update", info, token)

    suspend fun logout(params: ParamsMap, token: String, schoolId: Int) = Api.post<Any?>("auth/logout", params, token, schoolId)

    /**
     * studentId goes in the JSON body; the school goes in the schoolId header.
     */
    suspend fun signIn(token: String, studentId: Int, schoolId: Int) =
        Api.post<SignInBean>("attendance/sign", ParamsMap().apply { put("studentId", studentId) }, token, schoolId)
}
