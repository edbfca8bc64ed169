/*
 * Uploads one multipart part with the token through ProfileRepository.upload. On code 0 the
 * returned string goes to getAvatarUrl() before getUploadState() turns SUCCESS, so a state
 * observer can read the URL at once; failures set FAIL with the reason in getUploadError(), and an
 * exception both checks accept also sets errorCode to 401.
 */
package com.cyneza.school.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.cyneza.school.base.BaseViewModel
import com.cyneza.school.base.LoadState
import com.cyneza.school.repository.ProfileRepository
import kotlinx.coroutines.launch
import okhttp3.MultipartBody

/**
 * Uploads the avatar; the URL it is served at comes back in getAvatarUrl(). The request is bound to
 * the provider's lifecycle.
 */
class UploadViewModel : BaseViewModel() {
    private val repository by lazy { ProfileRepository() }
    private val url = MutableLiveData<String>()
    private val state = MutableLiveData<LoadState>()

    fun getAvatarUrl() = url
    fun getUploadState() = state
    fun getUploadError() = errorMessage

    fun uploadFile(part: MultipartBody.Part, token: String, provider: LifecycleOwner) {
        state.value = LoadState.LOADING
        // Launched in the owner's lifecycleScope, so the upload ends with that owner, not with
        // this view model.
        provider.lifecycleScope.launch {
            try {
                val result = repository.upload(part, token)
                if (result.code == 0) {
                    url.value = result.data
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
