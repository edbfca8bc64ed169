/*
 * Shows a fixed-size, centered confirmation dialog with a main message, an optional checkbox line
 * and positive and negative buttons, all set through public fields before the view is created.
 * onViewCreated reads those fields once, so later changes have no effect except through setText.
 * Either button calls its listener, if any, and then dismisses the dialog. The positive listener
 * also receives the checkbox state. onStart and setWindowParams style the window itself.
 */
package com.baijiayun.groupclassui.dialog

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.baijiayun.groupclassui.R
import com.baijiayun.groupclassui.base.BaseDialogFragment
import com.baijiayun.liveuibase.widgets.common.StateTextView
import com.baijiayun.liveuibase.utils.DisplayUtils
import com.baijiayun.liveuibase.utils.ThemeDataUtil
import com.baijiayun.liveuibase.utils.drawable.DrawableBuilder

class NoteDialog : BaseDialogFragment() {
    /**
     * Both listeners are optional; a button with no listener still dismisses the dialog.
     */
    var onPositiveClickListener: OnClickListener? = null
    var onNegativeClickListener: OnClickListener? = null
    /**
     * Empty strings keep the text from the layout, because only non-empty values are applied in
     * onViewCreated.
     */
    var mainText = ""
    var assistantText = ""
    var negativeText = ""
    var positiveText = ""
    var hideNegativeButton = false
    var hideCheckBox = false
    var hideAssistantText = false

    /**
     * A color of 0 means not set and is skipped, so fully transparent black cannot be applied
     * through these fields.
     */
    @ColorInt
    var mainTextColor = 0

    @ColorInt
    var assistantTextColor = 0

    @ColorInt
    var negativeTextColor = 0

    @ColorInt
    var positiveTextColor = 0

    var positiveBackgroundDrawable: Drawable? = null
    var negativeBackgroundDrawable: Drawable? = null
    override fun getLayout(): Int {
        return R.layout.bjysc_dialog_note
    }

    override fun initView(view: View?) {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<StateTextView>(R.id.tvNegative).setOnClickListener {
            onNegativeClickListener?.onClick(this)
            // dismissAllowingStateLoss lets the click close the dialog even after the host has
            // saved its state.
            dismissAllowingStateLoss()
        }
        view.findViewById<StateTextView>(R.id.tvPositive).setOnClickListener {
            // The checkbox state is read at click time and is passed even when hideCheckBox or
            // hideAssistantText has hidden the box.
            onPositiveClickListener?.onClick(this, view.findViewById<CheckBox>(R.id.checkbox).isChecked)
            dismissAllowingStateLoss()
        }

        if (!TextUtils.isEmpty(negativeText)) {
            view.findViewById<StateTextView>(R.id.tvNegative).text = negativeText
        }
        if (!TextUtils.isEmpty(positiveText)) {
            view.findViewById<StateTextView>(R.id.tvPositive).text = positiveText
        }

        if (negativeTextColor != 0) {
            view.findViewById<StateTextView>(R.id.tvNegative).setTextColor(negativeTextColor)
        }
        if (positiveTextColor != 0) {
            view.findViewById<StateTextView>(R.id.tvPositive).setTextColor(positiveTextColor)
        }

        // hideCheckBox only removes the box graphic, so its text still shows; hideAssistantText
        // removes the whole checkbox view, text included.
        if (hideCheckBox) {
            view.findViewById<CheckBox>(R.id.checkbox).buttonDrawable = null
        }

        if (hideAssistantText) {
            view.findViewById<CheckBox>(R.id.checkbox).visibility = View.GONE
        }

        if (hideNegativeButton) {
            view.findViewById<StateTextView>(R.id.tvNegative).visibility = View.GONE
        }

        if (!TextUtils.isEmpty(mainText)) {
            view.findViewById<TextView>(R.id.tvMainText).text = mainText
        }

        if (!TextUtils.isEmpty(assistantText)) {
            view.findViewById<CheckBox>(R.id.checkbox).text = assistantText
        }

        if (mainTextColor != 0) {
            view.findViewById<TextView>(R.id.tvMainText).setTextColor(mainTextColor)
        }

        if (assistantTextColor != 0) {
            view.findViewById<CheckBox>(R.id.checkbox).setTextColor(assistantTextColor)
        }
        positiveBackgroundDrawable?.run {
            view.findViewById<StateTextView>(R.id.tvPositive).background = this
        }
        negativeBackgroundDrawable?.run {
            view.findViewById<StateTextView>(R.id.tvNegative).background = this
        }
    }

    /**
     * Stores the text for a later onViewCreated. If the view already exists and the text is
     * non-empty, it also updates the shown positive button at once. An empty value is stored but
     * leaves the shown text unchanged.
     */
    fun setText(text: String) {
        positiveText = text
        if (!TextUtils.isEmpty(text)) {
            view?.findViewById<StateTextView>(R.id.tvPositive)?.text = text
        }
    }

    override fun onStart() {
        super.onStart()
        // Touches outside the window do not cancel the dialog.
        dialog?.setCanceledOnTouchOutside(false)

        // The themed background with a 1dp stroke is rebuilt on every onStart; context!! requires
        // the fragment to be attached here.
        val dialogDrawableBuilder = DrawableBuilder()
                .solidColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_window_bg_color))
                .cornerRadius(context!!.resources.getDimensionPixelSize(R.dimen.base_common_bg_radius))
                .strokeWidth(DisplayUtils.dip2px(context!!, 1f))
                .strokeColor(ContextCompat.getColor(context!!, R.color.bjysc_bg_stroke_10))
        val dialogDrawable = dialogDrawableBuilder.build()
        dialog?.window?.setBackgroundDrawable(dialogDrawable)
    }

    public override fun setWindowParams(windowParams: WindowManager.LayoutParams) {
        super.setWindowParams(windowParams)
        windowParams.width = context!!.resources.getDimensionPixelSize(R.dimen.base_common_dialog_container_width)
        windowParams.height = context!!.resources.getDimensionPixelSize(R.dimen.base_common_dialog_container_height)
        windowParams.gravity = Gravity.CENTER
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    interface OnClickListener {
        /**
         * isCheckboxChecked defaults to null, which the negative button relies on; the positive
         * button always passes a value.
         */
        fun onClick(dialog: NoteDialog, isCheckboxChecked: Boolean? = null)
    }
}
