/*
 * Shows a list of notify types from NotifyListViewModel in NotifyAdapter, with no paging and both
 * refresh gestures turned off. onCreate binds the layout and sets up the title and list. onResume
 * then calls loadNotifyList, so the list is fetched on first show and again each time the screen
 * comes back to the foreground. loadNotifyList builds a fresh parameter map for each request and
 * registers the observers only on its first call. NotifyLoadStateObserver turns each LoadState
 * into which of the loading, empty/failure or list views is visible.
 */
package com.cyneza.school.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyneza.school.R
import com.cyneza.school.adapter.NotifyAdapter
import com.cyneza.school.base.BaseActivity
import com.cyneza.school.base.LoadState
import com.cyneza.school.databinding.ActivityNotifyBinding
import com.cyneza.school.util.ParamsMap
import com.cyneza.school.viewmodel.NotifyListViewModel
import app.util.showToast

/**
 * 消息
 */
class NotifyActivity : BaseActivity() {
    lateinit var binding: ActivityNotifyBinding
    private val notifyViewModel: NotifyListViewModel by lazy { NotifyListViewModel() }
    private val adapter: NotifyAdapter by lazy { NotifyAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_notify)
        init()
        initView()
    }

    /**
     * This also runs right after onCreate, so the first load happens here, and the list is fetched
     * again every time the activity resumes.
     */
    override fun onResume() {
        super.onResume()
        loadNotifyList()
    }

    //初始化
    private fun init() {
        binding.headBackLayout.tvHead.text = resources.getString(R.string.notify)
        fillStatusBar(binding.fillStatusBarView)
    }

    //初始化View
    private fun initView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        //给RecyclerView添加适配器
        binding.recyclerView.adapter = adapter
        binding.mRefreshLayout.setEnableLoadmore(false)
        binding.mRefreshLayout.setEnableRefresh(false)
        binding.mRefreshLayout.setEnableOverScroll(true)
        // Tapping the empty or failure view runs the same load again through the observers already
        // registered.
        binding.viewEmpty.setOnClickListener {
            loadNotifyList()
        }
    }

    //加载数据
    private fun loadNotifyList() {
        // A new map is built on every call, so nothing carries over between loads and each request
        // sends the same fixed channelId.
        val params = ParamsMap()
        params.put("channelId", 147)

        with(notifyViewModel) {
            // The first load registers the observers; later loads (resume, retry) reuse them.
            if (!loadState.hasObservers()) {
                errorCode.observe(this@NotifyActivity, Observer {
                    onCodeChanged()
                })
                errorMessage.observe(this@NotifyActivity, Observer {
                    showToast(this@NotifyActivity, it)
                })
                notifyTypes.observe(this@NotifyActivity, Observer { list -> adapter.setData(list) })
                // The observer holds the view model so that the FAIL branch can show its last
                // error message.
                loadState.observe(this@NotifyActivity, NotifyLoadStateObserver(this, this@NotifyActivity))
            }

            loadTypeList(params, getToken(), getSchoolId())
        }
    }

    //暴露UI的变化，监听加载的状态
    private class NotifyLoadStateObserver constructor(
        private val model: NotifyListViewModel,
        private val activity: NotifyActivity
    ) : Observer<LoadState> {
        override fun onChanged(state: LoadState?) {
            // Each of LOADING, SUCCESS, EMPTY and FAIL shows exactly one view after this, and any
            // other state, null included, leaves all three hidden.
            activity.hideStateViews()
            when (state) {
                LoadState.LOADING -> {
                    activity.binding.viewLoading.visibility = View.VISIBLE
                }
                // Only SUCCESS shows the list here, and load-more is off, so there is no load-more
                // animation to finish.
                LoadState.SUCCESS -> {
                    activity.binding.mRefreshLayout.visibility = View.VISIBLE
                }
                LoadState.EMPTY -> {
                    val textView = activity.binding.viewEmpty.findViewById<TextView>(R.id.tv_empty)
                    textView.text = activity.resources.getString(R.string.empty)
                    activity.binding.viewEmpty.visibility = View.VISIBLE
                }
                LoadState.FAIL -> {
                    val textView = activity.binding.viewEmpty.findViewById<TextView>(R.id.tv_empty)
                    // FAIL reuses the empty view but shows the view model's error message in place
                    // of the empty text, and the same tap retries the load.
                    textView.text = model.errorMessage.value.toString()
                    activity.binding.viewEmpty.visibility = View.VISIBLE
                }
                else -> {
                }
            }
        }
    }

    private fun hideStateViews() {
        binding.mRefreshLayout.visibility = View.INVISIBLE
        binding.viewLoading.visibility = View.INVISIBLE
        binding.viewEmpty.visibility = View.INVISIBLE
    }
}
