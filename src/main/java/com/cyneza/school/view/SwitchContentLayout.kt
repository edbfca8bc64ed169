package com.cyneza.school.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/**
 * Shows one of its children at a time: the first is the content, the second the empty view, an
 * optional third the error view (else the empty view stands for it) and an optional fourth the
 * loading view (else every child is hidden while loading).
 */
class SwitchContentLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val contentView: View get() = getChildAt(0)

    val emptyView: View get() = getChildAt(1)

    fun showContent() = show(0)

    fun showEmpty() = show(1)

    /**
     * With only two children, an error shows the empty view.
     */
    fun showError() = show(if (childCount > 2) 2 else 1)

    /**
     * With fewer than four children no index matches, so every child is hidden.
     */
    fun showLoading() = show(3)

    private fun show(index: Int) {
        // The chosen child becomes VISIBLE and all others GONE, so they take no space.
        for (i in 0 until childCount) getChildAt(i).visibility = if (i == index) View.VISIBLE else View.GONE
    }
}
