/*
 * Turns SmsViewModel load states into changes on LoginActivity's code-request controls. SUCCESS
 * shows the tint view and starts the countdown. FAIL shows the message as a toast, hides the tint
 * and ends any running countdown, and other states are ignored.
 */
package com.cyneza.school.activity

import android.view.View
import androidx.lifecycle.Observer
import com.cyneza.school.base.LoadState
import app.util.showToast
import com.cyneza.school.viewmodel.SmsViewModel

/**
 * 获取短信验证码状态观察者
 * */
class SmsStateObserver(
    private val smsViewModel: SmsViewModel,
    private val activity: LoginActivity
) : Observer<LoadState> {
    override fun onChanged(t: LoadState?) {
        when (t) {
            LoadState.SUCCESS -> {
                activity.binding.ivTint.visibility = View.VISIBLE
                // Each successful send starts a fresh 60-second timer.
                activity.startCountDown()
            }
            LoadState.FAIL -> {
                showToast(activity, "${smsViewModel.message.value}")
                // stopCountDown does nothing when no timer exists yet, for example when the first
                // request fails.
                activity.binding.ivTint.visibility = View.INVISIBLE
                //停止倒计时
                activity.stopCountDown()
            }
            else -> {
            }
        }
    }
}
