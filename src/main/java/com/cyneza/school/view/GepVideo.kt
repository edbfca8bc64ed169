package com.cyneza.school.view

import android.content.Context
import android.util.AttributeSet
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

/**
 * The app's video player view, on the standard GSY player.
 */
class GepVideo : StandardGSYVideoPlayer {
    /**
     * One constructor is for views built in code, the other for inflation from XML.
     */
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
}
