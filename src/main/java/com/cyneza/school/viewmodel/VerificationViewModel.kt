package com.cyneza.school.viewmodel

import androidx.lifecycle.viewModelScope
import com.cyneza.school.base.BaseViewModel
import com.cyneza.school.base.SingleLiveEvent
import com.cyneza.school.repository.LiveRepository
import com.cyneza.school.util.ParamsMap
import kotlinx.coroutines.launch

/**
 * Asks whether the school is in arrears before a live room is entered: true in arrears, false free
 * to enter, null when the server could not say. Each answer is delivered once.
 */
class VerificationViewModel : BaseViewModel() {
    private val liveRepository by lazy { LiveRepository() }
    val verificationResult = SingleLiveEvent<Boolean?>()

    fun verifyEnter(params: ParamsMap, token: String) {
        viewModelScope.launch {
            verificationResult.value = try {
                val result = liveRepository.verify(params, token)
                // A nonzero code gives null and puts the server's message in errorMessage.
                if (result.code == 0) result.data else null.also { errorMessage.value = result.message }
            } catch (e: Exception) {
                // Unlike the other view models, any auth timeout sets 401 here, network error or
                // not; every exception ends as null.
                if (isAuthTimeout(e)) errorCode.value = 401
                null
            }
        }
    }
}
