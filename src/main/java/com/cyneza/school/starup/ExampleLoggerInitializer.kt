/*
 * An androidx.startup Initializer whose create runs a fixed chain of setup calls: a bootstrap SDK,
 * Umeng analytics configured with the app's channel and automatic page collection, the Quinoxless
 * framework, and finally the crash handler.
 */
package com.cyneza.school.starup

import android.content.Context
import androidx.startup.Initializer
import com.alipay.mobile.framework.quinoxless.QuinoxlessFramework
import com.cyneza.school.crash.CrashHandler
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import thirdparty.sdk.bootstrap.setup.SdkInit
import modules.channel.reader.util.ChannelUtil

class ExampleLoggerInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        initSdks(context)
    }

    fun initSdks(context: Context) {
        SdkInit.init(context)
        UMConfigure.init(context, "YOUR_UMENG_APP_KEY", ChannelUtil.getChannel(context), 1, null)
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
        QuinoxlessFramework.init()
        CrashHandler.instance.init()
    }

    /**
     * An empty list means App Startup runs no other initializer before this one.
     */
    override fun dependencies(): MutableList<Class<out Initializer<*>>> {
        return mutableListOf()
    }
}
