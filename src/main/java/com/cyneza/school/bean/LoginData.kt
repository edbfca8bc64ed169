/*
 * Holds token, expiry and identifier values as mutable properties, and the data class derives
 * equality, copy and toString from all eight.
 */
package com.cyneza.school.bean

data class LoginData(var access_token: String?,
                     var dept_id: Int,
                     var expires_in: Int,
                     var refresh_token: String?,
                     var scope: String?,
                     var tenant_id: Int,
                     var token_type: String?,
                     var user_id: Int)
