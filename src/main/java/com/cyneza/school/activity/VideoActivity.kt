/*
 * Shows a course's video list and plays the video the user picks from it. onCreate binds the
 * layout, marks the window secure, sets up the player, reads the course extra and requests its
 * details. The details fill the adapter, and a selection calls loadVideoResource, whose result
 * passes the play URL to startPlayback. There the builder is rebuilt and playback starts.
 * StateObserver switches between the loading, list and empty views as the load state changes. The
 * isPlay and paused flags decide whether rotations reach the player, and a start event and an end
 * event are sent on create and on back.
 */
package com.cyneza.school.activity

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyneza.school.R
import com.cyneza.school.adapter.VideoAdapter
import com.cyneza.school.base.BaseActivity
import com.cyneza.school.base.LoadState
import com.cyneza.school.bean.CourseDetailRecord
import com.cyneza.school.bean.CourseRecord
import com.cyneza.school.bean.ResourceDataItem
import com.cyneza.school.databinding.ActivityVideoBinding
import com.cyneza.school.util.ParamsMap
import com.cyneza.school.viewmodel.CourseDetailViewModel
import com.cyneza.school.viewmodel.ResourceViewModel
import school.app.common.listener.VideoInterface
import app.util.showToast
import core.shared.app.util.Analytics as EventUtils
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.utils.OrientationUtils

class VideoActivity : BaseActivity() {
    private lateinit var binding: ActivityVideoBinding
    private lateinit var playerManager: GSYVideoOptionBuilder
    private lateinit var imageView: ImageView
    private lateinit var orientationUtils: OrientationUtils
    /**
     * Set to true in onPrepared and read only in onConfigurationChanged; nothing in this class
     * sets it back to false.
     */
    private var isPlay = false
    /**
     * True between onPause and onResume, so rotations are not forwarded while the player is
     * paused.
     */
    private var paused = false
    private var course: CourseRecord? = null

    private val courseViewModel = CourseDetailViewModel()
    private val resourceViewModel = ResourceViewModel()
    private val mAdapter by lazy { VideoAdapter() }
    /**
     * Handed to the adapter each time courseDetails emits a list, so a tap on a row calls
     * loadVideoResource with that row's id.
     */
    private var videoListener = VideoSelectListener()

    inner class VideoSelectListener : VideoInterface {
        override fun onVideoSelected(videoId: String) {
            loadVideoResource(videoId)
        }
    }

    /**
     * Must run after binding is set and before any playback, because startPlayback and the
     * callbacks reuse imageView and orientationUtils.
     */
    fun initPlayer() {
        binding.videoPlayer.enlargeImageRes = R.mipmap.gep_full
        binding.videoPlayer.shrinkImageRes = R.mipmap.gep_full
        imageView = ImageView(this)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        imageView.setImageResource(R.mipmap.class_desc)
        orientationUtils = OrientationUtils(this, binding.videoPlayer)
        // Rotation is off until the first video is prepared; onPrepared turns it on.
        orientationUtils.setEnable(false)
        playerManager = GSYVideoOptionBuilder()
        playerManager.setThumbImageView(imageView)
        playerManager.build(binding.videoPlayer)
        //设置全屏按键功能
        binding.videoPlayer.fullscreenButton.setOnClickListener {
            orientationUtils.resolveByClick()
            binding.videoPlayer.startWindowFullscreen(this, true, true)
        }
        binding.videoPlayer.backButton.setOnClickListener { onBackPressed() }

    }

    /**
     * Builds a fresh option set for each video, reuses the same thumbnail view, applies it to the
     * same player view, then starts loading the URL.
     */
    fun startPlayback(playURL: String) {
        //配置播放器参数并开始播放
        playerManager = GSYVideoOptionBuilder()
        playerManager.setThumbImageView(imageView)
        playerManager.setIsTouchWiget(true)
        playerManager.setRotateViewAuto(false)
        playerManager.setLockLand(false)
        playerManager.setAutoFullWithSize(false)
        playerManager.setShowFullAnimation(false)
        playerManager.setNeedLockFull(true)
        playerManager.setCacheWithPlay(false)
        playerManager.setUrl(playURL)
        playerManager.setVideoAllCallBack(object : GSYSampleCallBack() {
            override fun onQuitFullscreen(s: String?, vararg objects: Any?) {
                super.onQuitFullscreen(s, *objects)
                if (orientationUtils != null) {
                    orientationUtils.backToProtVideo()
                }
            }

            override fun onPrepared(s: String?, vararg objects: Any?) {
                super.onPrepared(s, *objects)
                orientationUtils.setEnable(true)
                isPlay = true

            }
        })
        // Locking the screen turns off orientation following, and unlocking turns it back on.
        playerManager.setLockClickListener { _, lock ->
            if (orientationUtils != null) {
                orientationUtils.setEnable(!lock)
            }
        }

        playerManager.build(binding.videoPlayer)
        // Sets the same fullscreen and back handlers that initPlayer sets, so they stay in place
        // after each rebuild.
        binding.videoPlayer.fullscreenButton.setOnClickListener {
            orientationUtils.resolveByClick()
            binding.videoPlayer.startWindowFullscreen(this, true, true)
        }
        binding.videoPlayer.backButton.setOnClickListener { onBackPressed() }
        binding.videoPlayer.startPlayLogic()
    }

    fun init() {
        // The cast is not nullable, so starting the activity without a "course" extra makes this
        // line throw.
        course = intent.getSerializableExtra("course") as CourseRecord
        with(binding.mRecyclerView) {
            layoutManager = LinearLayoutManager(this@VideoActivity)
            adapter = this@VideoActivity.getAdapter()
        }
        // The list is loaded once with no paging, so pull-to-refresh and load-more are off; only
        // the overscroll effect stays on.
        binding.mRefreshLayout.setEnableLoadmore(false)
        binding.mRefreshLayout.setEnableRefresh(false)
        binding.mRefreshLayout.setEnableOverScroll(true)

        // Tapping the empty or error view retries the details request.
        binding.viewEmpty.setOnClickListener {
            loadCourseDetails()
        }
    }

    fun loadCourseDetails() {
        val params = ParamsMap()
        // course must already be set by init, or the !! throws.
        params["goodsId"] = course!!.goodsId
        params["type"] = course!!.goodType
        // Page 1 with a size of 999 asks for the whole list in one request.
        params["size"] = 999
        params["current"] = 1

        with(getCourseViewModel()) {
            // The first load registers the observers; a retry reuses them.
            if (!loadState.hasObservers()) {
                errorMessage.observe(this@VideoActivity, Observer<String> { showToast(this@VideoActivity, it) })
                courseDetails.observe(this@VideoActivity, Observer<List<CourseDetailRecord>> {
                    getAdapter().apply {
                        setData(it)
                        setVideoInterface(videoListener)
                    }
                })
                loadState.observe(this@VideoActivity, StateObserver(this, this@VideoActivity))
            }
            loadCourseDetail(params, getToken(), getSchoolId())
        }
    }

    fun loadVideoResource(videoId: String) {
        val params = ParamsMap()
        val eventParams = ParamsMap()
        params["videoIds"] = listOf(videoId)
        with(getResourceViewModel()) {
            // Drops the observer from an earlier selection; without this, every past observer
            // would also fire, starting playback and logging the event again.
            resources.removeObservers(this@VideoActivity)
            resources.observe(this@VideoActivity, Observer<List<ResourceDataItem>> {
                // Plays only the first play URL of the first returned resource.
                startPlayback(it!![0].playInfoList!![0].playURL!!)
                eventParams.put("video_name", it[0].videoBase?.title)
                eventParams.put("student_id", getStudentId())
                eventParams.put("schoold_id", getSchoolId())
                // Sent each time resources emits, that is once for each video started.
                EventUtils.onEvent(this@VideoActivity, "video_play_stid_scid", eventParams)
            })
            loadResources(params, getToken(), getSchoolId())
        }
    }

    //根据加载状态切换显示的视图
    class StateObserver(
        val model: CourseDetailViewModel,
        val activity: VideoActivity
    ) : Observer<LoadState> {
        /**
         * Each change first hides all three views, then shows one. For example, FAIL shows
         * viewEmpty with the current error message as its text. A null or unlisted state leaves
         * all three hidden.
         */
        override fun onChanged(it: LoadState?) {
            activity.hideStateViews()
            when (it) {
                LoadState.LOADING -> {
                    activity.binding.viewLoading.visibility = View.VISIBLE
                }
                LoadState.SUCCESS -> {
                    activity.binding.mRefreshLayout.visibility = View.VISIBLE
                }
                LoadState.EMPTY -> {
                    activity.binding.viewEmpty.findViewById<TextView>(R.id.tv_empty).text =
                        activity.resources.getString(R.string.empty)
                    activity.binding.viewEmpty.visibility = View.VISIBLE
                }
                LoadState.FAIL -> {
                    activity.binding.viewEmpty.findViewById<TextView>(R.id.tv_empty).text =
                        model.errorMessage.value.toString()
                    activity.binding.viewEmpty.visibility = View.VISIBLE
                }
                else -> {}
            }
        }
    }

    fun hideStateViews() {
        // INVISIBLE rather than GONE keeps the views' layout space while they are hidden.
        binding.mRefreshLayout.visibility = View.INVISIBLE
        binding.viewLoading.visibility = View.INVISIBLE
        binding.viewEmpty.visibility = View.INVISIBLE
    }

    //横竖屏切换的处理
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Rotations are passed to the player only after a video is prepared and while the activity
        // is not paused.
        if (isPlay && !paused) {
            binding.videoPlayer.onConfigurationChanged(this, newConfig, orientationUtils, true, true)
        }
    }

    override fun onBackPressed() {
        // Returns the player to portrait before the fullscreen check below.
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo()
        }
        // When backFromWindowFull(this) returns true, the back press is consumed here. No end event is sent and
        // the activity is not finished.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return
        }
        // Detaches the player callbacks before the activity goes away, so quitting fullscreen
        // during teardown does not call back into it.
        if (binding.videoPlayer != null) binding.videoPlayer.setVideoAllCallBack(null)
        // The end event is sent only on a back press that leaves the screen, not from onDestroy.
        trackPlayEvent(1)
        super.onBackPressed()
    }

    // 0: start event, 1: end event
    fun trackPlayEvent(event: Int) {
        val args = ParamsMap()
        // Any other value sends "video_play" with empty arguments.
        when (event) {
            0 -> args["startEvent"] = "startEvent"
            1 -> args["endEvent"] = "endEvent"
        }
        // Track the play event
        EventUtils.onEvent(
            this,
            "video_play",
            args
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_video)
        // FLAG_SECURE blocks screenshots and screen recording of this window.
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        initPlayer()
        // init must run before loadCourseDetails, because that call reads the course that init
        // stores.
        init()
        loadCourseDetails()
        trackPlayEvent(0)

    }

    override fun onDestroy() {
        super.onDestroy()
        // Calls GSYVideoManager.releaseAllVideos() after super.onDestroy() as the last teardown step.
        GSYVideoManager.releaseAllVideos()
    }

    override fun onPause() {
        super.onPause()
        // Pauses the player and sets paused, so onConfigurationChanged ignores rotations while the
        // activity is in the background.
        binding.videoPlayer.onVideoPause()
        paused = true
    }

    override fun onResume() {
        super.onResume()
        // Resumes the player and clears paused, so rotations reach the player again.
        binding.videoPlayer.onVideoResume()
        paused = false
    }

    /**
     * The with blocks in the load methods go through these accessors to reach the fields.
     */
    fun getCourseViewModel(): CourseDetailViewModel {
        return courseViewModel
    }

    fun getAdapter(): VideoAdapter {
        return mAdapter
    }

    fun getResourceViewModel(): ResourceViewModel {
        return resourceViewModel
    }
}
