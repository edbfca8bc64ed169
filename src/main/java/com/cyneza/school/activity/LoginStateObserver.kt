/*
 * Turns LoginViewModel load states into screen actions for LoginActivity. SUCCESS records the
 * agreement flag, opens SchoolActivity and finishes the login screen. FAIL shows the view model's
 * message as a toast, and every other state is ignored.
 */
package com.cyneza.school.activity

import android.content.Intent
import androidx.lifecycle.Observer
import com.cyneza.school.base.LoadState
import app.util.showToast
import com.cyneza.school.viewmodel.LoginViewModel

/**
 * 登录状态观察者
 * */
class LoginStateObserver(
    private val loginViewModel: LoginViewModel,
    private val activity: LoginActivity
) : Observer<LoadState> {
    override fun onChanged(t: LoadState?) {
        when (t) {
            LoadState.SUCCESS -> {
                activity.saveAgreement()
                val intent = Intent(activity, SchoolActivity::class.java)
                activity.startActivity(intent)
                // Finishing removes the login screen from the back stack, so pressing back in
                // SchoolActivity does not return to it.
                activity.finish()
            }
            LoadState.FAIL -> {
                showToast(activity, "${loginViewModel.message.value}")
            }
            else -> {
            }
        }
    }
}
