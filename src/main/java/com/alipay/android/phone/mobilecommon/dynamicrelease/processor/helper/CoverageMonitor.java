/*
 * Decides whether to write a coverage log, and if so builds a map of client state and passes it to
 * the behave logger. Triggers are an explicit request, the first call on a new calendar day, or a
 * change in the user tag. That state is kept in the "DynamicReleaseTools" shared preferences. The
 * method is synchronized so two callers cannot both pass the date check, and so that the shared
 * date formatter is used by one thread at a time.
 */
package com.alipay.android.phone.mobilecommon.dynamicrelease.processor.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.text.TextUtils;

import com.alipay.android.phone.mobilecommon.dynamicrelease.DynamicReleaseBehaveLogger;
import com.alipay.android.phone.mobilecommon.dynamicrelease.storage.DynamicReleaseDatabaseHelper;
import com.alipay.android.phone.mobilecommon.dynamicrelease.strategy.StrategyFactory;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.quinox.utils.StringUtil;
import com.alipay.mobile.quinox.utils.TraceLogger;
import com.alipay.mobileappcommon.biz.rpc.dynamic.model.wrapper.DynamicResourceBizType;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class CoverageMonitor {
	/**
	 * SimpleDateFormat is not thread-safe; it is only used inside the synchronized
	 * monitorCoverage, so keep it that way.
	 */
	private static final DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

	/**
	 * 监控覆盖率
	 */
	public static synchronized void monitorCoverage(final Context context, boolean immediately) {
		TraceLogger.i("DynamicRelease", "monitorCoverage(immediately=" + immediately + ")");

		// Formatted as yyyy-MM-dd in the device's default time zone, so a new day starts at local
		// midnight.
		final String today = dateFormat.format(new Date());
		final String userTag = StrategyFactory.getInstance(context).getUserTag();

		final SharedPreferences prefs = context.getSharedPreferences("DynamicReleaseTools", Context.MODE_PRIVATE);

		boolean bInvokeMonitor = false;
		if (immediately) { // 立即触发监控，给定的K为当前日期yyyy-MM-dd
			// Storing today's date here means a later scheduled call on the same day will not
			// trigger again. The user_tag key is not updated on this path.
			prefs.edit().putString("monitor_coverage", today).commit();
			bInvokeMonitor = true;
		} else { // 为了定时触发监控，给定的k为yyyy-MM-dd（不同的日期），用于判断是否隔日触发一次监控
			String old = prefs.getString("monitor_coverage", "");
			// On first run, the stored value defaults to "" and never equals today, so the first
			// scheduled call always triggers.
			if (!StringUtil.equals(today, old)) {
				prefs.edit().putString("monitor_coverage", today).commit();
				bInvokeMonitor = true;
			}

			// 检查用户标识是否变更
			String oldUserTag = prefs.getString("user_tag", null);
			// A null tag never triggers. The stored tag defaults to null, so the first non-null
			// tag always triggers.
			if (userTag != null && !userTag.equals(oldUserTag)) { // 如果用户标识变更，也触发上报
				prefs.edit().putString("user_tag", userTag).commit();
				bInvokeMonitor = true;
			}
		}

		if (bInvokeMonitor) {
			Map<String, String> map = new HashMap<>();
			map.put("Coverage", "Start");
			map.put("user_tag", userTag);
			// These values may be null when never stored; HashMap accepts null values.
			map.put("client_upgrade_type", prefs.getString("client_upgrade_type", null));
			map.put("client_upgrade_version", prefs.getString("client_upgrade_version", null));
			// Reads 0 when no interval has been stored.
			map.put("wifi_interval", Long.toString(prefs.getLong("wifi_interval", 0)));
			putOversizedFileInfo(map);

			String hotpatchVersion = LoggerFactory.getLogContext().getHotpatchVersion();
			// An empty version or "0" counts as no hotpatch, and the key is then left out.
			if (!TextUtils.isEmpty(hotpatchVersion) && !TextUtils.equals("0", hotpatchVersion)) {
				map.put(DynamicResourceBizType.HOTPATCH.name(), hotpatchVersion);
			}

			DynamicReleaseDatabaseHelper dbHelper = DynamicReleaseDatabaseHelper.getInstance(context);
			Map<String, String> appliedResources = dbHelper.queryAppliedDynamicResourceItem();
			if (appliedResources != null && !appliedResources.isEmpty()) {
				// These entries are added last, so any key they share with earlier entries
				// replaces the earlier value.
				map.putAll(appliedResources);
			}

			DynamicReleaseBehaveLogger.writeCoverageLog(map, true, "global", null);
		}
	}
	
	/**
	 * Adds an entry when a file in a fixed biz directory on external storage is larger than 10 *
	 * 1024 * 1024 = 10,485,760 bytes.
	 */
	private static void putOversizedFileInfo(Map<String, String> map) {
		final String taobaoBizId = "1855462465";  // 淘宝BizId
		final long minLength = 10 * 1024 * 1024;  // 10M
		// Nothing is checked unless external storage is mounted.
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			File uwsDir = new File(Environment.getExternalStorageDirectory(), "alipay/com.eg.android.AlipayGphone/uws/");
			File taobaoDir = new File(uwsDir, taobaoBizId);
			if (taobaoDir.exists()) {
				// listFiles returns null when the path is not a directory or cannot be read, which
				// the check below covers.
				File[] files = taobaoDir.listFiles();
				if (files != null) {
					for (File file : files) {
						if (!file.exists()) {
							continue;
						}
						if (file.length() > minLength) {
							// Every oversized file writes the same key, so only the last one in
							// listing order remains. For example, files of 12 MiB and then 15 MiB
							// leave the value "…_15728640".
							map.put("taobao", taobaoBizId + "_" + file.length());
						}
					}
				}
			}
		}
	}
}
