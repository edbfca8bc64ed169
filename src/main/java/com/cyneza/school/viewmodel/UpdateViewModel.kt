/*
 * Posts the edited student body with the token through ProfileRepository.update; getLoadState()
 * turns LOADING, then SUCCESS on code 0 or FAIL otherwise. Failures fill the base class's
 * errorMessage, and an exception both checks accept also sets errorCode to 401.
 */
package com.cyneza.school.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.cyneza.school.base.BaseViewModel
import com.cyneza.school.base.LoadState
import com.cyneza.school.repository.ProfileRepository
import kotlinx.coroutines.launch
import okhttp3.RequestBody

/**
 * Sends the edited student (a JSON body) to the server. The request is bound to the provider's
 * lifecycle.
 */
class UpdateViewModel : BaseViewModel() {
    private val repository by lazy { ProfileRepository() }
    private val state = MutableLiveData<LoadState>()

    fun getLoadState() = state

    fun updateInfo(info: RequestBody, token: String, provider: LifecycleOwner) {
        state.value = LoadState.LOADING
        // The coroutine runs in the owner's lifecycleScope, not viewModelScope, so this view
        // model's own scope does not keep it alive.
        provider.lifecycleScope.launch {
            try {
                val result = repository.update(info, token)
                if (result.code == 0) {
                    // Success brings no data back; the caller keeps the values it sent.
                    state.value = LoadState.SUCCESS
                } else {
                    errorMessage.value = result.message
                    state.value = LoadState.FAIL
                }
            } catch (e: Exception) {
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
