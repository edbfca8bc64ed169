/*
 * Fetches a school's resource list on viewModelScope and reports the outcome through loadState.
 * Unlike the notification and schedule loaders, it has no EMPTY case: any reply with code 0 ends
 * in SUCCESS, even with an empty list. Exceptions become a user message in errorMessage, and an
 * auth timeout also sets errorCode to 401.
 */
package com.cyneza.school.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cyneza.school.base.BaseViewModel
import com.cyneza.school.base.LoadState
import com.cyneza.school.base.SingleLiveEvent
import com.cyneza.school.bean.ResourceDataItem
import com.cyneza.school.repository.ResourceRepository
import com.cyneza.school.util.ParamsMap
import kotlinx.coroutines.launch

class ResourceViewModel : BaseViewModel() {
    private val resourceRepository by lazy { ResourceRepository() }
    val loadState = MutableLiveData<LoadState>()
    val resources = SingleLiveEvent<List<ResourceDataItem>>()
    fun loadResources(params: ParamsMap, token: String, schoolId: Int) {
        loadState.value = LoadState.LOADING
        viewModelScope.launch {
            try {
                val data = resourceRepository.resource(params, token, schoolId)
                if (data.code == 0) {
                    // The resources are set before loadState, so list observers are updated before
                    // SUCCESS is posted.
                    resources.value = data.data
                    loadState.value = LoadState.SUCCESS
                } else {
                    // A non-zero code sets only FAIL. The earlier resources value is left alone,
                    // and errorMessage is not written.
                    loadState.value = LoadState.FAIL
                }
            } catch (e: Exception) {
                // Both the non-network and the ordinary network failures share one message. Only
                // an auth timeout changes the text and sets errorCode to 401.
                errorMessage.value = if (isNetworkError(e)) {
                    if (isAuthTimeout(e)) {
                        "授权超时，请重新登陆".also {
                            errorCode.value = 401
                        }
                    } else {
                        "网络异常，请稍后再试"
                    }
                } else {
                    "网络异常，请稍后再试"
                }
                loadState.value = LoadState.FAIL
            }
        }
    }
}
