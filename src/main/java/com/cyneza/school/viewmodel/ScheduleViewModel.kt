/*
 * Pages through a school's course schedule records, either replacing the list with a first page or
 * appending the next page to it. Callers use loadFirstPage or loadMore. Each of these sets a
 * loading state and the append flag, then calls loadSchedule. loadSchedule runs the request on
 * viewModelScope and picks success, empty or failure states that tell a first load apart from an
 * append.
 */
package com.cyneza.school.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cyneza.school.base.BaseViewModel
import com.cyneza.school.base.LoadState
import com.cyneza.school.base.SingleLiveEvent
import com.cyneza.school.bean.ScheduleRecord
import com.cyneza.school.repository.ScheduleRepository
import com.cyneza.school.util.ParamsMap
import kotlinx.coroutines.launch

class ScheduleViewModel : BaseViewModel() {
    // true while the next page is appended to the current list
    private var loadingMore = false
    private val courseRepository by lazy { ScheduleRepository() }
    val loadState = SingleLiveEvent<LoadState>()
    val schedules = MutableLiveData<List<ScheduleRecord>>()
    val scheduleParams = ParamsMap()

    fun loadSchedule(params: ParamsMap, token: String, schoolId: Int) {
        // Read when the call is made, so a reply that comes back after a newer call still appends
        // or replaces as its own call asked.
        val loadingMore = this.loadingMore
        viewModelScope.launch {
            try {
                val data = courseRepository.courseSchedule(params, token, schoolId)
                // The current list is reused in place when appending, and a fresh list is used
                // while schedules is still null. For example, 20 shown records plus a page of 10
                // give the same list object holding 30, which is then set back.
                val tempArr = (schedules.value ?: mutableListOf()) as MutableList<ScheduleRecord>
                if (data.code == 0) {
                    // loadingMore decides append versus replace; loadFirstPage or loadMore set it
                    // before this call.
                    if (loadingMore) {
                        tempArr.addAll(data.data.records.orEmpty())
                        schedules.value = tempArr
                    } else {
                        // A first page replaces the list outright. If records is null, schedules
                        // becomes null.
                        schedules.value = data.data.records
                    }
                    if (data.data.records.isNullOrEmpty()) {
                        // An empty page while appending gives LOAD_MORE_EMPTY, and the list
                        // already built is kept. An empty first page gives EMPTY.
                        loadState.value = if (loadingMore) LoadState.LOAD_MORE_EMPTY else LoadState.EMPTY
                    } else {
                        loadState.value = LoadState.SUCCESS
                    }
                } else {
                    // Server-reported errors pass the server message through, except messages
                    // containing DB error, which get a fixed contact-the-administrator text. Here
                    // the state is FAIL even during load more.
                    errorMessage.value = if (data.message.contains("DB error")) {
                        "DB ERROR，请联系管理员"
                    } else {
                        data.message
                    }
                    loadState.value = LoadState.FAIL
                }
            } catch (e: Exception) {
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

                // Only thrown exceptions tell a failed append (LOAD_MORE_ERROR) apart from a
                // failed first load (FAIL).
                loadState.value = if (loadingMore) LoadState.LOAD_MORE_ERROR else LoadState.FAIL
            }
        }
    }

    /**
     * The flag is assigned before loadSchedule runs, because loadSchedule copies it at the call.
     */
    fun loadFirstPage(params: ParamsMap, token: String, schoolId: Int) {
        loadState.value = LoadState.LOADING
        loadingMore = false
        loadSchedule(params, token, schoolId)
    }

    /**
     * This follows the same order as loadFirstPage but turns on append mode. The params are
     * forwarded unchanged.
     */
    fun loadMore(params: ParamsMap, token: String, schoolId: Int) {
        loadState.value = LoadState.LOAD_MORE_LOADING
        loadingMore = true
        loadSchedule(params, token, schoolId)
    }
}
