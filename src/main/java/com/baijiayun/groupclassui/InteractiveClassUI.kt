/*
 * Runs the interactive class room screen. onCreate enters the live room from the model carried in
 * the intent and builds a Router that holds the screen's shared subjects, queues and values by
 * EventKey. It then wires the status bar presenter, network popup, study-mode picker and PPT
 * windows, and for a teacher or assistant the roll call. Opening, closing or changing a PPT window
 * fires the PPTWindows subject, and refreshPPTWindows then re-applies visibility from the router's
 * maximised and full-screen values. Media engine statistics and user joins and leaves reach the
 * live room on the UI thread, and onDestroy disposes subscriptions before quitting the room and
 * the engine.
 */
package com.baijiayun.groupclassui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import brtc.engine.BRTCEventAdapter
import brtc.engine.RtcEngine
import com.baijiayun.groupclassui.dialog.NoteDialog
import com.baijiayun.groupclassui.dialog.StudyModeWindow
import com.baijiayun.groupclassui.global.EventKey
import com.baijiayun.groupclassui.global.IRouter
import com.baijiayun.groupclassui.window.ppt.PPTTabLayer
import com.baijiayun.groupclassui.window.ppt.PPTWindow
import com.baijiayun.groupclassui.window.status.NetworkPopuwindow
import com.baijiayun.groupclassui.window.status.StatusBarContract
import com.baijiayun.groupclassui.window.status.StatusBarPresenter
import com.baijiayun.livecore.LiveSDK
import com.baijiayun.livecore.context.LPConstants
import com.baijiayun.livecore.models.LPRoomRollCallResultModel
import com.baijiayun.livecore.models.LPSignEnterRoomModel
import com.baijiayun.livecore.models.LPUserModel
import com.baijiayun.livecore.wrapper.LiveRoom
import com.baijiayun.liveuibase.base.RouterListener
import com.baijiayun.liveuibase.toolbox.rollcall.AdminRollCallDialogFragment
import com.baijiayun.liveuibase.toolbox.rollcall.RollCallStatus
import io.reactivex.disposables.CompositeDisposable
import org.jaltavia.sdk.Constant
import rtc.brtc.engine.model.input.BRTCConfig
import rtc.brtc.engine.model.output.BRTCJoinInfo
import rtc.brtc.engine.model.output.BRTCStatistics
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.util.EnumMap
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * The interactive class room: status bar with the class clock, the network popup, the study-mode
 * picker and the leave confirmation; for a teacher or assistant also the PPT tabs over the
 * document windows and the roll call.
 */
class InteractiveClassUI : AppCompatActivity(), RouterListener, StatusBarContract.View {

    companion object {
        /**
         * onCreate reads this extra back with getSerializableExtra and casts it, so the model
         * travels as a Serializable.
         */
        private const val EXTRA_ENTER_MODEL = "enter_room_model"

        @JvmStatic
        fun enterRoom(context: Context, model: LPSignEnterRoomModel) {
            val intent = Intent(context, InteractiveClassUI::class.java).putExtra(EXTRA_ENTER_MODEL, model)
            // Starting an activity from a context that is not an Activity needs a new task,
            // otherwise the platform refuses the start.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    /**
     * Set in onCreate; the router, presenter and every handler below read the room through it or
     * through the router.
     */
    private lateinit var liveRoom: LiveRoom
    private lateinit var router: IRouter
    private lateinit var statusBarPresenter: StatusBarPresenter
    private lateinit var networkPopupWindow: NetworkPopuwindow
    private lateinit var pptTabLayer: PPTTabLayer
    private lateinit var pptContainer: LinearLayout
    private val disposables = CompositeDisposable()
    /**
     * Shared roll-call state across dialog openings: a countdown tick moves it to Going, a result
     * moves it to End, and the dialog reads and writes it through the RouterListener methods.
     */
    private var rollCallStatus = RollCallStatus.None
    /**
     * Non-null only while a roll-call dialog is open; showRollCall uses it to allow one at a time
     * and onDismissRollCall clears it.
     */
    private var rollCallDialog: AdminRollCallDialogFragment? = null
    /**
     * Latest countdown value received, kept even with no dialog open so a dialog opened mid-call
     * starts from it.
     */
    private var rollCallCount = 0
    /**
     * Latest roll-call result, handed to a dialog opened after the call has ended.
     */
    private var rollCallResult: LPRoomRollCallResultModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.bjy_group_activity_interactive_class)
        // The cast throws if the intent lacks the extra; the room must exist before the Router,
        // which holds it.
        liveRoom = LiveSDK.enterRoom(this, intent.getSerializableExtra(EXTRA_ENTER_MODEL) as LPSignEnterRoomModel)
        router = Router(liveRoom)

        // setRouter must come before subscribe, since subscribe reads the room's name and link
        // stats through the router.
        statusBarPresenter = StatusBarPresenter(this, this)
        statusBarPresenter.setRouter(router)
        statusBarPresenter.subscribe()
        networkPopupWindow = NetworkPopuwindow(this, router)
        findViewById<View>(R.id.bjy_group_room_network).setOnClickListener { networkPopupWindow.show(it) }
        findViewById<View>(R.id.bjy_group_room_study_mode).setOnClickListener { anchor ->
            StudyModeWindow(this, router).apply {
                itemClickListener = object : StudyModeWindow.OnItemClickListener {
                    override fun onItemClick(mode: LPConstants.StudyRoomMode) {
                        liveRoom.studyRoomVM.switchStudyRoomMode(mode)
                    }
                }
            }.show(anchor)
        }
        findViewById<View>(R.id.bjy_group_room_leave).setOnClickListener { confirmLeave() }

        // The PPT windows are set up before the roll call and the media join, so the teacher's
        // first window is already maximised when they start.
        initPPT()
        if (liveRoom.isTeacherOrAssistant) {
            initRollCall()
        }
        joinMedia()
    }

    /** Joins the room's media; its users and link figures go to the live room. */
    private fun joinMedia() {
        // The same engine instance is fetched again in onDestroy to leave the room and release it.
        val engine = RtcEngine.getInstance(applicationContext)
        // the adapter's defaults of these events throw; the room has no use for them beyond the users and link figures
        engine.setEventHandler(object : BRTCEventAdapter() {
            override fun onJoinedRoom(roomId: String?, uid: Int, joinInfo: BRTCJoinInfo?) {}

            override fun onLeaveRoom(reason: Constant.BRTCUserOfflineReason?) {}

            override fun onUserVideoAvailable(uid: Int, available: Boolean) {}

            override fun onUserAudioAvailable(uid: Int, available: Boolean) {}

            override fun onSendFirstLocalAudioFrame(uid: Int) {}

            override fun onSendFirstLocalVideoFrame(uid: Int) {}

            override fun onStatistics(brtcStatistics: BRTCStatistics) {
                // runOnUiThread moves the room update onto the main thread, running it at once
                // when already there.
                runOnUiThread { liveRoom.updateLinkStats(linkStatsOf(brtcStatistics)) }
            }

            // the uid is the user on both engines; TRTC's userId is the room's stream id
            override fun onUserJoined(userId: String, uid: Int) {
                // Each media user enters the room as a Student keyed by the uid's string form;
                // onUserLeave removes by that same string, so both must build it the same way.
                runOnUiThread { liveRoom.userJoined(LPUserModel(uid.toString(), uid.toString(), LPConstants.LPUserType.Student)) }
            }

            override fun onUserLeave(userId: String, uid: Int, reason: Constant.BRTCUserOfflineReason?) {
                runOnUiThread { liveRoom.userLeft(uid.toString()) }
            }
        })
        val model = liveRoom.enterModel
        engine.joinRoom(BRTCConfig().apply {
            context = applicationContext
            // the app identifies itself; the room entry's sign is exchanged for the media token
            appId = packageName
            // The sign and room id come from the live room's enter model; the numeric room id is
            // sent as text.
            sign = model.sign
            roomId = model.roomId.toString()
        })
    }

    /** Sums the local streams (up link) and the remote streams (down link); no streams give -1. */
    private fun linkStatsOf(s: BRTCStatistics): LiveRoom.LinkStats {
        // orEmpty turns a missing list into an empty one, so null statistics also give -1.
        val up = s.localStatistics.orEmpty()
        val down = s.remoteStatistics.orEmpty()
        // Arguments are up video, up audio, up loss, then down video, down audio, down loss.
        return LiveRoom.LinkStats(
            if (up.isEmpty()) -1.0 else up.sumOf { it.videoBitrate }.toDouble(),
            if (up.isEmpty()) -1.0 else up.sumOf { it.audioBitrate }.toDouble(),
            s.upLoss.toDouble(),
            if (down.isEmpty()) -1.0 else down.sumOf { it.videoBitrate }.toDouble(),
            if (down.isEmpty()) -1.0 else down.sumOf { it.audioBitrate }.toDouble(),
            s.downLoss.toDouble())
    }

    private fun initPPT() {
        pptContainer = findViewById(R.id.bjy_group_room_ppt_container)
        pptTabLayer = findViewById(R.id.bjy_group_room_ppt_tab_layer)
        pptTabLayer.setRouter(router)
        // Each layout pass republishes the PPT area's width under FullScreenWidth, so readers
        // always get the latest width.
        findViewById<View>(R.id.bjy_group_room_ppt_area).addOnLayoutChangeListener { v, _, _, _, _, _, _, _, _ ->
            router.setValueByKey(EventKey.FullScreenWidth, v.width)
        }
        // Any PPTWindows event reruns the refresh; the event's payload is ignored.
        disposables.add(router.getSubjectByKey(EventKey.PPTWindows).subscribe { refreshPPTWindows() })
        // The close event must carry a PPTWindow.Tuple, otherwise the cast throws.
        disposables.add(router.getSubjectByKey(EventKey.ClosePPTWindow).subscribe { closePPTWindow((it as PPTWindow.Tuple).id) })
        // Document i becomes window id i + 1 through openPPTWindow.
        liveRoom.docList.forEachIndexed { index, name -> openPPTWindow(index, name) }
        if (liveRoom.isTeacherOrAssistant) {
            findViewById<View>(R.id.bjy_group_room_add_page).apply {
                visibility = View.VISIBLE
                setOnClickListener {
                    // The page title is formatted with the list size as it is before addDocument
                    // runs; the returned index then picks the new name.
                    val index = liveRoom.addDocument(getString(R.string.bjy_group_room_page, liveRoom.docList.size))
                    openPPTWindow(index, liveRoom.docList[index])
                }
            }
            // the teacher's room opens with the whiteboard maximised for the class
            router.getQueueByKey(EventKey.PPTWindows, PPTWindow::class.java).peek()?.maxInSync()
        }
    }

    private fun openPPTWindow(index: Int, name: String) {
        // Window ids start at 1, one above the document index.
        val window = PPTWindow(this, router, index + 1, name)
        // The window enters the queue before the event fires, so the refresh and the tabs already
        // see it; queue order is opening order.
        router.getQueueByKey(EventKey.PPTWindows, PPTWindow::class.java).add(window)
        // Zero width with weight 1 shares the container evenly among visible windows; a GONE
        // window takes no space, so a lone maximised window fills the area.
        pptContainer.addView(window, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f))
        router.getSubjectByKey(EventKey.PPTWindows).onNext(window)
    }

    private fun closePPTWindow(id: Int) {
        val windows = router.getQueueByKey(EventKey.PPTWindows, PPTWindow::class.java)
        // An unknown or already closed id returns without effect.
        val window = windows.firstOrNull { it.id == id } ?: return
        windows.remove(window)
        pptContainer.removeView(window)
        // Firing after removal lets the refresh and the tabs drop the closed window.
        router.getSubjectByKey(EventKey.PPTWindows).onNext(window)
    }

    /** A maximised window fills the PPT area alone; full screen also hides the status bar. */
    private fun refreshPPTWindows() {
        // Example: windows 1, 2 and 3 with window 2 maximised leave only window 2 visible; with no
        // maximised window all three show.
        val max = router.getValueByKey(EventKey.MaxScreenPPTWindow, PPTWindow::class.java)
        val full = router.getValueByKey(EventKey.FullScreenPPTWindow, PPTWindow::class.java)
        for (window in router.getQueueByKey(EventKey.PPTWindows, PPTWindow::class.java)) {
            window.visibility = if (max == null || window == max) View.VISIBLE else View.GONE
        }
        // Any full-screen window hides the status bar; clearing the value brings it back.
        findViewById<View>(R.id.bjy_group_room_status_bar).visibility = if (full == null) View.VISIBLE else View.GONE
        // Tabs are rebuilt after visibility is applied, so they read the new state.
        pptTabLayer.refreshTabs()
    }

    private fun initRollCall() {
        findViewById<View>(R.id.bjy_group_room_roll_call).apply {
            visibility = View.VISIBLE
            setOnClickListener { showRollCall() }
        }
        val toolBoxVM = liveRoom.toolBoxVM
        // The first tick after any other state switches the dialog to Going with the count; later
        // ticks only update the countdown.
        disposables.add(toolBoxVM.observableOfRollCallCountDown.subscribe { count ->
            rollCallCount = count
            if (rollCallStatus != RollCallStatus.Going) {
                rollCallStatus = RollCallStatus.Going
                rollCallDialog?.showRollCallState(RollCallStatus.Going, count)
            } else {
                rollCallDialog?.setRollCallCountDown(count)
            }
        })
        // The result is stored as well as shown, for a dialog opened after the call ended.
        disposables.add(toolBoxVM.observableOfRollCallResult.subscribe { result ->
            rollCallStatus = RollCallStatus.End
            rollCallResult = result
            rollCallDialog?.let {
                it.lpRoomRollCallResultModel = result
                it.showRollCallState(RollCallStatus.End)
            }
        })
    }

    private fun showRollCall() {
        // Only one roll-call dialog at a time; a second tap while it is open does nothing.
        if (rollCallDialog != null) return
        rollCallDialog = AdminRollCallDialogFragment().apply {
            // A fresh dialog starts from the latest countdown and result, so it can join a roll
            // call already under way or finished.
            duration = rollCallCount
            lpRoomRollCallResultModel = rollCallResult
            setRouterListener(this@InteractiveClassUI)
        }
        rollCallDialog?.show(supportFragmentManager, "rollCall")
    }

    private fun confirmLeave() {
        // Only the positive button finishes the screen; onDestroy then quits the room.
        NoteDialog().apply {
            mainText = this@InteractiveClassUI.getString(R.string.bjy_group_room_leave_confirm)
            hideAssistantText = true
            onPositiveClickListener = object : NoteDialog.OnClickListener {
                override fun onClick(dialog: NoteDialog, isCheckboxChecked: Boolean?) {
                    finish()
                }
            }
        }.show(supportFragmentManager, "leaveRoom")
    }

    @Deprecated("the room asks before it is left")
    override fun onBackPressed() {
        // Back goes through the same confirmation instead of finishing at once.
        confirmLeave()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Subscriptions are disposed first, so no router or room event reaches this screen while
        // the room and engine are torn down.
        disposables.dispose()
        statusBarPresenter.destroy()
        networkPopupWindow.onDestroy()
        // The live room is quit before the media engine leaves its room and the engine instance is
        // released.
        liveRoom.quitRoom()
        RtcEngine.getInstance(applicationContext).leaveRoom()
        RtcEngine.destroy()
    }

    // RouterListener: the roll-call dialog's host
    override fun getLiveRoom(): LiveRoom = liveRoom

    /**
     * The dialog reads and sets the shared status through these two methods rather than keeping
     * its own.
     */
    override fun getRollCallStatus(): RollCallStatus = rollCallStatus

    override fun setRollCallStatus(status: RollCallStatus) {
        rollCallStatus = status
    }

    override fun onDismissRollCall() {
        // Allowing state loss lets the dismissal go through even after the activity's state is
        // saved.
        rollCallDialog?.dismissAllowingStateLoss()
        // Cleared so the next showRollCall builds a new dialog.
        rollCallDialog = null
    }

    // StatusBarContract.View: the status bar shows the class name and clock; the link figures are the network popup's
    override fun setPresenter(presenter: StatusBarContract.Presenter) {}

    override fun showClassName(className: String) {
        findViewById<TextView>(R.id.bjy_group_room_class_name).text = className
    }

    override fun showClassTime(classTime: String) {
        findViewById<TextView>(R.id.bjy_group_room_class_time).text = classTime
    }

    override fun showResetStatusBarText() {
        // Only the clock text is cleared; the class name stays.
        findViewById<TextView>(R.id.bjy_group_room_class_time).text = ""
    }

    override fun showUpLinkBitrate(videoBitrate: Double, audioBitrate: Double) {}

    override fun showDownLinkBitrate(videoBitrate: Double, audioBitrate: Double) {}

    override fun showUpLinkLossRate(videoLossRate: Double, upLinkNetStatus: LPConstants.MediaNetworkQuality) {}

    override fun showDownLinkLossRate(videoLossRate: Double, downLinkNetStatus: LPConstants.MediaNetworkQuality) {}

    /** The room's router: event subjects, queues and values by key. */
    private class Router(private val liveRoom: LiveRoom) : IRouter {
        /**
         * Subjects are created on first request, so every caller of a key gets the same one;
         * serialization makes concurrent onNext calls deliver one at a time.
         */
        private val subjects = EnumMap<EventKey, Subject<Any>>(EventKey::class.java)
        /**
         * Queues are created on first request; the unchecked cast means the element type is not
         * checked, and the class argument only fixes T.
         */
        private val queues = EnumMap<EventKey, ConcurrentLinkedQueue<Any>>(EventKey::class.java)
        private val values = EnumMap<EventKey, Any>(EventKey::class.java)

        override fun getLiveRoom(): LiveRoom = liveRoom

        override fun getSubjectByKey(key: EventKey): Subject<Any> =
            subjects.getOrPut(key) { PublishSubject.create<Any>().toSerialized() }

        @Suppress("UNCHECKED_CAST")
        override fun <T> getQueueByKey(key: EventKey, clazz: Class<T>): ConcurrentLinkedQueue<T> =
            queues.getOrPut(key) { ConcurrentLinkedQueue() } as ConcurrentLinkedQueue<T>

        /**
         * A missing key gives null; a stored value of another type makes the cast throw.
         */
        override fun <T> getValueByKey(key: EventKey, clazz: Class<T>): T? = values[key]?.let { clazz.cast(it) }

        /**
         * The default applies only when the key holds no value, since null is never stored.
         */
        override fun <T> getValueByKey(key: EventKey, clazz: Class<T>, defaultValue: T): T =
            getValueByKey(key, clazz) ?: defaultValue

        override fun setValueByKey(key: EventKey, value: Any?) {
            // Null removes the key, so the map never holds null and presence alone means a value
            // is set.
            if (value == null) values.remove(key) else values[key] = value
        }
    }
}
