/*
 * Shows the admin side of a roll call as a non-cancelable dialog. The body is the
 * ll_user_container, and showRollCallState rebuilds it into one of three panels: a duration picker
 * (Start/None), a countdown (Going), or a result view (End/CoolDown) with two tabs listing users
 * who did not answer and users who did. The caller sets duration, lpRoomRollCallResultModel and
 * the router listener before the view exists, because onViewCreated renders the first panel from
 * routerListener's rollCallStatus. Later ticks arrive through setRollCallCountDown, which edits
 * the current panel in place. The lazy colours and drawables, checkedIndex and selectResultIndex
 * are shared state across every panel rebuild.
 */
package com.baijiayun.liveuibase.toolbox.rollcall

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.baijiayun.livecore.models.LPRoomRollCallResultModel
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.base.BaseDialogFragment
import com.baijiayun.liveuibase.base.RouterListener
import com.baijiayun.liveuibase.utils.DisplayUtils
import com.baijiayun.liveuibase.utils.ThemeDataUtil
import com.baijiayun.liveuibase.utils.drawable.DrawableBuilder
import com.baijiayun.liveuibase.widgets.common.StateTextView

/**
 * Dialog whose content is swapped between panels rather than replaced by new fragments, so state
 * fields survive each switch between roll call phases.
 */
class AdminRollCallDialogFragment : BaseDialogFragment() {
    /**
     * Read only in onViewCreated and passed as the current value to showRollCallState. It is the
     * starting countdown number for Going and the remaining cooldown for CoolDown, so it must be
     * assigned before the view is created.
     */
    var duration = 0
    /**
     * Needed by the End/CoolDown panel. When it is null, that branch returns after the container
     * has been cleared, which leaves the dialog body empty.
     */
    var lpRoomRollCallResultModel: LPRoomRollCallResultModel? = null
    private var routerListener: RouterListener? = null
    
    /**
     * Selected duration option, 0 to 3, mapped to a time by getRollCallTime. It is not reset when
     * the start panel is rebuilt, so a previously chosen option stays selected.
     */
    private var checkedIndex = 0

    /**
     * The lazy colours and drawables below dereference context with !!, so their first access must
     * happen while the fragment is attached. After that they are cached for the fragment's
     * lifetime.
     */
    private val checkedTextColor by lazy {
        ThemeDataUtil.getColorFromThemeConfigByAttrId(context!!, R.attr.base_theme_dialog_positive_text_color)
    }

    private val unCheckedTextColor by lazy {
        ThemeDataUtil.getColorFromThemeConfigByAttrId(context!!, R.attr.base_theme_window_main_text_color)
    }

    /**
     * Filled, rounded background for the selected duration option.
     */
    private val checkedDrawable by lazy {
        DrawableBuilder()
                .cornerRadius(context!!.resources.getDimensionPixelSize(R.dimen.base_common_bg_radius))
                .solidColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context!!, R.attr.base_theme_live_product_color))
                .build()
    }

    /**
     * Outlined, unfilled background with a 2-width stroke for the duration options that are not
     * selected.
     */
    private val unCheckedDrawable by lazy {
        DrawableBuilder()
                .cornerRadius(context!!.resources.getDimensionPixelSize(R.dimen.base_common_bg_radius))
                .strokeColor(ContextCompat.getColor(context!!, R.color.base_divider_line))
                .strokeWidth(2)
                .build()
    }

    /**
     * Selected result tab, where 0 is the not-answered list and 1 is the answered list. It is
     * reset to 0 every time the result panel is built.
     */
    private var selectResultIndex = 0

    /**
     * Only the top two corners are rounded (radius, radius, 0, 0) because the tabs sit directly
     * above the list.
     */
    private val unSelectDrawable by lazy {
        val radius = context!!.resources.getDimensionPixelSize(R.dimen.base_common_bg_radius)
        DrawableBuilder()
                .cornerRadii(radius, radius, 0, 0)
                .strokeColor(ContextCompat.getColor(context!!, R.color.base_divider_line))
                .strokeWidth(2)
                .build()
    }

    /**
     * Filled counterpart of unSelectDrawable, applied to whichever result tab is active.
     */
    private val selectDrawable by lazy {
        val radius = context!!.resources.getDimensionPixelSize(R.dimen.base_common_bg_radius)
        DrawableBuilder()
                .cornerRadii(radius, radius, 0, 0)
                .solidColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context!!, R.attr.base_theme_live_product_color))
                .build()
    }

    /**
     * A single instance is built once and reused across result panels. The image and text form a
     * packed vertical chain, so the pair is centred together in the layout. Because it is shared,
     * addEmptyList must detach it from any earlier parent before adding it again.
     */
    private val emptyView by lazy {
        val layout = ConstraintLayout(context!!)
        val image = ImageView(context!!)
        image.id = View.generateViewId()
        image.setImageResource(R.drawable.base_ic_rollcall_empty)
        val text = TextView(context!!)
        text.id = View.generateViewId()
        text.text = getString(R.string.base_live_roll_call_empty)
        text.setTextColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context!!, R.attr.base_theme_window_assistant_text_color))
        val imageParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT).apply {
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            bottomToTop = text.id
            verticalChainStyle = ConstraintLayout.LayoutParams.CHAIN_PACKED
        }
        val textParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT).apply {
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            topToBottom = image.id
        }
        layout.addView(image, imageParams)
        layout.addView(text, textParams)
        layout
    }

    /**
     * Resolved from view!! on its first use, in the first showRollCallState call from
     * onViewCreated, and cached afterwards.
     */
    private val container by lazy {
        view!!.findViewById<LinearLayout>(R.id.ll_user_container)
    }

    override fun getLayoutId() = R.layout.uibase_dialog_roll_call_admin

    override fun hasWindowAnim(): Boolean = false

    /**
     * Back presses and outside touches cannot close the dialog, so closing only happens through
     * iv_close and the router. The window background is replaced by a rounded rectangle in the
     * theme's window colour.
     */
    override fun onStart() {
        super.onStart()
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)
        dialog?.window?.setBackgroundDrawable(DrawableBuilder()
                .rectangle()
                .solidColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_window_bg_color))
                .cornerRadius(resources.getDimensionPixelSize(R.dimen.base_common_bg_radius))
                .build())
    }

    override fun init(savedInstanceState: Bundle?, extras: Bundle?) {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideTitleBar()

        // The close button does not dismiss the fragment itself. It asks the router to do it.
        requireView().findViewById<AppCompatImageView>(R.id.iv_close).setOnClickListener {
            routerListener?.onDismissRollCall()
        }

        // A null status from a missing listener or an unset state falls into the empty null
        // branch, so the body stays blank.
        showRollCallState(routerListener?.rollCallStatus, duration)
    }

    fun setRouterListener(routerListener: RouterListener) {
        this.routerListener = routerListener
    }

    /**
     * With isGoing true, rewrites the countdown tip and colours its first 1 or 2 characters,
     * depending on whether count has two digits; for example, 15 colours indexes 0 to 1 and 9
     * colours index 0. With isGoing false, it drives the re-call button instead: count 0 enables
     * it with the plain label, and any other count disables it and shows the remaining number.
     * Lookups use view?., so calls after the view is gone do nothing.
     */
    fun setRollCallCountDown(count: Int, isGoing: Boolean = true) {
        if (isDetached) {
            return
        }

        if (isGoing) {
            val text = getString(R.string.base_live_roll_call_count_down_result, count)
            val spannable = SpannableString(text)
            // The span end assumes the formatted text begins with the number. Counts of 100 or
            // more still colour only two characters.
            val colorSpan = if (count >= 10) {
                ForegroundColorSpan(ContextCompat.getColor(container.context,
                        R.color.base_warning_color))
            } else {
                ForegroundColorSpan(ContextCompat.getColor(container.context,
                        R.color.base_warning_color))
            }
            spannable.setSpan(colorSpan, 0, if(count >= 10) 2 else 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            view?.findViewById<TextView>(R.id.tv_countdown_tip)?.let {
                it.text = spannable
            }
        } else {
            // Zero is the end of the cooldown, when the button becomes usable again.
            if (count == 0) {
                view?.findViewById<StateTextView>(R.id.tv_roll_call)?.let {
                    it.isEnabled = true
                }
                view?.findViewById<StateTextView>(R.id.tv_roll_call)?.let {
                    it.text = getString(R.string.base_live_roll_call_again)
                }
            } else {
                view?.findViewById<StateTextView>(R.id.tv_roll_call)?.let {
                    it.isEnabled = false
                }
                view?.findViewById<StateTextView>(R.id.tv_roll_call)?.let {
                    it.text = getString(R.string.base_live_roll_call_again_count_down, count)
                }
            }
        }
    }

    /**
     * Fixed width from the dimension resource, height that follows the content, centred on screen.
     */
    override fun setWindowParams(windowParams: WindowManager.LayoutParams) {
        super.setWindowParams(windowParams)
        windowParams.apply {
            width = resources.getDimensionPixelSize(R.dimen.base_live_roll_call_width)
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            gravity = Gravity.CENTER
        }
    }

    /**
     * Gives the empty view the measured height of the list's parent, so its centred image and text
     * fill the visible area. measuredHeight is only meaningful after a layout pass, which is why
     * both callers run this inside post; before that pass it would be 0.
     */
    private fun addEmptyList(container: ViewGroup): ViewGroup {
        val parentHeight = (container.parent as ViewGroup).measuredHeight
        val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                parentHeight).apply {
            gravity = Gravity.CENTER
        }
        emptyView.apply {
            removeViewFromParent(this)
            container.addView(this, params)
        }
        return emptyView
    }

    /**
     * Returns null for a null or empty list, and the result tabs treat null as the cue to show the
     * empty view. Otherwise it builds a vertical column with one centred name row per user, padded
     * 4dp above and below.
     */
    private fun addUserList(users: List<LPRoomRollCallResultModel.User>?): ViewGroup? {
        return if (users.isNullOrEmpty()) null else {
            LinearLayout(context!!).apply {
                orientation = LinearLayout.VERTICAL
            }.also { container ->
                users.forEach { user ->
                    val name = TextView(container.context).apply {
                        text = user.name
                        setTextColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(container.context,
                                R.attr.base_theme_window_main_text_color
                        ))
                        gravity = Gravity.CENTER
                        val vertical = DisplayUtils.dip2px(container.context, 4f)
                        setPadding(0, vertical, 0, vertical)
                    }
                    container.addView(name, LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT)
                    )
                }
            }
        }
    }

    /**
     * A click on the already selected option is ignored. The old option is unchecked before the
     * new one is checked, because checking overwrites checkedIndex.
     */
    private fun clickRollCallTime(container: View, idx: Int) {
        if (checkedIndex == idx) {
            return
        }
        switchCheckedRollCallTime(checkedIndex, container, false)
        switchCheckedRollCallTime(idx, container, true)
    }

    /**
     * For example, index 2 gives 30. Any index outside 1 to 3, including the default 0, gives 10.
     */
    private fun getRollCallTime(): Int {
        return when (checkedIndex) {
            1 -> 20
            2 -> 30
            3 -> 60
            else -> 10
        }
    }

    /**
     * The parent is cast to ViewGroup so the shared emptyView can be moved between containers.
     */
    private fun removeViewFromParent(view: View) {
        view.parent?.let {
            (it as ViewGroup).removeView(view)
        }
    }

    /**
     * Clears all four options, then re-checks checkedIndex, so a freshly inflated start panel
     * shows the previous choice.
     */
    private fun setDefaultStyle(container: View) {
        switchCheckedRollCallTime(0, container, false)
        switchCheckedRollCallTime(1, container, false)
        switchCheckedRollCallTime(2, container, false)
        switchCheckedRollCallTime(3, container, false)
        switchCheckedRollCallTime(checkedIndex, container, true)
    }

    /**
     * Only indexes 0 to 3 change a view; any other index restyles nothing but still updates
     * checkedIndex when isChecked is true.
     */
    private fun switchCheckedRollCallTime(idx: Int, container: View, isChecked: Boolean = true) {
        val textColor = if (isChecked) {
            checkedTextColor
        } else {
            unCheckedTextColor
        }

        val drawable = if (isChecked) {
            checkedDrawable
        } else {
            unCheckedDrawable
        }

        when (idx) {
            0 -> {
                container.findViewById<TextView>(R.id.tv_10s).let {
                    it.setTextColor(textColor)
                }
                container.findViewById<TextView>(R.id.tv_10s).let {
                    it.background = drawable
                }
            }
            1 -> {
                container.findViewById<TextView>(R.id.tv_20s).let {
                    it.setTextColor(textColor)
                }
                container.findViewById<TextView>(R.id.tv_20s).let {
                    it.background = drawable
                }
            }
            2 -> {
                container.findViewById<TextView>(R.id.tv_30s).let {
                    it.setTextColor(textColor)
                }
                container.findViewById<TextView>(R.id.tv_30s).let {
                    it.background = drawable
                }
            }
            3 -> {
                container.findViewById<TextView>(R.id.tv_60s).let {
                    it.setTextColor(textColor)
                }
                container.findViewById<TextView>(R.id.tv_60s).let {
                    it.background = drawable
                }
            }
        }

        // checkedIndex is assigned before getRollCallTime runs, so the summary shows the new
        // choice; for example, checking idx 3 writes the text for 60.
        if (isChecked) {
            checkedIndex = idx
            container.findViewById<TextView>(R.id.tv_roll_call_time).let {
                it.text = getString(R.string.base_live_roll_call_count_down_setting, getRollCallTime())
            }
        }
    }

    /**
     * Always empties the container first, so each call fully replaces the previous panel. current
     * only matters for Going and CoolDown.
     */
    fun showRollCallState(status: RollCallStatus?, current: Int = 0) {
        container.removeAllViews()
        when (status) {
            // Start and None share the duration picker.
            RollCallStatus.Start, RollCallStatus.None -> {
                val startContainer = View.inflate(container.context, R.layout.uibase_layout_roll_call_start, null)
                container.addView(startContainer)
                setDefaultStyle(startContainer)
                startContainer.findViewById<TextView>(R.id.tv_10s).let {
                    it.setOnClickListener {
                        clickRollCallTime(startContainer, 0)
                    }
                }
                startContainer.findViewById<TextView>(R.id.tv_20s).let {
                    it.setOnClickListener {
                        clickRollCallTime(startContainer, 1)
                    }
                }
                startContainer.findViewById<TextView>(R.id.tv_30s).let {
                    it.setOnClickListener {
                        clickRollCallTime(startContainer, 2)
                    }
                }
                startContainer.findViewById<TextView>(R.id.tv_60s).let {
                    it.setOnClickListener {
                        clickRollCallTime(startContainer, 3)
                    }
                }
                // Confirm only asks the toolbox view model to start with the selected time. The
                // panel changes only when the caller later calls showRollCallState with Going.
                startContainer.findViewById<StateTextView>(R.id.tv_confirm).let {
                    it.setOnClickListener {
                        routerListener?.liveRoom?.toolBoxVM?.startRollCall(getRollCallTime())
                    }
                }
            }
            // The panel is built once with current. Later ticks reach tv_countdown_tip through
            // setRollCallCountDown(count) without a rebuild.
            RollCallStatus.Going -> {
                val goingContainer = View.inflate(container.context, R.layout.uibase_layout_roll_call_going, null)
                container.addView(goingContainer)
                val text = getString(R.string.base_live_roll_call_count_down_result,
                       current)
                val spannable = SpannableString(text)
                val colorSpan = if (current >= 10) {
                    ForegroundColorSpan(ContextCompat.getColor(container.context,
                            R.color.base_warning_color))
                } else {
                    ForegroundColorSpan(ContextCompat.getColor(container.context,
                            R.color.base_warning_color))
                }
                spannable.setSpan(colorSpan, 0, if(current >= 10) 2 else 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                goingContainer.findViewById<TextView>(R.id.tv_countdown_tip).text = spannable
            }
            RollCallStatus.End, RollCallStatus.CoolDown -> {
                if (lpRoomRollCallResultModel == null) return
                // Each new result panel opens on the not-answered tab, matching the styling
                // applied to the two tabs just below.
                selectResultIndex = 0
                val resultContainer = View.inflate(container.context, R.layout.uibase_layout_roll_call_result, null)
                val nackSize =  lpRoomRollCallResultModel?.nackList?.size?:0
                val ackSize = lpRoomRollCallResultModel?.ackList?.size?:0
                resultContainer.findViewById<TextView>(R.id.tv_roll_call_ack_count).let {
                    it.text = getString(R.string.base_live_roll_call_result_answer_count, ackSize)
                }
                resultContainer.findViewById<TextView>(R.id.tv_roll_call_nack_count).let {
                    it.text = getString(R.string.base_live_roll_call_result_not_answer_count, nackSize)
                }
                resultContainer.findViewById<TextView>(R.id.tv_roll_call_nack_count).let {
                    it.background = selectDrawable
                }
                resultContainer.findViewById<TextView>(R.id.tv_roll_call_ack_count).let {
                    it.background = unSelectDrawable
                }
                resultContainer.findViewById<TextView>(R.id.tv_roll_call_nack_count).let {
                    it.setTextColor(checkedTextColor)
                }
                resultContainer.findViewById<TextView>(R.id.tv_roll_call_ack_count).let {
                    it.setTextColor(unCheckedTextColor)
                }

                // These locals are captured by the tab click handlers and by the posted block.
                // They are assigned after the post is scheduled, but the posted block runs only
                // after this method returns, so by then it sees the built lists.
                var nAckContainer: ViewGroup? = null
                var ackContainer: ViewGroup? = null
                var empty: ViewGroup? = null

                // During a cooldown with time left, re-calling is disabled and shows the remaining
                // count. At End, or when the cooldown reaches 0, it is enabled.
                if (status == RollCallStatus.CoolDown && current != 0) {
                    resultContainer.findViewById<StateTextView>(R.id.tv_roll_call).let {
                        it.text = getString(R.string.base_live_roll_call_again_count_down, current)
                    }
                    resultContainer.findViewById<StateTextView>(R.id.tv_roll_call).let {
                        it.isEnabled = false
                    }
                } else {
                    resultContainer.findViewById<StateTextView>(R.id.tv_roll_call).let {
                        it.text =  getString(R.string.base_live_roll_call_again)
                    }
                    resultContainer.findViewById<StateTextView>(R.id.tv_roll_call).let {
                        it.isEnabled = true
                    }
                }
                // Re-calling only switches the router state and this dialog back to the picker;
                // nothing starts until confirm is pressed.
                resultContainer.findViewById<StateTextView>(R.id.tv_roll_call)?.setOnClickListener {
                   routerListener?.rollCallStatus = RollCallStatus.Start
                   showRollCallState(RollCallStatus.Start)
                }
                // Selects the not-answered tab. A null nAckContainer means that list had no users,
                // so the empty view is shown instead.
                resultContainer.findViewById<TextView>(R.id.tv_roll_call_nack_count).also {
                    it.setOnClickListener {
                        if (selectResultIndex == 0) {
                            return@setOnClickListener
                        }
                        selectResultIndex = 0
                        resultContainer.findViewById<TextView>(R.id.tv_roll_call_nack_count).background = selectDrawable
                        resultContainer.findViewById<TextView>(R.id.tv_roll_call_ack_count).background = unSelectDrawable
                        resultContainer.findViewById<TextView>(R.id.tv_roll_call_nack_count).setTextColor(checkedTextColor)
                        resultContainer.findViewById<TextView>(R.id.tv_roll_call_ack_count).setTextColor(unCheckedTextColor)

                        if (nAckContainer != null) {
                            nAckContainer?.visibility = View.VISIBLE
                            ackContainer?.visibility = View.GONE
                            empty?.visibility = View.GONE
                        } else {
                            ackContainer?.visibility = View.GONE
                            nAckContainer?.visibility = View.GONE
                            empty?.visibility = View.VISIBLE
                        }
                    }
                }
                // Mirror of the not-answered tab handler for the answered list.
                resultContainer.findViewById<TextView>(R.id.tv_roll_call_ack_count).also {
                    it.setOnClickListener {
                        if (selectResultIndex == 1) {
                            return@setOnClickListener
                        }
                        selectResultIndex = 1
                        resultContainer.findViewById<TextView>(R.id.tv_roll_call_ack_count).background = selectDrawable
                        resultContainer.findViewById<TextView>(R.id.tv_roll_call_nack_count).background = unSelectDrawable
                        resultContainer.findViewById<TextView>(R.id.tv_roll_call_nack_count).setTextColor(unCheckedTextColor)
                        resultContainer.findViewById<TextView>(R.id.tv_roll_call_ack_count).setTextColor(checkedTextColor)
                        if (ackContainer != null) {
                            nAckContainer?.visibility = View.GONE
                            ackContainer?.visibility = View.VISIBLE
                            empty?.visibility = View.GONE
                        } else {
                            nAckContainer?.visibility = View.GONE
                            ackContainer?.visibility = View.GONE
                            empty?.visibility = View.VISIBLE
                        }
                    }
                }
                
                // With no users on either side, the panel keeps its inflated height and only the
                // empty view is added after layout. The early return skips building the lists, so
                // both tab handlers then fall through to showing the empty view.
                if (nackSize == 0 && ackSize == 0) {
                    container.addView(resultContainer)
                    resultContainer.post {
                        if (context == null) {
                            return@post
                        }
                        empty  = addEmptyList(resultContainer.findViewById(R.id.ll_user_container))
                    }
                    return
                }

                // Tablets get 450/768 of the screen height; for example, a 1536 px screen gives
                // 900. Phones get the screen height minus 100dp.
                val height = if (DisplayUtils.isPad(container.context)) {
                    (DisplayUtils.getScreenHeightPixels(container.context) * 450.0 / 768).toInt()
                } else {
                    DisplayUtils.getScreenHeightPixels(container.context) - DisplayUtils.dip2px(container.context, 100f)
                }

                container.addView(resultContainer, LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, height))

                // Runs after layout, so addEmptyList can read the parent height, and after the
                // lists below are attached. That ordering lets it apply the visibility of the
                // initial not-answered tab. The context check skips the work if the fragment was
                // detached before the post ran.
                resultContainer.post {
                    if (context == null) {
                        return@post
                    }
                    empty  = addEmptyList(resultContainer.findViewById(R.id.ll_user_container))
                    if (nAckContainer != null) {
                        nAckContainer?.visibility = View.VISIBLE
                        ackContainer?.visibility = View.GONE
                        empty?.visibility = View.GONE
                    } else {
                        ackContainer?.visibility = View.GONE
                        nAckContainer?.visibility = View.GONE
                        empty?.visibility = View.VISIBLE
                    }
                }

                // Both lists are attached visible. Which one stays shown is decided later by the
                // posted block and by the tab clicks.
                nAckContainer = addUserList(lpRoomRollCallResultModel!!.nackList)
                nAckContainer?.also {
                    resultContainer.findViewById<LinearLayout>(R.id.ll_user_container).addView(it,
                            LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT))
                }

                ackContainer = addUserList(lpRoomRollCallResultModel!!.ackList)
                ackContainer?.also {
                    resultContainer.findViewById<LinearLayout>(R.id.ll_user_container).addView(it,
                            LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT))
                }
            }
            // A null status only leaves the container cleared.
            null -> {}
        }
    }

    /**
     * Adds nothing beyond the superclass teardown; the cached container and lazy views are not
     * released here.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
