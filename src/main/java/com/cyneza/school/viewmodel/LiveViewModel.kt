/*
 * Loads a course's live lessons into records and loadState, and keeps one timer that fires
 * refreshSignal at the next start or end time after a load. fetchRecords saves its arguments as
 * lastRequest before asking, so refreshRecords can repeat the latest call, even one that failed.
 * Only a successful load reschedules the timer, which runs in viewModelScope and ends with it.
 */
package com.cyneza.school.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cyneza.school.base.BaseViewModel
import com.cyneza.school.base.LoadState
import com.cyneza.school.bean.LiveRecord
import com.cyneza.school.repository.LiveRepository
import com.cyneza.school.util.ParamsMap
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The live lessons of a course. A lesson's status follows the clock, so refreshSignal fires when
 * the next lesson starts or ends, and refreshRecords() asks again with the last request.
 */
class LiveViewModel : BaseViewModel() {
    private val liveRepository by lazy { LiveRepository() }
    val records = MutableLiveData<List<LiveRecord>>()
    val loadState = MutableLiveData<LoadState>()
    val refreshSignal = MutableLiveData<Unit>()
    private var lastRequest: Triple<ParamsMap, String, Int>? = null
    private var nextChange: Job? = null

    fun fetchRecords(params: ParamsMap, token: String, schoolId: Int) {
        // The Triple holds the caller's params map itself, so a refresh sends whatever that map
        // holds at that moment.
        lastRequest = Triple(params, token, schoolId)
        loadState.value = LoadState.LOADING
        viewModelScope.launch {
            try {
                val result = liveRepository.records(params, token, schoolId)
                if (result.code != 0) {
                    errorMessage.value = result.message
                    loadState.value = LoadState.FAIL
                    return@launch
                }
                val list = result.data.records.orEmpty()
                records.value = list
                loadState.value = if (list.isEmpty()) LoadState.EMPTY else LoadState.SUCCESS
                signalNextChange(list)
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

    fun refreshRecords() {
        lastRequest?.let { (params, token, schoolId) -> fetchRecords(params, token, schoolId) }
    }

    private fun signalNextChange(list: List<LiveRecord>) {
        // The earlier timer is cancelled first, so at most one is pending. If no time lies ahead,
        // the method returns with none pending.
        nextChange?.cancel()
        val now = System.currentTimeMillis()
        // Times are compared with System.currentTimeMillis. For example, with now at 1000 and
        // lessons at 500–2000 and 3000–4000, the times after now are 2000, 3000 and 4000, so the
        // timer waits 1000 ms.
        val next = list.flatMap { listOf(it.startTime, it.endTime) }.filter { it > now }.minOrNull() ?: return
        nextChange = viewModelScope.launch {
            delay(next - now)
            refreshSignal.value = Unit
        }
    }
}
