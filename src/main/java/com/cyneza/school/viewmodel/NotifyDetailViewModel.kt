/*
 * Reads token and schoolId from the given BaseActivity, then fetches through NotifyRepository in
 * viewModelScope. Pages build up in records and a copy goes to details after each successful page;
 * the more flag picks the load-more variants of the empty and error states. Failures put the
 * reason in the base class's errorMessage, and an auth timeout also sets errorCode to 401.
 */
package com.cyneza.school.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cyneza.school.base.BaseActivity
import com.cyneza.school.base.BaseViewModel
import com.cyneza.school.base.LoadState
import com.cyneza.school.base.SingleLiveEvent
import com.cyneza.school.bean.NotifyDetailRecord
import com.cyneza.school.repository.NotifyRepository
import com.cyneza.school.util.ParamsMap
import kotlinx.coroutines.launch
import modules.app.core.dialog.LoadingHelper

/**
 * Loads one notification category's messages page by page for the screen that asks (its token and
 * school): refresh loads the page in params in place of the list, loadMore appends the next one.
 * With REQUEST_DIALOG the loading dialog shows until hideLoadingEvent, sent when each request ends.
 */
class NotifyDetailViewModel : BaseViewModel() {
    private val notifyRepository by lazy { NotifyRepository() }
    private val records = ArrayList<NotifyDetailRecord>()
    val hideLoadingEvent = SingleLiveEvent<Boolean>()
    val loadState = MutableLiveData<LoadState>()
    val details = MutableLiveData<List<NotifyDetailRecord>>()

    fun refresh(map: ParamsMap, provider: BaseActivity, requestType: Int = BaseActivity.REQUEST_PLAIN) {
        loadState.value = LoadState.LOADING
        load(map, provider, requestType, false)
    }

    fun loadMore(map: ParamsMap, provider: BaseActivity, requestType: Int = BaseActivity.REQUEST_PLAIN) {
        load(map, provider, requestType, true)
    }

    private fun load(map: ParamsMap, provider: BaseActivity, requestType: Int, more: Boolean) {
        // The dialog opens on the calling thread before the coroutine starts; nothing here
        // dismisses it, so the screen must close it when hideLoadingEvent fires.
        if (requestType == BaseActivity.REQUEST_DIALOG) LoadingHelper.show(provider)
        // Both are read once, outside the coroutine, so the request uses the values the activity
        // had when load was called.
        val token = provider.token
        val schoolId = provider.schoolId
        viewModelScope.launch {
            try {
                val result = notifyRepository.messages(map, token, schoolId)
                if (result.code == 0) {
                    // A null records list counts as an empty page, which then decides EMPTY or
                    // LOAD_MORE_EMPTY below.
                    val page = result.data.records ?: arrayListOf()
                    if (!more) records.clear()
                    records.addAll(page)
                    // A copy, so a list observers already hold is not changed by the next page.
                    details.value = ArrayList(records)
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
                errorMessage.value = if (isNetworkError(e) && isAuthTimeout(e)) {
                    errorCode.value = 401
                    "授权超时，请重新登陆"
                } else {
                    "网络异常，请稍后再试"
                }
                loadState.value = if (more) LoadState.LOAD_MORE_ERROR else LoadState.FAIL
            } finally {
                // Fires after success, failure and exception alike, and also for REQUEST_PLAIN,
                // where no dialog was shown.
                hideLoadingEvent.value = true
            }
        }
    }
}
