/*
 * Shows the result of a sign-in request for the stored student. initViews puts the switch layout
 * into its loading state. observeData then attaches observers and sends signIn with the token,
 * student id and school id. The result's signCode chooses between the content view with the
 * success text and course periods, the error view, or the empty view with failure or sign-out
 * texts. Request failures only raise a toast.
 */
package com.cyneza.school.activity

import android.os.Bundle
import android.widget.TextView
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyneza.school.R
import com.cyneza.school.adapter.SignInCourseAdapter
import com.cyneza.school.base.BaseActivity
import com.cyneza.school.base.LoadState
import com.cyneza.school.bean.SignInBean
import com.cyneza.school.databinding.ActivitySignInBinding
import com.cyneza.school.viewmodel.SignInViewModel
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class SignInActivity : BaseActivity() {

    private lateinit var binding: ActivitySignInBinding
    /**
     * ViewModelProvider scopes the instance to this activity, so the same one is returned across
     * configuration changes.
     */
    private val signInViewModel by lazy {
        ViewModelProvider(this)
            .get(SignInViewModel::class.java)
    }

    private val courseAdapter by lazy { SignInCourseAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sign_in)
        // initViews must run first so the loading state is shown before observeData sends the
        // request.
        initViews()
        observeData()
        initListener()
    }

    private fun initListener() {

    }

    private fun initViews() {
        binding.apply {
            layoutToolbar.apply {
                this@SignInActivity.setupToolbar(toolbar, getString(R.string.str_griaffe_school))
            }
            switchLayout.apply {
                // The list sits inside the switch layout's content view, so it is looked up there
                // instead of through the binding.
                this.contentView.findViewById<RecyclerView>(R.id.rv_course)
                    .apply {
                        layoutManager = LinearLayoutManager(
                            this@SignInActivity
                        )
                        adapter = courseAdapter
                    }
                this@SignInActivity.findViewById<SmartRefreshLayout>(
                    R.id.mRefreshLayout
                ).apply {
                    // Pure scroll mode with refresh and load-more off makes the layout only bounce
                    // on drag.
                    setEnableOverScrollDrag(true)
                    setEnablePureScrollMode(true)
                    setEnableRefresh(false)
                    setEnableLoadMore(false)
                }
                showLoading()
            }
        }
    }

    private fun observeData() {
        signInViewModel.run {
            signInResult().observe(this@SignInActivity, object : Observer<SignInBean> {
                override fun onChanged(t: SignInBean?) {
                    // 根据签到状态码切换显示
                    when (t!!.signCode) {
                        10 -> {
                            binding.switchLayout.showContent()
                            binding.switchLayout.contentView.findViewById<TextView>(
                                R.id.tv_sign_in_succ_tips
                            ).text =
                                String.format(getString(R.string.str_sign_in_succ_tips), getStudentName())
                            // Course periods are loaded only for code 10; the other branches leave
                            // the adapter untouched.
                            courseAdapter.setList(t.periodList)
                        }
                        20 -> {
                            binding.switchLayout.showError()
                        }
                        11, 12, 13 -> {
                            binding.switchLayout.showEmpty()
                            binding.switchLayout.emptyView.findViewById<TextView>(
                                R.id.tv_sign_in_fail_tips
                            ).text =
                                String.format(getString(R.string.str_sign_in_fail_tips), getStudentName())
                        }
                        14 -> {
                            binding.switchLayout.showEmpty()
                            binding.switchLayout.emptyView.findViewById<TextView>(
                                R.id.tv_sign_title
                            ).text =
                                String.format(getString(R.string.str_sign_out_fail), getStudentName())
                            binding.switchLayout.emptyView.findViewById<TextView>(
                                R.id.tv_sign_in_fail_tips
                            ).text = String.format(getString(R.string.str_sign_out_fail_tips), getStudentName())
                        }

                    }
                }
            })
            loadState().observe(this@SignInActivity, object : Observer<LoadState> {
                override fun onChanged(t: LoadState?) {
                    when (t) {
                        // FAIL only toasts. The switch layout keeps its current state, such as the
                        // loading view set in initViews.
                        LoadState.FAIL -> Toast.makeText(
                            this@SignInActivity,
                            errorMsg().value,
                            Toast.LENGTH_SHORT
                        ).show()
                        else -> {}
                    }
                }

            })
            // Sent once per onCreate, after both observers are registered.
            signIn(getToken(), getStudentId(), getSchoolId())
        }
    }
}
