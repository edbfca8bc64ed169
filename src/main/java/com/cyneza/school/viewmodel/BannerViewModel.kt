/*
 * Loads a school's banners through BannerRepository in viewModelScope and reports the outcome as
 * LiveData. loadState becomes LOADING first, then SUCCESS with banners filled when the result code
 * is 0, or FAIL for any other code. A thrown exception sets errorMessage, plus errorCode 401 when
 * BaseViewModel's checks classify it as an auth timeout.
 */
package com.cyneza.school.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cyneza.school.base.BaseViewModel
import com.cyneza.school.base.LoadState
import com.cyneza.school.bean.BannerDataItem
import com.cyneza.school.util.ParamsMap
import modules.app.core.repository.BannerRepository
import kotlinx.coroutines.launch

class BannerViewModel : BaseViewModel() {

    private val bannerRepository by lazy { BannerRepository() }

    val loadState = MutableLiveData<LoadState>()
    val banners = MutableLiveData<List<BannerDataItem>>()

    fun loadBanners(paramsMap: ParamsMap, token: String, schoolId: Int) {
        // This is set before the coroutine starts, so observers see LOADING before any request
        // result.
        loadState.value = LoadState.LOADING

        viewModelScope.launch {
            try {
                val result = bannerRepository.fetchBanners(paramsMap, token, schoolId)
                if (result.code == 0) {
                    banners.value = result.data
                    loadState.value = LoadState.SUCCESS
                } else {
                    loadState.value = LoadState.FAIL
                }
            } catch (e: Exception) {
                // errorCode is assigned inside the branch, so it receives 401 before errorMessage
                // gets the text.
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
