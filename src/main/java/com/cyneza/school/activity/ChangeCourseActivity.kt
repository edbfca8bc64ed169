/*
 * Takes a redemption code from the user and submits it, together with the student and school IDs,
 * through ChangeCourseViewModel. The first tap registers a LoadStateObserver and then starts the
 * request; later taps only repeat the request and reuse that observer. The observer reacts to
 * loadState: on success it hides the tip and opens a result dialog. On failure it toasts the error
 * message, or reveals the tip if there is no message. changeCourseData is built once in onCreate,
 * and each tap overwrites its courseCode.
 */
package com.cyneza.school.activity

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.cyneza.school.R
import com.cyneza.school.base.BaseActivity
import com.cyneza.school.base.LoadState
import com.cyneza.school.bean.ChangeCourseData
import com.cyneza.school.databinding.ActivityChangeCourseBinding
import com.cyneza.school.viewmodel.ChangeCourseViewModel
import core.shared.app.constant.ResultType
import com.cyneza.school.dialog.ChangeCourseSuccDialog as ResultDialog
import app.util.showToast
import modules.app.core.dialog.LoadingHelper

/**
　　* @Description:课程兑换页面
　　*/

class ChangeCourseActivity :BaseActivity(){
    //binding对象
    private lateinit var binding: ActivityChangeCourseBinding
    private val changeCourseViewModel: ChangeCourseViewModel by lazy {
        ViewModelProvider(this).get(ChangeCourseViewModel::class.java)
    }
    private lateinit var changeCourseData:ChangeCourseData
    /**
     * 1 means no observer is registered yet; after the first valid submit it becomes 2 and stays
     * at 2.
     */
    private var step = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_change_course)
        initToolbarAndData()
        initListener()
    }

    private fun initToolbarAndData() {
        //初始化Toolbar
        setupToolbar(binding.layoutHead.toolbar, getString(R.string.str_change_course))
        changeCourseData = ChangeCourseData(getStudentId(), getSchoolId())
    }

    /**
     * 初始化各种事件监听
     */
    private fun initListener() {
        binding.tvImmediatelyChange.setOnClickListener {
            val courseCode = binding.etCourseCode.text.toString().trim()
            // Whitespace-only input such as "  " trims to "" and returns here, before the loading
            // indicator is shown or any request is sent.
            if (courseCode.isEmpty()) {
                showToast(this, "请正确填写兑换码")
                return@setOnClickListener
            }
            LoadingHelper.show(this)
            changeCourseData.courseCode = courseCode
            // Example: on the first tap step is 1, so it becomes 2 and observeAndLoad registers
            // the observer. On the second tap the else branch calls changeCourse directly, so this
            // path attaches only one observer.
            if (step == 1) {
                step++
                observeAndLoad(changeCourseData)
            }else{
                changeCourseViewModel.changeCourse(getToken(), changeCourseData)
            }
        }
    }

    /**
     * A nested class rather than an inner one, so it takes the activity explicitly to reach its
     * binding and fragment manager.
     */
    class LoadStateObserver(
        private val viewModel: ChangeCourseViewModel,
        private val activity: ChangeCourseActivity
    ) : Observer<LoadState> {
        override fun onChanged(t: LoadState) {
            // Reads the current loadState value instead of the argument t; states other than
            // SUCCESS and FAIL fall into the empty branch.
            viewModel.loadState.value?.apply {
                when (this) {
                    LoadState.SUCCESS -> {
                        with(activity.binding) {
                            tvTips.visibility = View.GONE
                        }
                        ResultDialog().run {
                            setData(ResultType.CHANGE_COURSE)
                            show(this@LoadStateObserver.activity.supportFragmentManager)
                        }
                    }
                    LoadState.FAIL -> {
                        // A null or empty errorMessage falls back to the inline tip. Otherwise the
                        // message is toasted and the tip keeps its current visibility.
                        if (viewModel.errorMessage.value.isNullOrEmpty()) {
                            activity.binding.tvTips.visibility = View.VISIBLE
                        } else
                            Toast.makeText(activity, viewModel.errorMessage.value, Toast.LENGTH_SHORT).show()
                    }else ->{

                    }
                }
            }
        }

    }

    /**
     * Each call adds another observer tied to this activity's lifecycle, so the step check in the
     * click listener is what keeps the handler from running twice per change.
     */
    fun observeAndLoad(data: ChangeCourseData) {
        changeCourseViewModel.run {
            /**注册观察者，观察loadState*/
            loadState.observe(
                this@ChangeCourseActivity,
                LoadStateObserver(this, this@ChangeCourseActivity)
            )
            /**
             * 请求数据
             */
            changeCourse(getToken(),data)
        }
    }
}
