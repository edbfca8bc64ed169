/*
 * Installs a process-wide uncaught-exception handler that logs each throwable and hands it on to
 * the default handler captured at init. It also keeps the main thread running by re-entering
 * Looper.loop whenever an exception escapes message dispatch. init must run before either takes
 * effect.
 */
package com.cyneza.school.crash

import android.os.Handler
import android.os.Looper
import android.util.Log
import kotlin.LazyThreadSafetyMode

class CrashHandler : Thread.UncaughtExceptionHandler {
    private var parent: Thread.UncaughtExceptionHandler? = null

    companion object {
        val instance by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { CrashHandler() }
    }

    fun init() {
        this.parent = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(this)
        // Once posted, the runnable runs inside the main looper, and its nested Looper.loop then
        // dispatches every later main-thread message.
        Handler(Looper.getMainLooper()).post(MainLooperRunner)
    }

    override fun uncaughtException(t: Thread, e: Throwable) {
        // 打印异常信息 (a throwable without a message is logged by its class name)
        Log.e("CrashHandler", e.message ?: e.toString())
        // 准备崩溃
        prepareCrash()
        if (parent != null) {
            parent!!.uncaughtException(t, e)
        } else {
            val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
            if (defaultHandler != null) {
                defaultHandler.uncaughtException(t, e)
            } else if (e !is ThreadDeath) {
                Log.e("CrashHandler -> ", e.message ?: e.toString())
            }
        }
    }

    private fun prepareCrash() {
    }

    private object MainLooperRunner : Runnable {
        override fun run() {
            // Each throw out of Looper.loop is logged, and the loop starts again, so the main
            // looper keeps going.
            while (true) {
                try {
                    Looper.loop()
                } catch (e: Throwable) {
                    Log.e("CrashHandler -> Main ->", e.message ?: e.toString())
                }
            }
        }
    }
}
