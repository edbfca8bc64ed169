/*
 * Fetches a school's course detail records through ScheduleRepository in viewModelScope and
 * publishes them with loadState. The state is LOADING at call time, then EMPTY, SUCCESS or FAIL.
 * On code 0 the records are posted even when null or empty, and the state marks that case. An
 * exception sets errorMessage, plus errorCode 401 when it is classified as an auth timeout.
 */
package com.cyneza.school.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cyneza.school.base.BaseViewModel
import com.cyneza.school.base.LoadState
import com.cyneza.school.bean.CourseDetailRecord
import com.cyneza.school.util.ParamsMap
import com.cyneza.school.repository.ScheduleRepository
import kotlinx.coroutines.launch

class CourseDetailViewModel : BaseViewModel() {

    private val courseRepository by lazy { ScheduleRepository() }

    val loadState = MutableLiveData<LoadState>()
    val courseDetails = MutableLiveData<List<CourseDetailRecord>>()

    fun loadCourseDetail(paramsMap: ParamsMap, token: String, schoolId: Int) {
        loadState.value = LoadState.LOADING

        viewModelScope.launch {
            try {
                val result = courseRepository.fetchCourseDetail(paramsMap, token, schoolId)
                if (result.code == 0) {
                    courseDetails.value = result.data.records
                    // A null or zero-length records list gives EMPTY, and one or more records
                    // gives SUCCESS.
                    if (result.data.records.isNullOrEmpty()) {
                        loadState.value = LoadState.EMPTY
                    } else {
                        loadState.value = LoadState.SUCCESS
                    }
                } else {
                    // A non-zero code leaves courseDetails holding its previous value.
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
