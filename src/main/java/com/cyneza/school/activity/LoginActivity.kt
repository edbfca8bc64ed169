/*
 * Runs an SMS-code login screen. Requesting a code goes through SmsViewModel, and a successful
 * send starts a 60-second countdown that keeps the request button disabled. Logging in sends the
 * mobile number, the code and the push registration id through LoginViewModel. The returned token
 * and user id are written to the "token" preferences file. LoginStateObserver and SmsStateObserver
 * react to load states by calling back into this activity's public members (binding,
 * startCountDown, stopCountDown, saveAgreement), so binding must be set in onCreate before any
 * listener or observer runs.
 */
package com.cyneza.school.activity

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.cyneza.school.R
import com.cyneza.school.base.BaseActivity
import com.cyneza.school.bean.LoginData
import com.cyneza.school.databinding.ActivityLoginBinding
import app.util.isMobileNumber
import app.util.showToast
import com.cyneza.school.util.ParamsMap
import com.cyneza.school.viewmodel.LoginViewModel
import com.cyneza.school.viewmodel.SmsViewModel
import cn.jpush.android.api.JPushInterface

/**
 * 登录
 * */
class LoginActivity : BaseActivity(), View.OnClickListener {

    /**
     * Both view models are created on first access and scoped to this activity through
     * ViewModelProvider, so they are kept across configuration changes.
     */
    val loginViewModel by lazy { ViewModelProvider(this)[LoginViewModel::class.java] }
    val smsViewModel by lazy { ViewModelProvider(this)[SmsViewModel::class.java] }
    lateinit var binding: ActivityLoginBinding
    /**
     * Stays null until the first successful code request; each startCountDown call replaces it, so
     * onDestroy and stopCountDown act only on the latest timer.
     */
    var countDownTimer: CountDownTimer? = null
    /**
     * Assigned only when loginResult emits; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var loginData: LoginData

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_login)
        initListeners()
    }

    fun initListeners() {
        //登录
        binding.rvLogin.setOnClickListener {
            val paramsMap = ParamsMap()
            // Unlike the code-request path, the number is not run through isMobileNumber here.
            paramsMap.put("mobile", binding.etMobile.text.toString())
            paramsMap.put("smsCode", binding.etSmsCode.text.toString())
            paramsMap.put("serverName", "giraffe_school_android")
            paramsMap.put("deviceId", JPushInterface.getRegistrationID(this))
            paramsMap.put("invalidStrategy", "lazy")
            login(paramsMap)
        }
        //获取验证码
        binding.rvBg.setOnClickListener {
            // Only a number accepted by isMobileNumber triggers a request; anything else shows the
            // mobile_error toast and sends nothing.
            when (isMobileNumber(binding.etMobile.text.toString())) {
                true -> {
                    val paramsMap = ParamsMap()
                    paramsMap.put("mobile", binding.etMobile.text.toString())
                    paramsMap.put("type", "login")
                    sendSms(paramsMap)
                }
                false -> {
                    showToast(this, resources.getString(R.string.mobile_error))
                }
            }
        }
        //类型选择
        binding.tvDebug.setOnClickListener(this)
        // Each option's icon and label both route to onClick, so tapping either one selects the
        // same type.
        binding.ivDebug.setOnClickListener(this)
        binding.tvRelease.setOnClickListener(this)
        binding.ivRelease.setOnClickListener(this)
    }

    /**
     * Both icons are reset so that, after selectType, at most one shows the checked drawable.
     */
    fun uncheckTypeIcons() {
        //未选中
        Glide.with(this).load(R.drawable.drawable_sex_uncheck).into(binding.ivDebug)
        Glide.with(this).load(R.drawable.drawable_sex_uncheck).into(binding.ivRelease)
    }

    /**
     * 登录
     *
     * @param paramsMap 登录参数
     * */
    fun login(paramsMap: ParamsMap) {
        // On each emission the token is stored with a "Bearer " prefix next to the user id; for
        // example, access_token "abc" is saved as "Bearer abc".
        loginViewModel.loginResult.observe(this, Observer {
            loginData = it
            val sharedPreferences = getSharedPreferences("token", MODE_PRIVATE)
            val editor = sharedPreferences.edit()
            editor.putString("access_token", "Bearer ${loginData.access_token}")
            editor.putInt("user_id", loginData.user_id)
            editor.apply()
            editor.apply()
        })
        // LoginStateObserver handles navigation: on SUCCESS it finishes this activity and opens
        // SchoolActivity.
        loginViewModel.loadState.observe(this, LoginStateObserver(loginViewModel, this))
        // The request starts only after both observers are attached, so its result is delivered to
        // them.
        loginViewModel.login(paramsMap)
    }

    /**
     * 保存同意协议状态
     * */
    fun saveAgreement() {
        // Called from LoginStateObserver on SUCCESS, and writes to the same "token" file as the
        // login data.
        val sharedPreferences = getSharedPreferences("token", MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putInt("agreement", 0)
        editor.apply()
        editor.apply()
    }

    /**
     * 发送验证码
     * */
    fun sendSms(paramsMap: ParamsMap) {
        smsViewModel.loadState.observe(
            this,
            SmsStateObserver(smsViewModel, this)
        )
        smsViewModel.sendSms(paramsMap)
    }

    /**
     * 选中点击的按钮
     *
     * @param clickType 点击事件类型
     * */
    fun selectType(clickType: Int) {
        uncheckTypeIcons()
        // Any value other than 0 or 1 returns after clearing both icons, without writing typeId.
        when (clickType) {
            0 -> {
                //选中
                Glide.with(this).load(R.drawable.drawable_sex_check).into(binding.ivDebug)
            }
            1 -> {
                //选中
                Glide.with(this).load(R.drawable.drawable_sex_check).into(binding.ivRelease)
            }
            else -> return
        }
        val sharedPreferences = getSharedPreferences("token", MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        // typeId is stored as the chosen index, 0 or 1, and overwrites the previous choice.
        editor.putInt("typeId", clickType)
        editor.apply()
        editor.apply()
    }

    /**
     * 开始倒计时
     * */
    fun startCountDown() {
        // The timer runs 60 000 ms in total and ticks every 1000 ms. The label shows send_again
        // followed by the whole seconds left; for example, 45 300 ms remaining shows "45s" because
        // of integer division.
        countDownTimer = object : CountDownTimer(60 * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                binding.rvBg.isEnabled = false
                binding.tvTime.text =
                    "${resources.getText(R.string.send_again)}${millisUntilFinished / 1000}s"
            }

            // Restores the idle state; stopCountDown also calls this directly after cancelling.
            override fun onFinish() {
                binding.rvBg.isEnabled = true
                binding.ivTint.visibility = View.INVISIBLE
                binding.tvTime.text = "${resources.getText(R.string.login_send_sms)}"
            }
        }
        countDownTimer!!.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops further ticks from writing to views after the activity is destroyed.
        countDownTimer?.cancel()
    }

    /**
     * 停止倒计时
     * */
    fun stopCountDown() {
        if (countDownTimer != null) {
            // The timer is cancelled, then onFinish puts the button, tint and label back into the
            // same idle state as a countdown that ran out.
            countDownTimer!!.cancel()
            countDownTimer!!.onFinish()
        }
    }

    /**
     * 根据点击的控件选择类型
     * */
    fun selectByView(view: View) {
        // Icon and text ids map to the same index (debug 0, release 1); any other id is ignored.
        when (view.id) {
            R.id.iv_debug -> selectType(0)
            R.id.iv_release -> selectType(1)
            R.id.tv_debug -> selectType(0)
            R.id.tv_release -> selectType(1)
        }
    }

    override fun onClick(v: View?) {
        // The !! operator throws if the click delivers a null view.
        selectByView(v!!)
    }
}
