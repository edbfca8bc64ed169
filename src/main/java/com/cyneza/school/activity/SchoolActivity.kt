/*
 * Lists schools from a view model and lets the user pick one. onCreate binds the layout, sets the
 * header and status bar, configures the list, and then registers observers. The last step of that
 * is the load call, so results always find an observer. Load-state changes switch between loading,
 * list and empty views, and the empty view also shows errors and reloads on tap. Picking an item
 * writes its ids and name into the "token" preferences, opens GiraffeSchoolActivity and finishes
 * this screen.
 */
package com.cyneza.school.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.core.listener.SchoolInterface
import app.util.showToast
import com.cyneza.school.GiraffeSchoolActivity
import com.cyneza.school.R
import com.cyneza.school.adapter.SchoolAdapter
import com.cyneza.school.base.BaseActivity
import com.cyneza.school.base.LoadState
import com.cyneza.school.bean.SchoolDataItem
import com.cyneza.school.databinding.ActivitySchoolBinding
import com.cyneza.school.viewmodel.SchoolViewModel

class SchoolActivity : BaseActivity() {

    private lateinit var binding: ActivitySchoolBinding
    /**
     * Built directly rather than through ViewModelProvider, so each activity instance creates its
     * own view model and LiveData on first use in observeData.
     */
    private val schoolViewModel by lazy { SchoolViewModel() }
    private val mAdapter by lazy { SchoolAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_school)
        // init and initView need the binding assigned just above. observeData runs last because it
        // ends by starting the load.
        init()
        initView()
        observeData()
    }

    /**
     * Held in a field so the same listener is handed to the adapter on every list emission.
     */
    private val itemListener = object : SchoolInterface {
        override fun onItemClick(schoolDataItem: SchoolDataItem) {
            saveStudent(schoolDataItem)
            val intent = Intent(this@SchoolActivity, GiraffeSchoolActivity::class.java)
            startActivity(intent)
            // Finishing removes the picker from the back stack, so going back from
            // GiraffeSchoolActivity does not return here.
            finish()
        }
    }

    /**
     * 学生信息保存
     */
    private fun saveStudent(item: SchoolDataItem) {
        val preferences = this.getSharedPreferences(
            "token", Context.MODE_PRIVATE
        )
        val editor = preferences.edit()
        item.apply {
            editor.putInt("schoolId", schoolId)
            editor.putInt("studentId", id)
            // Stores name when englishName is null, otherwise englishName.
            editor.putString("studentName", englishName ?: name)
        }
        editor.apply()
        editor.apply()
    }

    /**
     * 隐藏各个View
     */
    private fun hideLoadingViews() {
        binding.apply {
            mRefreshLayout.visibility = View.INVISIBLE
            viewLoading.visibility = View.INVISIBLE
            viewEmpty.visibility = View.INVISIBLE
        }
    }

    /**
     *  数据处理
     */
    private fun observeData() {
        schoolViewModel.apply {
            code().observe(this@SchoolActivity, object : Observer<Int> {
                override fun onChanged(t: Int?) {
                    // The emitted code is ignored; only the change itself triggers onCodeChanged.
                    onCodeChanged()
                }
            })
            schoolList().observe(this@SchoolActivity, object : Observer<List<SchoolDataItem>> {
                override fun onChanged(t: List<SchoolDataItem>?) {
                    // Throws if the list is ever posted as null. The stored school id is passed
                    // along with the data to the adapter.
                    mAdapter.setData(t!!, getSchoolId())
                    mAdapter.setSchoolInterface(itemListener)
                }
            })
            loadState().observe(this@SchoolActivity, object : Observer<LoadState> {
                override fun onChanged(t: LoadState?) {
                    // Every state first hides all three views and then shows at most one, so they
                    // never overlap. A null or unmatched state leaves all three hidden.
                    hideLoadingViews()
                    when (t) {
                        LoadState.LOADING -> {
                            binding.viewLoading.visibility = View.VISIBLE
                        }
                        LoadState.SUCCESS -> {
                            binding.mRefreshLayout.visibility = View.VISIBLE
                        }
                        LoadState.FAIL -> {
                            hideLoading()
                            showToast(
                                this@SchoolActivity,
                                "${errorMsg().value}"
                            )
                            val textView =
                                binding.viewEmpty.findViewById<TextView>(R.id.tv_empty)
                            textView.text = "${errorMsg().value}"
                            // The error text reuses the empty view, so its click listener from
                            // initView offers a reload after a failure too.
                            binding.viewEmpty.visibility = View.VISIBLE
                        }
                        LoadState.EMPTY -> {
                            hideLoading()
                            val textView =
                                binding.viewEmpty.findViewById<TextView>(R.id.tv_empty)
                            textView.text = resources.getString(R.string.school_empty)
                            binding.viewEmpty.visibility = View.VISIBLE
                        }
                        else -> {}
                    }
                }
            })
            // Runs after all three observers are attached.
            loadSchools(getToken())
        }
    }

    private fun init() {
        binding.headBackLayout.tvHead.text = resources.getString(R.string.school)
        fillStatusBar(binding.fillStatusBarView)
    }

    private fun initView() {
        binding.apply {
            recyclerView.apply {
                layoutManager = LinearLayoutManager(this@SchoolActivity)
                adapter = mAdapter
            }
            mRefreshLayout.apply {
                // Refresh and load-more are both off, leaving only the over-scroll bounce.
                setEnableLoadmore(false)
                setEnableRefresh(false)
                setEnableOverScroll(true)
            }
            viewEmpty.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Tapping the empty view reloads; the observers registered by observeData()
                    // stay as they are.
                    schoolViewModel.loadSchools(getToken())
                }
            })

        }
    }
}
