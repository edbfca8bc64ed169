/*
 * Shows a paged list of notifications of one type, with more pages fetched as the list is pulled
 * up. onCreate sets the binding, reads the intent extras in init(), wires the list and load-more
 * callback in initView(), then registers the observers and starts the first request in loadData().
 * Each request sends the one shared params map, which updateParams() rewrites from currentPage
 * before every call. The LoadState observer turns the view model's results into exactly one
 * visible view: loading, empty or failure, or the list.
 */
package com.cyneza.school.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyneza.school.R
import com.cyneza.school.adapter.NotifyDetailAdapter
import com.cyneza.school.base.BaseActivity
import com.cyneza.school.base.LoadState
import com.cyneza.school.databinding.ActivityNotifyDetailBinding
import com.cyneza.school.util.ParamsMap
import com.cyneza.school.viewmodel.NotifyDetailViewModel
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import app.util.showToast
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter

class NotifyDetailActivity : BaseActivity() {

    /**
     * Assigned in onCreate before init(), initView() and loadData() run, because all three use it.
     */
    private lateinit var binding: ActivityNotifyDetailBinding

    private val notifyViewModel by lazy { NotifyDetailViewModel() }

    private val mAdapter by lazy { NotifyDetailAdapter() }

    /**
     * Read from the intent in init(), defaulting to 0, and sent on every request.
     */
    private var notifyType = 0

    private var notifyTitle: String? = null

    private val params = ParamsMap()

    /**
     * One-based page counter; load more raises it before the request, and a failed or empty load
     * more lowers it again.
     */
    private var currentPage = 1

    private var pageSize = 10

    /**
     * Each LoadState branch calls this first, then makes its own view visible.
     */
    fun hideStateViews() {

        binding.mRefreshLayout.visibility = View.INVISIBLE
        binding.viewLoading.visibility = View.INVISIBLE
        binding.viewEmpty.visibility = View.INVISIBLE

    }

    /**
     * With loadMore true, page 2 becomes 3 before the keys are rewritten; with false, currentPage
     * is left as it is.
     */
    fun updateParams(loadMore: Boolean) {

        if (loadMore) {
            currentPage++
        }

        params["current"] = currentPage
        params["size"] = pageSize
        params["notifyType"] = notifyType
        params["channelId"] = 147

    }

    fun loadData() {

        updateParams(false)

        // These observers are tied to this activity's lifecycle and registered before refresh(),
        // so the first response reaches them.
        notifyViewModel.hideLoadingEvent.observe(this, Observer {

            hideLoading()

        })

        notifyViewModel.errorMessage.observe(this, Observer {

            showToast(this, it)

        })

        notifyViewModel.details.observe(this, Observer {

            mAdapter.setData(it)
        })

        notifyViewModel.loadState.observe(this, object : Observer<LoadState> {
            override fun onChanged(t: LoadState?) {

                hideStateViews()

                when (t) {

                    LoadState.LOADING -> {
                        binding.viewLoading.visibility = View.VISIBLE
                    }

                    LoadState.LOAD_MORE_ERROR -> {
                        binding.mRefreshLayout.visibility = View.VISIBLE
                        binding.mRefreshLayout.finishLoadmore()

                        // The requested page failed, so step back to the last loaded one
                        currentPage--

                        showToast(this@NotifyDetailActivity, "${notifyViewModel.errorMessage.value}")
                    }

                    LoadState.LOAD_MORE_EMPTY -> {
                        binding.mRefreshLayout.visibility = View.VISIBLE
                        binding.mRefreshLayout.finishLoadmore()

                        // If page 3 comes back empty, the counter returns to 2, so the next pull
                        // asks for page 3 again.
                        currentPage--

                        showToast(this@NotifyDetailActivity, resources.getString(R.string.load_finish))
                    }

                    LoadState.EMPTY -> {

                        // The same text view shows both the empty message and, under FAIL, the
                        // error text.
                        binding.viewEmpty.findViewById<TextView>(R.id.tv_empty).text = resources.getString(R.string.empty)

                        binding.viewEmpty.visibility = View.VISIBLE

                    }

                    LoadState.FAIL -> {

                        binding.viewEmpty.findViewById<TextView>(R.id.tv_empty).text = "${notifyViewModel.errorMessage.value}"

                        binding.viewEmpty.visibility = View.VISIBLE

                    }

                    // Every other state shows the list
                    else -> {
                        binding.mRefreshLayout.visibility = View.VISIBLE
                        binding.mRefreshLayout.finishLoadmore()
                    }

                }

            }

        })

        notifyViewModel.refresh(params, lifecycleProvider, requestType = requestType)

    }

    fun init() {

        notifyType = intent.getIntExtra("notifyType", 0)

        notifyTitle = intent.getStringExtra("notifyTitle")

        // Falls back to the generic notify title when the intent has none.
        binding.headBackLayout.tvHead.text = notifyTitle ?: resources.getString(R.string.notify)

        fillStatusBar(binding.fillStatusBarView)

    }

    fun initView() {

        binding.recyclerView.let {

            it.layoutManager = LinearLayoutManager(this)

            it.adapter = mAdapter

        }

        binding.mRefreshLayout.let {
            it.setEnableLoadmore(true)
            // Pull-to-refresh is off, so tapping the empty or failure view is the only way to
            // rerun the first load.
            it.setEnableRefresh(false)
            it.setEnableOverScroll(true)
            it.setOnRefreshListener(object : RefreshListenerAdapter() {
                override fun onLoadMore(refreshLayout: TwinklingRefreshLayout?) {
                    // Advances the page before the request; the LoadState observer undoes this on
                    // error or empty.
                    updateParams(true)
                    notifyViewModel.loadMore(params, lifecycleProvider, requestType = requestType)
                }

            })
        }

        // Tapping the empty or failure view reruns the first load, through the observers that
        // loadData() registered.
        binding.viewEmpty.setOnClickListener {

            updateParams(false)
            notifyViewModel.refresh(params, lifecycleProvider, requestType = requestType)

        }

    }

    /**
     * The binding must exist before the three setup calls, and loadData() runs last, once the
     * adapter is attached.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_notify_detail)

        init()

        initView()

        loadData()

    }
}
