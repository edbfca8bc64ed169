package com.cyneza.school.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.cyneza.school.repository.HttpException
import java.io.IOException

/**
 * Error reporting shared by the view models: the message to show and the code (401 when the
 * token has timed out, which the screens answer with onCodeChanged()).
 */
open class BaseViewModel : ViewModel() {
    /**
     * LiveData keeps only the newest value, so an observer sees the latest message, not each one.
     */
    val errorMessage = MutableLiveData<String>()
    /**
     * Screens answer 401 with onCodeChanged().
     */
    val errorCode = MutableLiveData<Int>()

    /** A failure of the connection or of the HTTP exchange, as opposed to a bug. */
    fun isNetworkError(e: Exception) = e is IOException

    /** The server refused the token. */
    fun isAuthTimeout(e: Exception) = e is HttpException && e.code == 401
}
