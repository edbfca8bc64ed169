/*
 * Sends the logout request and reports it as a LoadState: LOADING at once, then SUCCESS on server
 * code 0, or FAIL with the server's message.
 */
package com.cyneza.school.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cyneza.school.base.BaseViewModel
import com.cyneza.school.base.LoadState
import com.cyneza.school.repository.ProfileRepository
import com.cyneza.school.util.ParamsMap
import kotlinx.coroutines.launch

/**
 * Logs out on the server: the token stops working there.
 */
class ExitViewModel : BaseViewModel() {
    private val repository by lazy { ProfileRepository() }
    private val state = MutableLiveData<LoadState>()

    /**
     * Callers get the MutableLiveData itself, typed as such.
     */
    fun getLoadState() = state

    fun logout(params: ParamsMap, token: String, schoolId: Int) {
        state.value = LoadState.LOADING
        viewModelScope.launch {
            try {
                val result = repository.logout(params, token, schoolId)
                if (result.code == 0) {
                    state.value = LoadState.SUCCESS
                } else {
                    errorMessage.value = result.message
                    state.value = LoadState.FAIL
                }
            } catch (e: Exception) {
                // A thrown exception also ends in FAIL. When the base class's checks see an auth
                // timeout, errorCode also becomes 401 for its observers.
                errorMessage.value = if (isNetworkError(e) && isAuthTimeout(e)) {
                    errorCode.value = 401
                    "授权超时，请重新登陆"
                } else {
                    "网络异常，请稍后再试"
                }
                state.value = LoadState.FAIL
            }
        }
    }
}
