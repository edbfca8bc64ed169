package com.cyneza.school.repository

import com.cyneza.school.bean.LoginData
import com.cyneza.school.util.ParamsMap

/**
 * Logging in: the SMS code for a mobile, then the login with it.
 */
class LoginRepository {
    /**
     * Both calls go out without a token, since none exists before login. The params are posted as
     * JSON.
     */
    suspend fun sendSms(params: ParamsMap) = Api.post<Any?>("auth/sms", params, null)

    suspend fun login(params: ParamsMap) = Api.post<LoginData>("auth/login", params, null)
}
