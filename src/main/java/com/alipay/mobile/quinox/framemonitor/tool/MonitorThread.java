/*
 * Starts one background HandlerThread when the class loads and shares a Handler on its Looper, so
 * callers can post work off the calling thread.
 */
package com.alipay.mobile.quinox.framemonitor.tool;

import android.os.Handler;
import android.os.HandlerThread;

public final class MonitorThread {

	public static Handler getHandler(){
		return jerkLoop.getHandler();
	}

	private static LoopHolder jerkLoop;
	static {
		jerkLoop = new LoopHolder("quinox-jerk-loop");
	}

	public static final class LoopHolder {
		public LoopHolder(String tag){
			mHandler  = null;
			HandlerThread thread = new HandlerThread("Monitor-"+tag);
			thread.start();
			
			// getLooper waits until the started thread has its Looper ready, so start must come
			// first.
			mHandler = new Handler(thread.getLooper());
		}
		
		private Handler mHandler;
		public final Handler getHandler() {
			return mHandler;
		}
	}

}
