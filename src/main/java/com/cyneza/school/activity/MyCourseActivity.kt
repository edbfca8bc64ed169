/*
 * Shows the student's course records in a paged list with pull-to-refresh and load-more. onCreate
 * calls loadCourses, which attaches observers to CourseViewModel's record list and load state and
 * requests page 1 with size 10. Refresh resets the page to 1 and calls fetchCourses, while
 * load-more advances the page and calls fetchMoreCourses, and both share the params map,
 * currentPage and loadingMore. Every list emission ends both animations and hands the list to the
 * adapter. Tapping a row's learn button opens VideoActivity for goodType 66 or LiveActivity for
 * 67, passing the record as "course".
 */
package com.cyneza.school.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.cyneza.school.R
import com.cyneza.school.adapter.MyCourseAdapter
import com.cyneza.school.base.BaseActivity
import com.cyneza.school.base.LoadState
import com.cyneza.school.bean.CourseRecord
import com.cyneza.school.databinding.ActivityMyCourseBinding
import com.cyneza.school.util.ParamsMap
import com.cyneza.school.viewmodel.CourseViewModel
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import kotlinx.android.synthetic.main.activity_my_course.*
import com.cyneza.school.expand.bundle

class MyCourseActivity : BaseActivity() {
    private lateinit var binding: ActivityMyCourseBinding
    val courseAdapter by lazy {
        MyCourseAdapter()
    }
    /**
     * Set by the refresh and load-more listeners, it stays true after a load-more until the next
     * refresh.
     */
    private var loadingMore = false
    val viewModel by lazy {
        // Obtained through ViewModelProvider, so the same CourseViewModel is returned to this
        // activity across configuration changes.
        ViewModelProvider(this).get(CourseViewModel::class.java)
    }
    /**
     * One map is shared by the first load, refresh and load-more. loadCourses fills size and
     * studentId, and the listeners afterwards change only "current", so loadCourses must run
     * first.
     */
    private val params = ParamsMap()
    /**
     * One-based page number, kept in step with params["current"].
     */
    private var currentPage = 1


    fun initRecyclerView() {
        rv_my_course.layoutManager = LinearLayoutManager(this)
        rv_my_course.adapter = courseAdapter

        // Only registered child ids reach the OnItemChildClickListener set in initListener.
        courseAdapter.addChildClickViewIds(R.id.tv_course_learn)

    }


    fun loadCourses() {
        params["current"] = currentPage
        params["size"] = 10
        params["studentId"] = getStudentId()
        // The observer follows this activity's lifecycle and runs for every emission, whether it
        // comes from the first load, a refresh or a load-more.
        viewModel.getCourseRecords().observe(this, Observer {
            // Both animations are ended because this one observer cannot tell which request
            // produced the list.
            binding.courseSwitch.contentView.findViewById<SmartRefreshLayout>(R.id.course_smartRefresh).finishRefresh()
            binding.courseSwitch.contentView.findViewById<SmartRefreshLayout>(R.id.course_smartRefresh).finishLoadMore()
            binding.courseSwitch.showContent()
            courseAdapter.setList(it)
        })
        // EMPTY and FAIL both stop the refresh and load-more animations. The empty view is shown
        // only on a first-page load, so a failed or empty next page keeps the rows already shown
        // and is asked for again by the next load-more.
        viewModel.getLoadState().observe(this, Observer {
            when (it) {
                LoadState.EMPTY,LoadState.FAIL -> {
                    binding.courseSwitch.contentView.findViewById<SmartRefreshLayout>(R.id.course_smartRefresh).finishRefresh()
                    binding.courseSwitch.contentView.findViewById<SmartRefreshLayout>(R.id.course_smartRefresh).finishLoadMore()
                    if (!loadingMore) {
                        binding.courseSwitch.showEmpty()
                    } else {
                        currentPage--
                    }
                }
                else -> {}
            }
        })
        // The first page is requested with fetchCourses, the same call a refresh uses.
        viewModel.fetchCourses(params, getToken(), getSchoolId())
    }

    fun initView() {
        fillStatusBar(fillStatusBarView)
        setupToolbar(toolbar, getString(R.string.str_my_course))

        toolbar.setMenuText(getString(R.string.str_change_course))
        toolbar.setMenuVisible(true)
        toolbar.setMenuTextColor(R.color.color_383838)

        // The screen starts on the empty view, and a list emission switches it to content.
        course_switch.showEmpty()
    }

    fun initListener() {
        binding.courseSwitch.contentView.findViewById<AppCompatTextView>(R.id.tv_change_course).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val context: Context = this@MyCourseActivity
                // Both change-course entry points pass the extras built by bundle().
                val bundle = bundle()
                val intent = Intent(context, ChangeCourseActivity::class.java)
                intent.putExtras(bundle)
                context.startActivity(intent)
            }
        })
        binding.courseSwitch.contentView.findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
        //下拉刷新
        binding.courseSwitch.contentView.findViewById<SmartRefreshLayout>(R.id.course_smartRefresh).setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                loadingMore = false
                // Resetting to page 1 with loadingMore false means an empty or failed first page
                // shows the empty view instead of rolling back the page.
                currentPage = 1
                params["current"] = currentPage
                viewModel.fetchCourses(params, getToken(), getSchoolId())
            }
        })
        //上拉加载
        binding.courseSwitch.contentView.findViewById<SmartRefreshLayout>(R.id.course_smartRefresh).setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadingMore = true
                // The page advances before the request. For example, if page 3 comes back EMPTY or
                // FAIL, the observer returns currentPage to 2, so the next load-more asks for 3
                // again.
                currentPage++
                params["current"] = currentPage
                // Load-more goes through fetchMoreCourses, while the first load and refresh use
                // fetchCourses.
                viewModel.fetchMoreCourses(params, getToken(), getSchoolId())
            }
        })

        courseAdapter.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val item = adapter.getItem(position) as CourseRecord
                when (view.id) {
                    R.id.tv_course_learn -> {
                        item?.let {
                            // goodType values other than 66 and 67 do nothing on tap.
                            when (item.goodType) {
                                66 -> {
                                    //录播
                                    val intent = Intent(this@MyCourseActivity, VideoActivity::class.java)
                                    val bundle = Bundle()
                                    // putSerializable needs CourseRecord to be Serializable, and
                                    // the receiving activity reads it back under the "course" key.
                                    bundle.putSerializable("course", item)
                                    intent.putExtras(bundle)
                                    startActivity(intent)
                                }
                                67 -> {
                                    //直播/回放
                                    val intent = Intent(this@MyCourseActivity, LiveActivity::class.java)
                                    val bundle = Bundle()
                                    bundle.putSerializable("course", item)
                                    intent.putExtras(bundle)
                                    startActivity(intent)
                                }
                            }
                        }
                    }
                }
            }
        })
    }

    /**
     * The toolbar menu text and the in-content change-course view both open ChangeCourseActivity
     * with a bundle from bundle().
     */
    override fun menuItemClick(v: View) {
        // The base handling runs first, and then ChangeCourseActivity is opened.
        super.menuItemClick(v)
        val bundle = bundle()
        val intent = Intent(this, ChangeCourseActivity::class.java)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is set before initListener runs and before any observer emission reads it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_course)
        loadCourses()
        initView()
        initRecyclerView()
        initListener()
    }

}
