package com.cyneza.school.activity

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.cyneza.school.TestServer
import com.cyneza.school.bean.LoginData
import com.cyneza.school.repository.Api
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment

/** Logs in on the stand-in server and picks a student, as the login and school screens store them. */
fun logInAsStudent(mobile: String, studentId: Int, schoolId: Int, studentName: String) {
    // Reading the server starts it and points the base URL at it.
    val server = TestServer.server
    // Asks for a code first, so the server holds one for this number.
    runBlocking { Api.post<Any?>("auth/sms", mapOf("mobile" to mobile), null) }
    val login = runBlocking {
        Api.post<LoginData>("auth/login", mapOf("mobile" to mobile, "smsCode" to server.smsSentTo(mobile)), null)
    }
    // Takes studentId before schoolId, the reverse of TestServer.logIn. commit() stores the values
    // before any activity reads them.
    RuntimeEnvironment.getApplication().getSharedPreferences("token", Context.MODE_PRIVATE).edit()
        .putString("access_token", "Bearer ${login.data.access_token}")
        .putInt("schoolId", schoolId).putInt("studentId", studentId).putString("studentName", studentName).commit()
}

/** Lays a list out so that its rows exist. */
fun RecyclerView.layOut(): RecyclerView = apply { measure(0, 0); layout(0, 0, 1080, 1920) }
