/*
 * Passes the caller's params to LoginRepository.login in viewModelScope and reports through three
 * public LiveData: loadState turns LOADING at once, then SUCCESS or FAIL, and on failure message
 * carries the reason.
 */
package com.cyneza.school.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cyneza.school.base.BaseViewModel
import com.cyneza.school.base.LoadState
import com.cyneza.school.bean.LoginData
import com.cyneza.school.repository.LoginRepository
import com.cyneza.school.util.ParamsMap
import kotlinx.coroutines.launch

/**
 * Logs in with mobile and SMS code. loginResult is set before SUCCESS, so the token is stored
 * before the next screen opens.
 */
class LoginViewModel : BaseViewModel() {
    private val loginRepository by lazy { LoginRepository() }
    val loginResult = MutableLiveData<LoginData>()
    val loadState = MutableLiveData<LoadState>()
    val message = MutableLiveData<String>()

    fun login(paramsMap: ParamsMap) {
        loadState.value = LoadState.LOADING
        viewModelScope.launch {
            try {
                val result = loginRepository.login(paramsMap)
                // Only code 0 counts as success; any other code fails with the server's own
                // message.
                if (result.code == 0) {
                    loginResult.value = result.data
                    loadState.value = LoadState.SUCCESS
                } else {
                    message.value = result.message
                    loadState.value = LoadState.FAIL
                }
            } catch (e: Exception) {
                // Every exception, whatever its cause, gets this fixed network error text, and
                // errorCode is not set here.
                message.value = "网络异常，请稍后再试"
                loadState.value = LoadState.FAIL
            }
        }
    }
}
