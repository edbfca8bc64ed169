package core.shared.app.util

import android.content.Context
import com.cyneza.school.util.ParamsMap
import com.umeng.analytics.MobclickAgent

/**
 * Reports an app event (with its properties, if any) to the analytics service.
 */
object Analytics {
    fun onEvent(context: Context, eventId: String, params: ParamsMap?) {
        // params may be null for an event with no properties.
        MobclickAgent.onEventObject(context, eventId, params)
    }
}
