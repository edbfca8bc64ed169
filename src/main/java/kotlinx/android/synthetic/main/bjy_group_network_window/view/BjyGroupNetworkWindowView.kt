// The view accessors of layout bjy_group_network_window that the synthetic import names.
package kotlinx.android.synthetic.main.bjy_group_network_window.view

import android.view.View
import android.widget.TextView
import com.baijiayun.groupclassui.R

/**
 * Each getter runs findViewById at every read and caches nothing, so repeated reads search the
 * tree again.
 */
val View.window_network_loss_rate_up_link_value: TextView get() = findViewById(R.id.window_network_loss_rate_up_link_value)
val View.window_network_loss_rate_down_link_value: TextView get() = findViewById(R.id.window_network_loss_rate_down_link_value)
/**
 * The ids come from com.baijiayun.groupclassui.R, so the inflated layout must carry those exact
 * ids.
 */
val View.window_network_video_up_link_value: TextView get() = findViewById(R.id.window_network_video_up_link_value)
val View.window_network_video_down_link_value: TextView get() = findViewById(R.id.window_network_video_down_link_value)
val View.window_network_audio_up_link_value: TextView get() = findViewById(R.id.window_network_audio_up_link_value)
val View.window_network_audio_down_link_value: TextView get() = findViewById(R.id.window_network_audio_down_link_value)
/**
 * The search covers this view and its descendants only, so the receiver must be the window's root
 * or an ancestor of these views.
 */
val View.window_network_device_type_value: TextView get() = findViewById(R.id.window_network_device_type_value)
val View.window_network_device_ip_value: TextView get() = findViewById(R.id.window_network_device_ip_value)
