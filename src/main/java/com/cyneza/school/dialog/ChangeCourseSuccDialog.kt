/*
 * A centered dialog with one acknowledge button, tv_know, which forwards its click to
 * clickListener and then dismisses the dialog. The back key cannot close it. setData picks the
 * ResultType, and that type's name becomes the fragment tag in show(manager), so setData must be
 * called before show.
 */
package com.cyneza.school.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentManager
import com.cyneza.school.R
import core.shared.app.constant.ResultType

class ChangeCourseSuccDialog : BaseDialogFragment() {

    private var clickListener: View.OnClickListener? = null

    override fun isDialogCancelable(): Boolean = false

    override fun getDialogTheme(): Int = R.style.base_dialog_style

    override fun getLayoutId(): Int = R.layout.dialog_change_course_succ

    override fun configureWindow(window: Window?) {
        val params = window?.attributes
        window?.setWindowAnimations(R.style.bottomToTopAnim)
        params?.width = ViewGroup.LayoutParams.WRAP_CONTENT
        params?.gravity = Gravity.CENTER
        window!!.attributes = params
    }

    private fun initListener() {
        // Back presses are consumed, so tv_know's handler is the dialog's own way to close.
        dialog?.setOnKeyListener(BackKeyListener)
        contentView.findViewById<AppCompatTextView>(R.id.tv_know)?.let {
            it.setOnClickListener { v ->
                clickListener?.onClick(v)
                dismiss()
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initListener()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private object BackKeyListener : DialogInterface.OnKeyListener {
        override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
            // This returns true for both the down and up events of KEYCODE_BACK, and false for
            // every other key, which leaves those to default handling.
            return keyCode == KeyEvent.KEYCODE_BACK
        }
    }

    // The result dialog of ChangeCourseActivity: what it reports, and showing it under that name.
    private var resultType = ResultType.CHANGE_COURSE

    fun setData(type: ResultType) {
        resultType = type
    }

    /**
     * The tag is the enum constant's name, for example "CHANGE_COURSE" unless setData chose
     * another type.
     */
    fun show(manager: FragmentManager) = show(manager, resultType.name)
}
