/*
 * A FrameLayout that allows at most one child and takes that child's measured height, capped at
 * maxHeight while limitEnabled is true. maxHeight comes from the ExpandableView styleable
 * attribute at index 0, in pixels, and defaults to 100 dp. Once the child fits, or the limit is
 * off, the view grows to the child's full height.
 */
package com.cyneza.school.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.FrameLayout
import androidx.core.view.children
import com.cyneza.school.R

class ExpandableView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    var maxHeight: Float = 100f

    init {
        readAttributes(context, attrs)
    }

    var limitEnabled = true

    fun dpToPx(dp: Float): Float = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics)

    fun readAttributes(context: Context, attrs: AttributeSet) {
        val styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.ExpandableView)
        // getDimension returns pixels, so the 100 dp default is converted first; for example, it
        // becomes 300 px at a display density of 3.
        maxHeight = styledAttributes.getDimension(0, dpToPx(this.maxHeight))
        styledAttributes.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        if (childCount > 1) {
            throw RuntimeException(" childCount more than 1 ")
        } else {
            val childView = this.children.first()
            val desiredHeight = childView.measuredHeight
            // The child's height is only clamped to maxHeight while the limit is enabled
            if (desiredHeight > maxHeight && !limitEnabled || desiredHeight <= maxHeight) {
                setMeasuredDimension(measuredWidth, desiredHeight)
            } else {
                // For example, a child measuring 450 px with maxHeight 300 and the limit on gives
                // this view a height of 300 px.
                setMeasuredDimension(measuredWidth, maxHeight.toInt())
            }
        }
    }
}
