/*
 * Builds a popup menu of study-room modes (tutor, discussion and self-study) and reports the mode
 * the user picks through itemClickListener. The constructor reads the live room's studyRoomVM
 * once. Its enable flags decide whether the tutor and discussion rows exist, and its current mode
 * decides which row is highlighted. addViews inflates each row into one vertical LinearLayout, and
 * createView installs that layout as the popup content. A click checks the mode again at click
 * time, notifies only on a real change, and always dismisses the window.
 */
package com.baijiayun.groupclassui.dialog

import android.content.Context
import android.content.res.ColorStateList
import android.os.Build
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.baijiayun.groupclassui.R
import com.baijiayun.groupclassui.global.IRouter
import com.baijiayun.groupclassui.util.InteractiveUtils
import com.baijiayun.livecore.context.LPConstants
import com.baijiayun.liveuibase.utils.DisplayUtils
import com.baijiayun.liveuibase.utils.ThemeDataUtil
import com.baijiayun.liveuibase.utils.drawable.DrawableBuilder
import com.baijiayun.liveuibase.widgets.popupwindow.BaseAutoArrangePopupWindow

class StudyModeWindow(context: Context, val router: IRouter) : BaseAutoArrangePopupWindow(context) {
    /**
     * The listener is read at click time; when it is null, a tap only dismisses the window.
     */
    var itemClickListener: OnItemClickListener? = null

    init {
        // Image tint lists need API 21, so the selected row's icon and text tint are applied only
        // from Lollipop on, while its highlighted background is set on every version.
        val currentApiVersion = Build.VERSION.SDK_INT
        val linearLayout = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            // LinearLayout has no directionMode property, so inside this apply block the
            // assignment sets the popup window's own field.
            directionMode = 1
            background = DrawableBuilder()
                .cornerRadius(context.resources.getDimensionPixelSize(R.dimen.base_common_bg_radius))
                .strokeColor(ContextCompat.getColor(context, R.color.base_bg_stroke_10))
                .strokeWidth(1)
                .solidColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_brand_container_color))
                .build()
        }
        InteractiveUtils.setRoundCorner(linearLayout, context.resources.getDimension(R.dimen.base_common_bg_radius))

        // The tutor row is added only when the room enables tutor mode; with both flags off, the
        // menu holds only the self-study row.
        if (router.getLiveRoom().studyRoomVM.enableTutorMode()) {
            addViews(linearLayout, context.getString(R.string.bjysc_study_room_mode_tutor), R.drawable.bjysc_ic_mode_tutor).apply {
                setOnClickListener {
                    // Because studyRoomMode is read again at click time, tapping the active mode
                    // (for example Tutor while in Tutor) fires no callback but still closes the
                    // window.
                    if (router.getLiveRoom().studyRoomVM.studyRoomMode != LPConstants.StudyRoomMode.Tutor) {
                        itemClickListener?.onItemClick(LPConstants.StudyRoomMode.Tutor)
                    }
                    dismiss()
                }
                // The highlight reflects the mode when the window was built and is not refreshed
                // if the mode changes while the window is open.
                if (router.getLiveRoom().studyRoomVM.studyRoomMode == LPConstants.StudyRoomMode.Tutor) {
                    if (currentApiVersion >= Build.VERSION_CODES.LOLLIPOP) {
                        val selectColor = ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_dialog_positive_text_color)
                        findViewById<AppCompatImageView>(R.id.ivMode).imageTintList = ColorStateList.valueOf(selectColor)
                        findViewById<TextView>(R.id.tvMode).setTextColor(selectColor)
                    }
                    setBackgroundColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context,R.attr.base_theme_live_product_color))
                }
            }
        }
        if (router.getLiveRoom().studyRoomVM.enableDiscussMode()) {
            addViews(linearLayout, context.getString(R.string.bjysc_study_room_mode_discuss), R.drawable.bjysc_ic_mode_discuss).apply {
                setOnClickListener {
                    if (router.getLiveRoom().studyRoomVM.studyRoomMode != LPConstants.StudyRoomMode.Discuss) {
                        itemClickListener?.onItemClick(LPConstants.StudyRoomMode.Discuss)
                    }
                    dismiss()
                }
                if (router.getLiveRoom().studyRoomVM.studyRoomMode == LPConstants.StudyRoomMode.Discuss) {
                    if (currentApiVersion >= Build.VERSION_CODES.LOLLIPOP) {
                        val selectColor = ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_dialog_positive_text_color)
                        findViewById<AppCompatImageView>(R.id.ivMode).imageTintList = ColorStateList.valueOf(selectColor)
                        findViewById<TextView>(R.id.tvMode).setTextColor(selectColor)
                    }
                    setBackgroundColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context,R.attr.base_theme_live_product_color))
                }
            }
        }
        // Self-study is added unconditionally, so the menu always has at least one row, and the
        // rows appear in the order tutor, discussion, self-study.
        addViews(linearLayout, context.getString(R.string.bjysc_study_room_mode_study), R.drawable.bjysc_ic_mode_study).apply {
            setOnClickListener {
                if (router.getLiveRoom().studyRoomVM.studyRoomMode != LPConstants.StudyRoomMode.SelfStudy) {
                    itemClickListener?.onItemClick(LPConstants.StudyRoomMode.SelfStudy)
                }
                dismiss()
            }
            if (router.getLiveRoom().studyRoomVM.studyRoomMode == LPConstants.StudyRoomMode.SelfStudy) {
                if (currentApiVersion >= Build.VERSION_CODES.LOLLIPOP) {
                    val selectColor = ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_dialog_positive_text_color)
                    findViewById<AppCompatImageView>(R.id.ivMode).imageTintList = ColorStateList.valueOf(selectColor)
                    findViewById<TextView>(R.id.tvMode).setTextColor(selectColor)
                }
                setBackgroundColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context,R.attr.base_theme_live_product_color))
            }
        }


        createView(linearLayout, false)
    }

    override fun show(anchor: View) {
        super.showWithViewOfDirection(anchor, 1)
    }


    /**
     * Inflates one row, sets its icon and label, and appends it to the layout. withDivider
     * defaults to true and no caller overrides it, so every row, including the last, is followed
     * by a 1dp divider. The row is returned so the caller can attach its click handler and
     * highlight.
     */
    private fun addViews(linearLayout: LinearLayout, text: String, @DrawableRes iconId: Int, withDivider: Boolean = true): View {
        val modeView = View.inflate(context, R.layout.bjysc_window_study_mode, null)
        modeView.findViewById<AppCompatImageView>(R.id.ivMode).setImageResource(iconId)
        modeView.findViewById<TextView>(R.id.tvMode).text = text
        linearLayout.addView(modeView)
        if (withDivider) {
            val divider = TextView(context)
            divider.setBackgroundColor(ContextCompat.getColor(context, R.color.base_divider_line))
            linearLayout.addView(divider, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtils.dip2px(context, 1f)))
        }
        return modeView
    }

    override fun initViewDataHashMap() {

    }

    interface OnItemClickListener {
        /**
         * Receives the newly chosen mode, only when it differs from the room's current mode.
         */
        fun onItemClick(mode: LPConstants.StudyRoomMode)
    }
}
