/*
 * Calls LoginRepository.sendSms with the caller's params; loadState turns LOADING, then SUCCESS on
 * code 0 or FAIL otherwise.
 */
package com.cyneza.school.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cyneza.school.base.BaseViewModel
import com.cyneza.school.base.LoadState
import com.cyneza.school.repository.LoginRepository
import com.cyneza.school.util.ParamsMap
import kotlinx.coroutines.launch

/**
 * Asks the server to send an SMS code to a mobile; message holds the reason of a failure.
 */
class SmsViewModel : BaseViewModel() {
    private val loginRepository by lazy { LoginRepository() }
    val loadState = MutableLiveData<LoadState>()
    val message = MutableLiveData<String>()

    fun sendSms(paramsMap: ParamsMap) {
        loadState.value = LoadState.LOADING
        viewModelScope.launch {
            try {
                val result = loginRepository.sendSms(paramsMap)
                // Success carries no data; the view only learns that the server accepted the
                // request.
                if (result.code == 0) {
                    loadState.value = LoadState.SUCCESS
                } else {
                    message.value = result.message
                    loadState.value = LoadState.FAIL
                }
            } catch (e: Exception) {
                // Any exception, not only a network failure, gets this fixed text, and no
                // errorCode is set, so an expired login is not told apart.
                message.value = "网络异常，请稍后再试"
                loadState.value = LoadState.FAIL
            }
        }
    }
}
