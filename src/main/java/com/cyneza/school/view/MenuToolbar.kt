/*
 * Adds a text menu at the end of a Toolbar. Its text, visibility and colour are set through the
 * three setters, and the TextView is exposed as menuView for click handling.
 */
package com.cyneza.school.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat

/**
 * A toolbar with a text menu at its end (hidden until setMenuVisible(true)); BaseActivity.setupToolbar
 * hands its taps to the screen's menuItemClick.
 */
class MenuToolbar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = com.cyneza.school.R.attr.toolbarStyle
) : Toolbar(context, attrs, defStyleAttr) {

    val menuView = TextView(context).apply {
        visibility = View.GONE
        // 12dp of side padding converted to pixels: at density 3 this is 36 px.
        val padding = (12 * resources.displayMetrics.density).toInt()
        setPadding(padding, 0, padding, 0)
        gravity = Gravity.CENTER
    }

    init {
        // Toolbar.LayoutParams with gravity END place the view at the toolbar's end. Full height
        // with centred gravity centres the text vertically.
        addView(menuView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END))
    }

    fun setMenuText(text: String) {
        menuView.text = text
    }

    fun setMenuVisible(visible: Boolean) {
        menuView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Takes a colour resource id, resolved against this view's context, not a colour value.
     */
    fun setMenuTextColor(@ColorRes color: Int) {
        menuView.setTextColor(ContextCompat.getColor(context, color))
    }
}
