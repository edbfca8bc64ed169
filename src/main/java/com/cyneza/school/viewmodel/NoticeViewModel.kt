/*
 * refresh sets LOADING and loadMore does not; both then run load, whose more flag decides whether
 * records is cleared first and which empty and error states apply. records holds every page since
 * the last successful refresh, and notices gets a copy after each successful page.
 */
package com.cyneza.school.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cyneza.school.base.BaseViewModel
import com.cyneza.school.base.LoadState
import com.cyneza.school.bean.NoticeRecord
import com.cyneza.school.repository.NoticeRepository
import com.cyneza.school.util.ParamsMap
import kotlinx.coroutines.launch

/**
 * Loads the school's notices page by page: refresh loads the page in params in place of the list,
 * loadMore appends the next one (LOAD_MORE_EMPTY when it has none, LOAD_MORE_ERROR when it fails).
 */
class NoticeViewModel : BaseViewModel() {
    private val noticeRepository by lazy { NoticeRepository() }
    private val records = ArrayList<NoticeRecord>()
    val loadState = MutableLiveData<LoadState>()
    val notices = MutableLiveData<List<NoticeRecord>>()

    fun refresh(map: ParamsMap, token: String, schoolId: Int) {
        loadState.value = LoadState.LOADING
        load(map, token, schoolId, false)
    }

    fun loadMore(map: ParamsMap, token: String, schoolId: Int) {
        load(map, token, schoolId, true)
    }

    private fun load(map: ParamsMap, token: String, schoolId: Int, more: Boolean) {
        viewModelScope.launch {
            try {
                val result = noticeRepository.notices(map, token, schoolId)
                if (result.code == 0) {
                    val page = result.data.records ?: arrayListOf()
                    if (!more) records.clear()
                    records.addAll(page)
                    // A copy, so a list already handed to observers does not change under them
                    // when later pages arrive.
                    notices.value = ArrayList(records)
                    // Example: a loadMore with 0 records after two pages keeps both and reports
                    // LOAD_MORE_EMPTY; a refresh with 0 clears the list and reports EMPTY.
                    loadState.value = when {
                        page.isNotEmpty() -> LoadState.SUCCESS
                        more -> LoadState.LOAD_MORE_EMPTY
                        else -> LoadState.EMPTY
                    }
                } else {
                    errorMessage.value = result.message
                    loadState.value = if (more) LoadState.LOAD_MORE_ERROR else LoadState.FAIL
                }
            } catch (e: Exception) {
                // Only an exception that both checks accept sets errorCode to 401 and asks to log
                // in again; any other gets the network error text.
                errorMessage.value = if (isNetworkError(e) && isAuthTimeout(e)) {
                    errorCode.value = 401
                    "授权超时，请重新登陆"
                } else {
                    "网络异常，请稍后再试"
                }
                loadState.value = if (more) LoadState.LOAD_MORE_ERROR else LoadState.FAIL
            }
        }
    }
}
