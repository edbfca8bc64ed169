/*
 * Submits a course change through ChangeCourseRepository in viewModelScope and reports the result
 * on loadState, without setting a LOADING state. The LoadingHelper dialog is dismissed as soon as
 * the call returns or throws, before any state is published. A non-zero code forwards the server's
 * message to errorMessage. An exception gives a fixed message, with errorCode 401 for an auth
 * timeout.
 */
package com.cyneza.school.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cyneza.school.base.BaseViewModel
import com.cyneza.school.base.LoadState
import com.cyneza.school.bean.ChangeCourseData
import modules.app.core.dialog.LoadingHelper
import modules.app.core.repository.ChangeCourseRepository
import kotlinx.coroutines.launch

class ChangeCourseViewModel : BaseViewModel() {

    val loadState = MutableLiveData<LoadState>()

    private val changeCourseRepository by lazy { ChangeCourseRepository() }

    fun changeCourse(token: String, data: ChangeCourseData) {
        viewModelScope.launch {
            try {
                val result = changeCourseRepository.changeCourse(token, data)
                LoadingHelper.dismiss()
                if (result.code == 0) {
                    loadState.value = LoadState.SUCCESS
                } else {
                    errorMessage.value = result.message
                    loadState.value = LoadState.FAIL
                }
            } catch (e: Exception) {
                // The dismiss call in the try block is skipped when changeCourse throws, so the
                // dialog is closed here as well.
                LoadingHelper.dismiss()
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
