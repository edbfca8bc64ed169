/*
 * Fetches a school's notification types through the repository on viewModelScope and publishes
 * both the list and a load state. Each call sets LOADING at once, and the coroutine then writes
 * notifyTypes before EMPTY or SUCCESS, so the list is already set when the final state arrives. A
 * non-zero reply code gives FAIL without a message. Only a thrown exception writes errorMessage,
 * and an auth timeout also sets errorCode.
 */
package com.cyneza.school.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cyneza.school.base.BaseViewModel
import com.cyneza.school.base.LoadState
import com.cyneza.school.bean.NotifyTypeItem
import com.cyneza.school.repository.NotifyRepository
import com.cyneza.school.util.ParamsMap
import kotlinx.coroutines.launch

/**
 * Loads the notification type list for one school and reports progress through loadState; failures
 * also set errorMessage from the base class.
 */
class NotifyListViewModel : BaseViewModel() {
    private val notifyRepository by lazy { NotifyRepository() }
    val loadState = MutableLiveData<LoadState>()

    val notifyTypes = MutableLiveData<List<NotifyTypeItem>>()

    /**
     * Each call launches its own coroutine, so overlapping calls can both write results, and the
     * reply that arrives last wins.
     */
    fun loadTypeList(map: ParamsMap, token: String, schoolId: Int) {
        loadState.value = LoadState.LOADING
        viewModelScope.launch {
            try {
                val data = notifyRepository.typeList(map, token, schoolId)
                if (data.code == 0) {
                    notifyTypes.value = data.data
                    if (data.data.isEmpty()) {
                        loadState.value = LoadState.EMPTY
                    } else {
                        loadState.value = LoadState.SUCCESS
                    }
                } else {
                    loadState.value = LoadState.FAIL
                }
            } catch (e: Exception) {
                // The plain network branch and the non-network branch give the same
                // try-again-later text. Only an auth timeout switches to the log-in-again text and
                // sets errorCode to 401.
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
