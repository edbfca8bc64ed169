/*
 * Shows a paged list of notices that NoticeViewModel fetches and NoticeAdapter displays inside a
 * refresh layout that only loads more. onCreate binds the layout and sets the title, list and
 * listeners, then bindViewModel registers observers and asks for the first page. The params map
 * and page counter are shared by the first load, the retry tap and each load-more. updateParams
 * must run before each request so the map holds the page to send. NoticeLoadStateObserver turns
 * each LoadState into which of the loading, empty/failure or list views is visible, and steps the
 * page back after a failed or empty load-more.
 */
package com.cyneza.school.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyneza.school.R
import com.cyneza.school.adapter.NoticeAdapter
import com.cyneza.school.base.BaseActivity
import com.cyneza.school.base.LoadState
import com.cyneza.school.databinding.ActivityNoticeBinding
import com.cyneza.school.util.ParamsMap
import com.cyneza.school.viewmodel.NoticeViewModel
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import app.util.showToast
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter

/**
 * 通知
 */
class NoticeActivity : BaseActivity() {

    lateinit var binding: ActivityNoticeBinding
    private val noticeViewModel: NoticeViewModel by lazy { NoticeViewModel() }
    private val adapter: NoticeAdapter by lazy { NoticeAdapter() }
    /**
     * Reused for every request: updateParams overwrites the same keys each time instead of
     * building a new map.
     */
    private val params = ParamsMap()
    /**
     * Current page. updateParams(true) raises it, and the state observer lowers it again after a
     * failed or empty load-more, so the same page is asked for next time. For example, page 2
     * fails, page goes back to 1, and the next pull asks for 2 again.
     */
    private var page = 1
    private var pageSize = 10

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding has to be set first, because init, initView and bindViewModel all read it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_notice)
        init()
        initView()
        bindViewModel()
    }

    //初始化
    private fun init() {
        binding.headBackLayout.tvHead.text = resources.getString(R.string.notice)
        fillStatusBar(binding.fillStatusBarView)
    }

    //初始化View
    private fun initView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        //给RecyclerView添加适配器
        binding.recyclerView.adapter = adapter
        // Only load-more is on and pull-down refresh is off, so the first page comes only from
        // bindViewModel or the retry tap.
        binding.mRefreshLayout.setEnableLoadmore(true)
        binding.mRefreshLayout.setEnableRefresh(false)
        binding.mRefreshLayout.setEnableOverScroll(true)
        binding.mRefreshLayout.setOnRefreshListener(object : RefreshListenerAdapter() {
            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout?) {
                updateParams(true)
                noticeViewModel.loadMore(params, getToken(), getSchoolId())
            }
        })

        // Tapping the empty or failure view reruns the first load with the current page, through
        // the observers that bindViewModel() registered.
        binding.viewEmpty.setOnClickListener {
            updateParams(false)
            noticeViewModel.refresh(params, getToken(), getSchoolId())
        }
    }

    //加载数据
    private fun bindViewModel() {
        // The page is still 1 here, so the first request sends current = 1 and size = 10.
        updateParams(false)

        with(noticeViewModel) {
            errorCode.observe(this@NoticeActivity, Observer {
                onCodeChanged()
            })
            errorMessage.observe(this@NoticeActivity, Observer {
                showToast(this@NoticeActivity, it)
            })
            notices.observe(
                this@NoticeActivity,
                Observer { list -> adapter.setData(list) })
            // The observer holds the view model so that the FAIL and LOAD_MORE_ERROR branches can
            // read errorMessage.
            loadState.observe(this@NoticeActivity, NoticeLoadStateObserver(this, this@NoticeActivity))

            refresh(params, getToken(), getSchoolId())
        }
    }

    //设置分页请求参数
    private fun updateParams(loadMore: Boolean) {
        // Only load-more advances the page, so starting from 1, a load-more call sends current =
        // 2.
        if (loadMore) page++
        params.put("current", page)
        params.put("size", pageSize)
        params.put("schoolId", getSchoolId())
    }

    //暴露UI的变化，监听加载的状态
    private class NoticeLoadStateObserver constructor(
        private val model: NoticeViewModel,
        private val activity: NoticeActivity
    ) : Observer<LoadState> {
        override fun onChanged(state: LoadState?) {
            // All three views are hidden first, so each state below leaves at most one of them
            // showing.
            activity.hideStateViews()
            when (state) {
                LoadState.LOADING -> {
                    activity.binding.viewLoading.visibility = View.VISIBLE
                }
                LoadState.EMPTY -> {
                    val textView = activity.binding.viewEmpty.findViewById<TextView>(R.id.tv_empty)
                    textView.text = activity.resources.getString(R.string.empty)
                    activity.binding.viewEmpty.visibility = View.VISIBLE
                }
                LoadState.FAIL -> {
                    val textView = activity.binding.viewEmpty.findViewById<TextView>(R.id.tv_empty)
                    textView.text = model.errorMessage.value.toString()
                    activity.binding.viewEmpty.visibility = View.VISIBLE
                }
                else -> {
                    // Any other state, null included, shows the list and ends the load-more
                    // animation, so a load-more that fails or comes back empty also stops
                    // spinning.
                    activity.binding.mRefreshLayout.visibility = View.VISIBLE
                    activity.binding.mRefreshLayout.finishLoadmore()
                }
            }
            // This runs after the view switch, and only the two load-more outcomes change page or
            // show a toast.
            when (state) {
                LoadState.LOAD_MORE_ERROR -> {
                    activity.page--
                    showToast(activity,model.errorMessage.value.toString())
                }
                LoadState.LOAD_MORE_EMPTY -> {
                    activity.page--
                    showToast(activity,activity.resources.getString(R.string.load_finish))
                }
                else -> {
                }
            }
        }
    }

    /**
     * Uses INVISIBLE rather than GONE, so the hidden views keep their layout space.
     */
    private fun hideStateViews() {
        binding.mRefreshLayout.visibility = View.INVISIBLE
        binding.viewLoading.visibility = View.INVISIBLE
        binding.viewEmpty.visibility = View.INVISIBLE
    }

}
