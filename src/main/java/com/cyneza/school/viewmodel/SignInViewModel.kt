/*
 * Sends one sign-in request for the student and school under the token; signInResult() gets the
 * server data on code 0, loadState() turns LOADING and then SUCCESS or FAIL, and errorMsg() holds
 * the reason of a failure.
 */
package com.cyneza.school.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cyneza.school.base.BaseViewModel
import com.cyneza.school.base.LoadState
import com.cyneza.school.bean.SignInBean
import com.cyneza.school.repository.ProfileRepository
import kotlinx.coroutines.launch

/**
 * Signs the student in (or out); the server decides the sign code from the student's periods of
 * the day.
 */
class SignInViewModel : BaseViewModel() {
    private val repository by lazy { ProfileRepository() }
    private val signInResult = MutableLiveData<SignInBean>()
    private val loadState = MutableLiveData<LoadState>()

    fun signInResult() = signInResult
    fun loadState() = loadState
    fun errorMsg() = errorMessage

    fun signIn(token: String, studentId: Int, schoolId: Int) {
        loadState.value = LoadState.LOADING
        viewModelScope.launch {
            try {
                val result = repository.signIn(token, studentId, schoolId)
                if (result.code == 0) {
                    // Set before SUCCESS, so an observer of loadState can read the result at once.
                    signInResult.value = result.data
                    loadState.value = LoadState.SUCCESS
                } else {
                    errorMessage.value = result.message
                    loadState.value = LoadState.FAIL
                }
            } catch (e: Exception) {
                // An exception both checks accept also sets errorCode to 401, which this class
                // offers no accessor for; every other exception gets the network error text.
                errorMessage.value = if (isNetworkError(e) && isAuthTimeout(e)) {
                    errorCode.value = 401
                    "授权超时，请重新登陆"
                } else {
                    "网络异常，请稍后再试"
                }
                loadState.value = LoadState.FAIL
            }
        }
    }
}
