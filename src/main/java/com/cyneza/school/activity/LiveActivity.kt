/*
 * Shows a course's live lessons in a list under an embedded video player that streams a fixed
 * intro video, and sends each tapped lesson either to a playback screen or into a live room.
 * onCreate builds the player, reads the course extra and loads the lesson list through
 * LiveViewModel. Its LiveData then fill the adapter, show toasts and switch the loading, empty and
 * list views through LoadStateObserver. A tap on a live item first asks VerificationViewModel
 * whether the school may enter, and only a false result leads on to a room. The player follows the
 * activity's resume, pause and destroy, and analytics log a start in onCreate and an end on back.
 */
package com.cyneza.school.activity

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.baijiayun.groupclassui.InteractiveClassUI
import com.baijiayun.live.ui.LiveSDKWithUI
import com.baijiayun.livecore.LiveSDK
import com.baijiayun.livecore.context.LPConstants
import com.baijiayun.livecore.models.LPSignEnterRoomModel
import com.cyneza.school.PlayBackSActivity
import com.cyneza.school.R
import com.cyneza.school.adapter.LiveAdapter
import com.cyneza.school.base.BaseActivity
import com.cyneza.school.base.LoadState
import com.cyneza.school.bean.CourseRecord
import com.cyneza.school.bean.LiveRecord
import com.cyneza.school.databinding.ActivityLiveBinding
import com.cyneza.school.util.ParamsMap
import com.cyneza.school.viewmodel.LiveViewModel
import com.cyneza.school.viewmodel.VerificationViewModel
import app.common.core.callback.LiveInterface
import core.shared.app.util.Analytics
import app.util.RequestSigner
import app.util.showToast
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.utils.OrientationUtils

class LiveActivity : BaseActivity() {
    /**
     * All three are built lazily, so the first use in loadRecords or enterLive creates each one.
     */
    private val liveViewModel by lazy { LiveViewModel() }
    private val mAdapter by lazy { LiveAdapter() }
    private val verificationViewModel by lazy { VerificationViewModel() }

    /**
     * isPlay turns true once onPrepared fires and is never reset here. isPause follows onResume
     * and onPause, and the two together gate onConfigurationChanged.
     */
    private var isPlay: Boolean = false
    private var isPause: Boolean = false
    private lateinit var orientationUtils: OrientationUtils
    private lateinit var imageView: ImageView
    private var videoBuilder: GSYVideoOptionBuilder? = null

    private var course: CourseRecord? = null
    private lateinit var binding: ActivityLiveBinding

    /**
     * The adapter gets this listener each time records arrive. A non-live item opens playback only
     * when it has a play_url and otherwise does nothing, while a live item goes through
     * enterLive's verification.
     */
    private val liveItemListener = object : LiveInterface {
        override fun onItemClick(liveRecord: LiveRecord, isLive: Boolean) {
            if (!isLive) {
                val webUrl = liveRecord.playbackAddress?.play_url
                webUrl?.let {
                    Analytics.onEvent(this@LiveActivity, "live_playback", null)
                    val intent = Intent(this@LiveActivity, PlayBackSActivity::class.java)
                    intent.putExtra("webUrl", webUrl)
                    startActivity(intent)
                }
            } else {
                enterLive(liveRecord)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_live)
        // FLAG_SECURE keeps this window's content out of screenshots and screen recordings.
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        initVideoPlayer()
        init()
        // loadRecords reads course with !!, so init must run first or the load throws.
        loadRecords()

        // Start marker; the matching end marker (status 1) is sent from onBackPressed.
        logPlayEvent(0)

    }

    override fun onResume() {
        super.onResume()
        binding.videoPlayer.onVideoResume()
        isPause = false
    }

    override fun onPause() {
        super.onPause()
        binding.videoPlayer.onVideoPause()
        isPause = true
    }

    override fun onDestroy() {
        super.onDestroy()
        GSYVideoManager.releaseAllVideos()
    }

    /**
     * Portrait is restored first. If the press only closed a full-screen player window, it is
     * consumed there. Otherwise the callbacks are detached, the end event is logged and the
     * activity finishes.
     */
    override fun onBackPressed() {
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo()
        }
        // True when a full-screen player window was open and has now been closed, so the activity
        // stays open.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return
        }
        if (binding.videoPlayer != null) {
            // Detaching the callbacks stops player events from reaching this activity while it
            // finishes.
            binding.videoPlayer.setVideoAllCallBack(null)
        }
        logPlayEvent(1)
        super.onBackPressed()
    }

    private fun initVideoPlayer() {
        binding.videoPlayer.apply {
            setEnlargeImageRes(R.mipmap.gep_full)
            setShrinkImageRes(R.mipmap.gep_full)
        }

        imageView = ImageView(this).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
            setImageResource(R.mipmap.class_desc)
        }

        // Sensor-driven rotation handling stays off until onPrepared turns it on, so rotating
        // before the video is ready doesn't switch the player.
        orientationUtils = OrientationUtils(this, binding.videoPlayer).apply {
            setEnable(false)
        }

        videoBuilder = GSYVideoOptionBuilder().apply {
            setThumbImageView(imageView)
            setIsTouchWiget(true)
            setRotateViewAuto(false)
            setLockLand(false)
            setAutoFullWithSize(false)
            setShowFullAnimation(false)
            setNeedLockFull(true)
            // Caching is off, so the HLS stream is fetched again on each play rather than saved
            // locally.
            setCacheWithPlay(false)
            setUrl("https://video.media.example/65a18d0090c746b4a31f3014ae399708/f4f6be0ae4a74297a4f29e6eae012604-f902a54f3e954cf785ac240718512534-sd.m3u8?auth_key=<auth_key>")
            setVideoAllCallBack(object : GSYSampleCallBack() {
                override fun onQuitFullscreen(url: String?, vararg objects: Any?) {
                    super.onQuitFullscreen(url, *objects)
                    if (orientationUtils != null) {
                        orientationUtils.backToProtVideo();
                    }
                }

                override fun onPrepared(url: String?, vararg objects: Any?) {
                    super.onPrepared(url, *objects)
                    orientationUtils.setEnable(true)
                    isPlay = true
                }
            })

            // Locking the player turns rotation handling off, and unlocking turns it back on.
            setLockClickListener { view, lock ->
                if (orientationUtils != null) {
                    orientationUtils.setEnable(!lock)
                }
            }
            // build applies every option above to the player view, including the URL and the
            // callbacks.
            build(binding.videoPlayer)
        }

        // The full-screen button rotates through OrientationUtils and then opens the player in a
        // full-screen window of this activity, passing true for both bar flags.
        binding.videoPlayer.fullscreenButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                orientationUtils.resolveByClick()
                binding.videoPlayer.startWindowFullscreen(this@LiveActivity, true, true)
            }

        })

        binding.videoPlayer.backButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                onBackPressed()
            }

        })
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Configuration changes reach the player only after playback has started (isPlay is set in
        // the onPrepared callback) and while the activity is not paused. Before the first play, or while
        // paused, a rotation is left to the default handling.
        if (isPlay && !isPause) {
            binding.videoPlayer.onConfigurationChanged(this, newConfig, orientationUtils, true, true)
        }

    }

    private fun init() {
        // The cast throws when the "course" extra is missing.
        course = intent.getSerializableExtra("course") as CourseRecord
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = mAdapter

        // The refresh layout serves only as the list container: pull-to-refresh and load-more are
        // both off, and only overscroll bounce stays on.
        with(binding.mRefreshLayout) {
            setEnableLoadmore(false) //是否启用上拉加载功能
            setEnableRefresh(false) //是否启用下拉刷新功能
            setEnableOverScroll(true) //是否启用越界回弹
        }

        // The empty view also serves as the retry button after an empty or failed load.
        binding.viewEmpty.setOnClickListener {
            loadRecords()
        }

        // The room SDK's environment prefix is set here, before any enterRoom call can happen.
        LiveSDK.customEnvironmentPrefix = "<custom_environment_prefix>"

    }

    //查看直播课
    fun loadRecords() {
        // size 999 with current 1 asks for the whole list as a single page.
        val params = ParamsMap().apply {
            put("goodsId", course!!.goodsId)
            put("courseTypeId", course!!.goodType)
            put("studentId", studentId)
            put("size", 999)
            put("current", 1)
        }
        with(liveViewModel) {
            // The first load registers the observers; a retry reuses them.
            if (!loadState.hasObservers()) {
                refreshSignal.observe(this@LiveActivity, Observer { refreshRecords() })
                errorMessage.observe(this@LiveActivity, Observer { message ->
                    showToast(this@LiveActivity, message)
                })
                records.observe(this@LiveActivity, Observer { records ->
                    mAdapter.setData(records)
                    // The listener is set again on every delivery, together with the new data.
                    mAdapter.setLiveInterface(liveItemListener)
                })
                loadState.observe(this@LiveActivity, LoadStateObserver(this, this@LiveActivity))
            }

            // Results come back through the LiveData observed above, not as a return value.
            fetchRecords(params, token, schoolId)
        }
    }

    private fun enterLive(liveRecord: LiveRecord) {
        val params = ParamsMap().apply {
            put("schoolId", schoolId)
        }

        with(verificationViewModel) {
            // enterLive runs on every tap, so the previous observer is removed first. Otherwise
            // observers from earlier taps would also react, each with its own liveRecord.
            verificationResult.removeObservers(this@LiveActivity)
            verificationResult.observe(this@LiveActivity, Observer { inArrears ->
                if (inArrears == false) {
                    // A liveStatus of "-1" sends even a lesson tapped as live to playback, using
                    // the same path as the non-live branch.
                    if (liveRecord.liveStatus == "-1") {
                        val webUrl = liveRecord.playbackAddress?.play_url
                        webUrl?.let {
                            Analytics.onEvent(this@LiveActivity, "live_playback", null)
                            val intent = Intent(this@LiveActivity, PlayBackSActivity::class.java)
                            intent.putExtra("webUrl", webUrl)
                            startActivity(intent)
                        }
                    } else {
                        // roomType 2 enters through LiveSDKWithUI and roomType 4 through
                        // InteractiveClassUI. Any other value does nothing. The signature is built
                        // from the same roomId, studentName and studentId that go into the room
                        // model.
                        if (liveRecord.roomType == 2) {
                            val sign = RequestSigner.sign(liveRecord.roomId.toString(), studentName, liveRecord.studentId)
                            val roomModel = LPSignEnterRoomModel(liveRecord.roomId, studentName, "${liveRecord.studentId}", "", -1, LPConstants.LPUserType.Student, sign)
                            LiveSDKWithUI.enterRoom(this@LiveActivity, roomModel)
                        } else if (liveRecord.roomType == 4) {
                            val sign = RequestSigner.sign(liveRecord.roomId.toString(), studentName, liveRecord.studentId)
                            val roomModel = LPSignEnterRoomModel(liveRecord.roomId, studentName, "${liveRecord.studentId}", "", -1, LPConstants.LPUserType.Student, sign)
                            InteractiveClassUI.enterRoom(this@LiveActivity, roomModel)
                            // This extra analytics event is sent only for type-4 rooms, after
                            // enterRoom has been called.
                            val props = ParamsMap().apply {
                                put("room_id", liveRecord.roomId)
                                put("student_id", studentId)
                                put("schoold_id", schoolId)
                            }
                            Analytics.onEvent(this@LiveActivity, "live_play_stid_scid", props)
                        }
                    }
                } else {
                    showToast(this@LiveActivity, "校区直播课已欠费,限制进入直播间,请催促校区充值")
                }
            })
            verifyEnter(params, token)
        }
    }

    /**
     * 0 adds the startEvent key and 1 adds the endEvent key. Any other value sends an empty map
     * under the same "live_play" event.
     */
    private fun logPlayEvent(playStatus: Int) {
        val params = ParamsMap().apply {
            when (playStatus) {
                0 -> {
                    put("startEvent", "startEvent")
                }
                1 -> {
                    put("endEvent", "endEvent")
                }
            }
        }
        Analytics.onEvent(this@LiveActivity, "live_play", params)
    }

    /**
     * This nested class holds the activity explicitly and changes its binding directly, so each
     * load state maps onto the screen's views.
     */
    private class LoadStateObserver(private val viewModel: LiveViewModel, private val activity: LiveActivity) : Observer<LoadState> {
        /**
         * Every change first hides all three views and then shows one. A null state or an unlisted
         * state leaves all three hidden.
         */
        override fun onChanged(loadState: LoadState?) {
            //取消所有界面的显示
            activity.hideStateViews()
            if (loadState != null) {
                when (loadState) {
                    LoadState.LOADING -> {
                        activity.binding.viewLoading.visibility = View.VISIBLE
                    }
                    LoadState.SUCCESS -> {
                        activity.binding.mRefreshLayout.visibility = View.VISIBLE
                    }
                    LoadState.EMPTY -> {
                        with(activity.binding.viewEmpty) {
                            findViewById<TextView>(R.id.tv_empty).apply {
                                text = activity.resources.getString(R.string.empty)
                            }
                            activity.binding.viewEmpty.visibility = View.VISIBLE
                        }
                    }
                    LoadState.FAIL -> {
                        with(activity.binding.viewEmpty) {
                            findViewById<TextView>(R.id.tv_empty).apply {
                                // FAIL shows the current value of errorMessage as text, and a null
                                // value appears as "null".
                                text = viewModel.errorMessage.value.toString()
                            }
                            activity.binding.viewEmpty.visibility = View.VISIBLE
                        }

                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * The views are set to INVISIBLE rather than GONE, so they keep their layout space while
     * hidden.
     */
    fun hideStateViews() {
        binding.mRefreshLayout.visibility = View.INVISIBLE
        binding.viewLoading.visibility = View.INVISIBLE
        binding.viewEmpty.visibility = View.INVISIBLE
    }
}
