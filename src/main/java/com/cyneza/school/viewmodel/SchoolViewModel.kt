/*
 * Fetches the school list for a token through SchoolRepository; the LiveData fields are private
 * and handed out by accessor functions, with code() and errorMsg() giving the base class's
 * errorCode and errorMessage. loadState turns LOADING, then SUCCESS, EMPTY or FAIL.
 */
package com.cyneza.school.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cyneza.school.base.BaseViewModel
import com.cyneza.school.base.LoadState
import com.cyneza.school.bean.SchoolDataItem
import com.cyneza.school.repository.SchoolRepository
import kotlinx.coroutines.launch

/**
 * Loads the user's school/student entries.
 */
class SchoolViewModel : BaseViewModel() {
    private val schoolRepository by lazy { SchoolRepository() }
    private val schoolList = MutableLiveData<List<SchoolDataItem>>()
    private val loadState = MutableLiveData<LoadState>()

    fun code() = errorCode
    fun schoolList() = schoolList
    fun loadState() = loadState
    fun errorMsg() = errorMessage

    fun loadSchools(token: String) {
        loadState.value = LoadState.LOADING
        viewModelScope.launch {
            try {
                val result = schoolRepository.schools(token)
                if (result.code == 0) {
                    // The list is set before loadState, so an observer reacting to SUCCESS or
                    // EMPTY can already read it; an empty list with code 0 gives EMPTY, not FAIL.
                    schoolList.value = result.data
                    loadState.value = if (result.data.isEmpty()) LoadState.EMPTY else LoadState.SUCCESS
                } else {
                    errorMessage.value = result.message
                    loadState.value = LoadState.FAIL
                }
            } catch (e: Exception) {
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
