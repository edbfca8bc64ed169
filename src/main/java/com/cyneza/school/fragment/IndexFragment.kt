/*
 * Three view models load banners, ticker notices and the schedule, and LiveData observers
 * registered in initView push their results into the banner, the ticker adapter and the course
 * adapter. Loading starts on the first onLazyLoad only, while each onLazyLoad posts the ticker
 * runnable that onLazyUnload removes. Pull down reloads from page 1, pull up raises page first,
 * and the load-state observer ends the spinners and lowers page again when a next page is empty or
 * fails.
 */
package com.cyneza.school.fragment

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.util.showToast
import com.bumptech.glide.Glide
import com.cyneza.school.GiraffeSchoolActivity
import com.cyneza.school.R
import com.cyneza.school.activity.NoticeActivity
import com.cyneza.school.activity.NotifyActivity
import com.cyneza.school.adapter.CourseAdapter
import com.cyneza.school.adapter.MarqueeAdapter
import com.cyneza.school.base.BaseActivity
import com.cyneza.school.base.LoadState
import com.cyneza.school.bean.BannerDataItem
import com.cyneza.school.databinding.FragmentIndexBinding
import com.cyneza.school.marquee.ScrollLinearLayoutManager
import com.cyneza.school.util.ParamsMap
import com.cyneza.school.viewmodel.BannerViewModel
import com.cyneza.school.viewmodel.NoticeViewModel
import com.cyneza.school.viewmodel.ScheduleViewModel
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.ms.banner.holder.BannerViewHolder
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter

/**
 * 首页: the school's banners, the notice ticker and the student's schedule (pull down reloads,
 * pull up loads the next page).
 */
class IndexFragment : LazyFragment() {

    /**
     * Set in createView; initView, the observers and tick all read it, so none of them may run
     * earlier.
     */
    private lateinit var binding: FragmentIndexBinding
    private val bannerViewModel by lazy { BannerViewModel() }
    private val noticeViewModel by lazy { NoticeViewModel() }
    private val scheduleViewModel by lazy { ScheduleViewModel() }
    private val courseAdapter by lazy { CourseAdapter() }
    private val marqueeAdapter by lazy { MarqueeAdapter() }
    /**
     * Schedule page last asked for: 1 after load, 2 after a pull-up, back to 1 if page 2 comes
     * back empty or failed.
     */
    private var page = 1
    /**
     * Serves as both the notice count and the schedule page size.
     */
    private val pageSize = 10
    /**
     * Limits load to the first onLazyLoad; later visits only restart the ticker.
     */
    private var loaded = false

    /** Moves the ticker on by one notice every 3 s while the tab is in sight. */
    private val tick = object : Runnable {
        override fun run() {
            // The cast holds only after initView has set a ScrollLinearLayoutManager.
            val manager = binding.nRecyclerView.layoutManager as ScrollLinearLayoutManager
            // With zero or one notice nothing scrolls; otherwise it moves to the item after the
            // first visible one, say from 2 to 3.
            if (marqueeAdapter.itemCount > 1) binding.nRecyclerView.smoothScrollToPosition(manager.findFirstVisibleItemPosition() + 1)
            // Reposts itself, so one post keeps the ticker going until removeCallbacks.
            binding.nRecyclerView.postDelayed(this, 3000)
        }
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        // attachToRoot is false because the fragment's container adds the returned view itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_index, container, false)
        return binding.root
    }

    override fun initView(v: View?) {
        fillStatusBar(binding.fillStatusBarView)
        binding.headScan.titleText.text = getText(R.string.str_index)
        // The host activity must be a GiraffeSchoolActivity, or the cast throws on tap.
        binding.headScan.scanImage.setOnClickListener { (activity as GiraffeSchoolActivity).scanQrCode() }
        binding.headScan.rootLayout.setOnClickListener { open(NotifyActivity::class.java) }
        binding.noticeText.setOnClickListener { open(NoticeActivity::class.java) }
        binding.nRecyclerView.layoutManager = ScrollLinearLayoutManager(requireContext())
        binding.nRecyclerView.adapter = marqueeAdapter
        binding.mRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.mRecyclerView.adapter = courseAdapter
        binding.mRefreshLayout.setOnRefreshListener(object : RefreshListenerAdapter() {
            override fun onRefresh(refreshLayout: TwinklingRefreshLayout) {
                load()
            }

            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout?) {
                // page goes up first so scheduleParams sends it; from page 1 this asks for current
                // = 2.
                page++
                scheduleViewModel.loadMore(scheduleParams(), accessToken(), schoolId() ?: 0)
            }
        })
        // Tapping the empty or error view retries the whole load.
        binding.viewEmpty.setOnClickListener { load() }
        observe()
    }

    private fun observe() {
        val owner = viewLifecycleOwner
        // One observer serves the error codes of all three view models and calls the host, which
        // must be a BaseActivity.
        val codeObserver = Observer<Int> { (activity as BaseActivity).onCodeChanged() }
        bannerViewModel.errorCode.observe(owner, codeObserver)
        noticeViewModel.errorCode.observe(owner, codeObserver)
        scheduleViewModel.errorCode.observe(owner, codeObserver)
        // Each new list rebuilds the banner pages and starts it again; every page is a
        // center-cropped ImageView filled by Glide.
        bannerViewModel.banners.observe(owner, Observer { banners ->
            binding.banner.setPages(banners, BannerViewHolder<BannerDataItem> { context, _, item ->
                ImageView(context).apply {
                    scaleType = ImageView.ScaleType.CENTER_CROP
                    contentDescription = item.description
                    Glide.with(this).load(item.imageUrl).into(this)
                }
            }).start()
        })
        noticeViewModel.notices.observe(owner, Observer { marqueeAdapter.setData(it) })
        scheduleViewModel.schedules.observe(owner, Observer { courseAdapter.setData(it) })
        scheduleViewModel.loadState.observe(owner, Observer { state ->
            when (state) {
                // Both spinners are finished since a refresh or a load-more may have led here; the
                // empty view shows on EMPTY and FAIL, with the error message only on FAIL.
                LoadState.SUCCESS, LoadState.EMPTY, LoadState.FAIL -> {
                    binding.mRefreshLayout.finishRefreshing()
                    binding.mRefreshLayout.finishLoadmore()
                    binding.viewEmpty.visibility = if (state == LoadState.SUCCESS) View.INVISIBLE else View.VISIBLE
                    binding.viewEmpty.findViewById<TextView>(R.id.tv_empty).text =
                        if (state == LoadState.FAIL) scheduleViewModel.errorMessage.value else getString(R.string.empty)
                }
                LoadState.LOAD_MORE_EMPTY, LoadState.LOAD_MORE_ERROR -> {
                    // The page asked for brought nothing: the same page is asked for next time.
                    page--
                    binding.mRefreshLayout.finishLoadmore()
                    // Only the error case shows a toast; an empty next page just stops the
                    // spinner.
                    if (state == LoadState.LOAD_MORE_ERROR) showToast(requireContext(), "${scheduleViewModel.errorMessage.value}")
                }
                else -> {}
            }
        })
    }

    /** Loads the banners, the ticker's notices and the first page of the schedule. */
    private fun load() {
        page = 1
        val schoolId = schoolId() ?: 0
        bannerViewModel.loadBanners(ParamsMap().apply { put("schoolId", schoolId) }, accessToken(), schoolId)
        noticeViewModel.refresh(ParamsMap().apply {
            put("current", 1)
            put("size", pageSize)
            put("schoolId", schoolId)
        }, accessToken(), schoolId)
        scheduleViewModel.loadFirstPage(scheduleParams(), accessToken(), schoolId)
    }

    /**
     * Writes into the view model's own map and returns it, so each call overwrites current, size
     * and studentId while other keys stay.
     */
    private fun scheduleParams() = scheduleViewModel.scheduleParams.apply {
        put("current", page)
        put("size", pageSize)
        put("studentId", (activity as BaseActivity).studentId)
    }

    private fun open(screen: Class<*>) {
        startActivity(Intent(requireContext(), screen))
    }

    override fun onLazyLoad() {
        super.onLazyLoad()
        if (!loaded) {
            loaded = true
            load()
        }
        // First tick comes 3 s after each lazy load.
        binding.nRecyclerView.postDelayed(tick, 3000)
    }

    override fun onLazyUnload() {
        super.onLazyUnload()
        binding.nRecyclerView.removeCallbacks(tick)
    }
}
