/*
 * Shows a popup panel of live network figures: packet loss, video and audio bitrates for uplink
 * and downlink, plus the device brand, model and IP address. Construction gives a
 * StatusBarPresenter the router, subscribes it, styles the inflated layout and hands it to
 * createView. The presenter then reports numbers through the uplink and downlink callbacks, which
 * write formatted text into the layout. The other contract callbacks do nothing here, and
 * onDestroy destroys the presenter.
 */
package com.baijiayun.groupclassui.window.status

import android.annotation.SuppressLint
import android.content.Context
import android.view.View

import androidx.core.content.ContextCompat
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat

import com.baijiayun.groupclassui.R
import com.baijiayun.groupclassui.global.IRouter
import com.baijiayun.livecore.context.LPConstants
import com.baijiayun.liveuibase.utils.DisplayUtils
import com.baijiayun.liveuibase.utils.NetworkUtils
import com.baijiayun.liveuibase.utils.ThemeDataUtil
import com.baijiayun.liveuibase.utils.drawable.DrawableBuilder
import com.baijiayun.liveuibase.widgets.popupwindow.BaseAutoArrangePopupWindow

import kotlinx.android.synthetic.main.bjy_group_network_window.view.*

import java.util.Locale

/**
 * Acts as its own StatusBarContract.View, so the presenter it creates reports straight back into
 * this window's text fields.
 */
class NetworkPopuwindow(context: Context,router: IRouter) : BaseAutoArrangePopupWindow(context),StatusBarContract.View {

    override fun setPresenter(presenter: StatusBarContract.Presenter) {

    }

    override fun showClassName(className: String) {
    }

    
    /**
     * Inflated on first access, the background set-up in initView; every display callback writes
     * into this same view.
     */
    private val container by lazy {
        View.inflate(context, R.layout.bjy_group_network_window, null)
    }

    private val presenter: StatusBarPresenter by lazy {
        StatusBarPresenter(this,context)
    }

    /**
     * Runs after the property declarations above, so both lazy delegates exist when initView reads
     * them.
     */
    init{
        initView(router)
    }


    @SuppressLint("SetTextI18n")
    private fun initView(router: IRouter){

        presenter.setRouter(router)
        presenter.subscribe()

        setDirectionMode(1)
        // 主容器
        container?.run {
            // The background is drawn in code: rounded corners from the shared radius dimension, a
            // stroke of width 1, and a fill from the current theme attribute.
            background = DrawableBuilder()
                    .cornerRadius(this@NetworkPopuwindow.context.resources.getDimensionPixelSize(R.dimen.base_common_bg_radius))//弹窗的圆角
                    .strokeColor(ContextCompat.getColor(this@NetworkPopuwindow.context, R.color.base_bg_stroke_10))//边框的颜色
                    .strokeWidth(1)//边框的宽度
                    .solidColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(this@NetworkPopuwindow.context, R.attr.base_theme_brand_container_color))
                    .build()
        }


        // setCompoundDrawables uses each drawable's own bounds, so both icons get explicit 16dp
        // square bounds. Each instance is shared by the loss, video and audio rows. If create
        // returns null, those rows show no icon.
        val connect_up_link_drawable = VectorDrawableCompat.create(context.resources, R.drawable.base_ic_uplink_pad, null)
        connect_up_link_drawable?.setBounds(0, 0, DisplayUtils.dip2px(context, 16F), DisplayUtils.dip2px(context, 16F))
        val connect_down_link_drawable = VectorDrawableCompat.create(context.resources, R.drawable.base_ic_downlink_pad, null)
        connect_down_link_drawable?.setBounds(0, 0, DisplayUtils.dip2px(context, 16F), DisplayUtils.dip2px(context, 16F))

        container.window_network_loss_rate_up_link_value.setCompoundDrawables(connect_up_link_drawable, null, null, null)
        container.window_network_loss_rate_down_link_value.setCompoundDrawables(connect_down_link_drawable, null, null, null)

        container.window_network_video_up_link_value.setCompoundDrawables(connect_up_link_drawable, null, null, null)
        container.window_network_video_down_link_value.setCompoundDrawables(connect_down_link_drawable, null, null, null)

        container.window_network_audio_up_link_value.setCompoundDrawables(connect_up_link_drawable, null, null, null)
        container.window_network_audio_down_link_value.setCompoundDrawables(connect_down_link_drawable, null, null, null)

        // Device fields are filled once at construction and never refreshed.
        container.window_network_device_type_value.text = android.os.Build.BRAND + " " +android.os.Build.MODEL
        container.window_network_device_ip_value.text = NetworkUtils.getIPAddress(context)


        createView(container, false)

    }

    @SuppressLint("SetTextI18n")
    override fun showDownLinkBitrate(videoBitrate: Double, audioBitrate: Double) {
        // Only the video figure is checked for the -1.0 no-data marker, and a match blanks both
        // rows with "- -". Otherwise each value gets two decimals under Locale.CHINA, which keeps
        // '.' as the separator, so 512.346 shows as 512.35kbps.
        if (videoBitrate == -1.0) {
            container.window_network_video_down_link_value.text = "- -"
            container.window_network_audio_down_link_value.text = "- -"
        } else {
            container.window_network_video_down_link_value.text = "${String.format(Locale.CHINA, "%.2f", videoBitrate)}kbps"
            container.window_network_audio_down_link_value.text = "${String.format(Locale.CHINA, "%.2f", audioBitrate)}kbps"
        }
    }

    @SuppressLint("SetTextI18n")
    override fun showDownLinkLossRate(videoLossRate: Double, downLinkNetStatus: LPConstants.MediaNetworkQuality) {
        if (videoLossRate == -1.0) {
            container.window_network_loss_rate_down_link_value.text = "- -"

        } else {
            // Two decimals and a percent sign, e.g. 3.1 becomes 3.10%.
            container.window_network_loss_rate_down_link_value.text = "${String.format(Locale.CHINA, "%.2f", videoLossRate)}%"
        }
    }

    @SuppressLint("SetTextI18n")
    override fun showUpLinkBitrate(videoBitrate: Double, audioBitrate: Double) {

        // Mirrors showDownLinkBitrate for the uplink fields, with the same -1.0 test on the video
        // value alone.
        if (videoBitrate == -1.0) {
            container.window_network_video_up_link_value.text = "- -"
            container.window_network_audio_up_link_value.text = "- -"
        } else {
            container.window_network_video_up_link_value.text = "${String.format(Locale.CHINA, "%.2f", videoBitrate)}kbps"
            container.window_network_audio_up_link_value.text = "${String.format(Locale.CHINA, "%.2f", audioBitrate)}kbps"
        }
    }

    @SuppressLint("SetTextI18n")
    override fun showUpLinkLossRate(videoLossRate: Double, upLinkNetStatus: LPConstants.MediaNetworkQuality) {
        if (videoLossRate == -1.0) {
            container.window_network_loss_rate_up_link_value.text = "- -"
        } else {
            container.window_network_loss_rate_up_link_value.text = "${String.format(Locale.CHINA, "%.2f", videoLossRate)}%"
        }

    }

    override fun showClassTime(classTime:String) {
    }

    override fun showResetStatusBarText() {

    }

    override fun show(anchor: View) {
        showWithViewOfDirection(anchor, -2)
    }
    /**
     * Base cleanup runs first, then the presenter created in initView is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter.destroy()
    }

    override fun initViewDataHashMap() {
    }

}
