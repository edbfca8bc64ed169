package app.common.core.callback

import com.cyneza.school.bean.LiveRecord

/**
 * A live lesson tapped in the lesson list: isLive is true for "watch now", false for the replay.
 */
interface LiveInterface {
    /**
     * Both actions use the same record; only isLive chooses between live and replay.
     */
    fun onItemClick(liveRecord: LiveRecord, isLive: Boolean)
}
