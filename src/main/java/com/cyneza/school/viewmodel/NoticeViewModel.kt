package com.cyneza.school.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cyneza.school.base.BaseViewModel
import com.cyneza.school.bean.NoticeRecord
import com.cyneza.school.repository.NoticeRepository
import com.cyneza.school.util.ParamsMap
import kotlinx.coroutines.launch

/**
 * The school's notices (the first page, as the home tab's ticker shows them).
 */
class NoticeViewModel : BaseViewModel() {
    private val noticeRepository by lazy { NoticeRepository() }
    val notices = MutableLiveData<List<NoticeRecord>>()

    fun refresh(params: ParamsMap, token: String, schoolId: Int) {
        viewModelScope.launch {
            try {
                val result = noticeRepository.notices(params, token, schoolId)
                if (result.code == 0) notices.value = result.data.records.orEmpty() else errorMessage.value = result.message
            } catch (e: Exception) {
                if (isAuthTimeout(e)) errorCode.value = 401
                errorMessage.value = "网络异常，请稍后再试"
            }
        }
    }
}
