/*
 * Loads the student's courses page by page and publishes the list and a LoadState for the screen
 * to observe. Both fetch methods go through load, which marks the loading state, copies the params
 * and asks the repository in viewModelScope. A non-zero server code or a thrown exception leaves
 * the list as it was.
 */
package com.cyneza.school.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cyneza.school.base.BaseViewModel
import com.cyneza.school.base.LoadState
import com.cyneza.school.bean.CourseRecord
import com.cyneza.school.repository.CourseRepository
import com.cyneza.school.util.ParamsMap
import kotlinx.coroutines.launch

/**
 * The student's courses: the first page (fetchCourses) replaces the list, each further page
 * (fetchMoreCourses) is added to it. An empty page ends as EMPTY, a failure as FAIL.
 */
class CourseViewModel : BaseViewModel() {
    private val courseRepository by lazy { CourseRepository() }
    private val courseRecords = MutableLiveData<List<CourseRecord>>()
    private val loadState = MutableLiveData<LoadState>()

    fun getCourseRecords(): LiveData<List<CourseRecord>> = courseRecords

    fun getLoadState(): LiveData<LoadState> = loadState

    fun fetchCourses(params: ParamsMap, token: String, schoolId: Int) = load(params, token, schoolId, false)

    fun fetchMoreCourses(params: ParamsMap, token: String, schoolId: Int) = load(params, token, schoolId, true)

    private fun load(params: ParamsMap, token: String, schoolId: Int, more: Boolean) {
        loadState.value = if (more) LoadState.LOAD_MORE_LOADING else LoadState.LOADING
        // The params map is reused by the screen, so the page asked for is read now.
        val request = ParamsMap().apply { putAll(params) }
        viewModelScope.launch {
            try {
                val result = courseRepository.courses(request, token, schoolId)
                if (result.code != 0) {
                    errorMessage.value = result.message
                    loadState.value = LoadState.FAIL
                    return@launch
                }
                // A null records field counts as an empty page. For example, page 1 with 10 items
                // shows 10 and page 2 with 5 items shows 15. An empty page 3 keeps the 15 and sets
                // EMPTY, while an empty first page clears the list.
                val page = result.data.records.orEmpty()
                if (page.isEmpty()) {
                    if (!more) courseRecords.value = page
                    loadState.value = LoadState.EMPTY
                } else {
                    courseRecords.value = if (more) courseRecords.value.orEmpty() + page else page
                    loadState.value = LoadState.SUCCESS
                }
            } catch (e: Exception) {
                // The 401 code is set only when the base class's checks call the exception both a
                // network error and an auth timeout, and then the message asks the user to log in
                // again. Every other exception gets the generic network message.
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
