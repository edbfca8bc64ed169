/*
 * Applies the outcome of a dynamic-release run. handleProcessResult turns a null result into
 * EXCEPTION and routes by business type: bundle and birdnest go to handleBundleResult, hotpatch to
 * handleHotpatchResult, and CMD and RESOURCE return false with no work. A bundle or birdnest
 * success clears stale version directories, marks items processed in the database, writes
 * behaviour logs, notifies the callback and records the new version in the shared LogContext,
 * while failures send numeric error codes to the callback. A hotpatch success changes the
 * LogContext and a SharedPreferences entry only for a quick rollback. The boolean result is true
 * only on those two success paths.
 */
package com.alipay.android.phone.mobilecommon.dynamicrelease.processor.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alipay.android.phone.mobilecommon.dynamicrelease.DynamicReleaseBehaveLogger;
import com.alipay.android.phone.mobilecommon.dynamicrelease.aidl.DynamicReleaseEntity;
import com.alipay.android.phone.mobilecommon.dynamicrelease.aidl.DynamicReleaseProcessResult;
import com.alipay.android.phone.mobilecommon.dynamicrelease.aidl.request.IDynamicReleaseCallback;
import com.alipay.android.phone.mobilecommon.dynamicrelease.storage.DynamicReleaseDatabaseHelper;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.quinox.utils.FileUtil;
import com.alipay.mobile.quinox.utils.StringUtil;
import com.alipay.mobile.quinox.utils.TraceLogger;
import com.alipay.mobileappcommon.biz.rpc.dynamic.model.wrapper.DynamicResourceBizType;

import java.io.File;
import java.io.FileFilter;
import java.util.List;
import java.util.Set;

/**
 * 处理动态发布的执行结果
 */
public final class ProcessResultHandler {

    public static boolean handleProcessResult(Context context, DynamicReleaseProcessResult result,
            String bizTypeName, String dynamicReleaseVersion,
            List<DynamicReleaseEntity> rollbackEntities, List<DynamicReleaseEntity> applyEntities,
            IDynamicReleaseCallback callback) {

        LoggerFactory.getTraceLogger().debug("DynamicRelease", "HandleResult.handleProcessResult(result=" + result + ", drt=" + bizTypeName + ", drv="
                + dynamicReleaseVersion + ", rollbackEntities=" + StringUtil.collection2String(rollbackEntities)
                + ", applyEntities=" + StringUtil.collection2String(applyEntities) + ")");

        // A missing result becomes EXCEPTION, which the bundle handler's default branch reports as
        // a remote failure and the hotpatch handler ignores.
        if (result == null) {
            result = DynamicReleaseProcessResult.EXCEPTION;
        }

        boolean bRet = false;

        // Enum.valueOf throws for a name matching no constant, so an unknown bizTypeName never
        // reaches the default branch below.
        DynamicResourceBizType type = DynamicResourceBizType.valueOf(bizTypeName);
        switch (type) {
            case HOTPATCH:
                bRet = handleHotpatchResult(context, result, bizTypeName, dynamicReleaseVersion, rollbackEntities, applyEntities);
                break;

            case BUNDLE:
            case BIRDNEST:
                bRet = handleBundleResult(context, result, bizTypeName, dynamicReleaseVersion, rollbackEntities, applyEntities, type, callback);
                break;

            // CMD and RESOURCE need no result handling here and return false, the same as an
            // unsupported type.
            case CMD:
            case RESOURCE:
                break;

            default:
                LoggerFactory.getTraceLogger().error("DynamicRelease", "Not support dynamic release type: " + type);
                break;
        }
        return bRet;
    }

    /**
     * 清理不用的目录
     */
    private static void clearOldCache(Context context, DynamicResourceBizType type, final String drv) {
        // Version directories live at filesDir/<lower-case type name>/<version>, e.g.
        // filesDir/bundle/15.
        File bizDir = new File(context.getFilesDir(), type.name().toLowerCase());
        // Only BUNDLE and BIRDNEST have a recorded current version; for any other type oldVersion
        // stays null and nothing is deleted.
        String oldVersion = null;
        switch (type) {
            case BUNDLE:
                oldVersion = LoggerFactory.getLogContext().getBundleVersion();
                break;

            case BIRDNEST:
                oldVersion = LoggerFactory.getLogContext().getBirdNestVersion();
                break;

            default:
                break;
        }

        // 无有效的正在使用的oldVersion，不执行清理操作
        if (oldVersion != null && !"0".equals(oldVersion)) {
            // Keeps the directory of the version recorded in the LogContext and that of the new
            // version, deleting every other subdirectory. The filter is a prefix match on absolute
            // paths, so with oldVersion "12" and drv "15" the directories 12, 120 and 15a survive
            // while 9 is removed; plain files are never touched.
            final String oldVersionPath = (new File(bizDir, oldVersion)).getAbsolutePath();
            final String drvPath = (new File(bizDir, drv)).getAbsolutePath();

            File[] oldVersionDirs = bizDir.listFiles(new FileFilter() {
                @Override
                public boolean accept(File dir) {
                    return dir.isDirectory() && !dir.getAbsolutePath().startsWith(oldVersionPath)
                            && !dir.getAbsolutePath().startsWith(drvPath); // 保留新版本文件
                }
            });

            if (oldVersionDirs != null && oldVersionDirs.length > 0) {
                for (File oldVersionDir : oldVersionDirs) {
                    FileUtil.deleteFile(oldVersionDir);
                    TraceLogger.d("DynamicRelease", "Clear old cache files => dir: " + oldVersionDir
                            + ": \r\n" + StringUtil.join(oldVersionDir.list(), "\r\n"));
                }
            }
        }
    }

    /**
     * Success work (cleanup, database update, logs, LogContext update) runs in one try, so a throw
     * from any of it returns false, writes Fail_Database entries and sends code -6 to the callback
     * when there are apply entities.
     */
    private static boolean handleBundleResult(Context context, DynamicReleaseProcessResult result,
            String bizTypeName, String dynamicReleaseVersion,
            List<DynamicReleaseEntity> rollbackEntities, List<DynamicReleaseEntity> applyEntities,
            DynamicResourceBizType type,
            IDynamicReleaseCallback callback) {
        boolean rc;
        switch (result) {
            case SUCCESS:
            case SUCCESS_NEED_RESTART:
                // Cleanup must run before the LogContext version is replaced below, because it
                // reads that version to decide which directory to keep.
                clearOldCache(context, type, dynamicReleaseVersion);

                try {
                    // Built from both entity lists with the flag set to true, then handed to the
                    // database together with the lists themselves.
                    Set applyRollbackItems = ApplyRollbackSetBuilder.buildApplyRollbackItems(applyEntities, rollbackEntities, true);
                    TraceLogger.d("DynamicRelease", "handleBundleResult() -> applyRollbackItems="
                            + StringUtil.collection2String(applyRollbackItems));
                    // The database update comes first, so success logs and onFinish happen only
                    // after it returned without throwing.
                    DynamicReleaseDatabaseHelper.getInstance(context).updateDynamicResourceItemProcessed(bizTypeName, dynamicReleaseVersion,
                            rollbackEntities, applyEntities, applyRollbackItems);
                    // Rollback entries are logged with status 0, apply entries with status 1.
                    if (rollbackEntities != null && !rollbackEntities.isEmpty()) {
                        for (DynamicReleaseEntity entity : rollbackEntities) {
                            DynamicReleaseBehaveLogger.writeLog(bizTypeName, entity.resId, entity.resVersion, 0, "Start|Success", entity.getLogParams());
                        }
                    }
                    if (applyEntities != null && !applyEntities.isEmpty()) {
                        for (DynamicReleaseEntity entity : applyEntities) {
                            DynamicReleaseBehaveLogger.writeLog(bizTypeName, entity.resId, entity.resVersion, 1, "Start|Download|Verify|Success", entity.getLogParams());
                        }
                        // onFinish is called once, and only when there are apply entities; a
                        // rollback-only success does not notify the callback. Its argument is true
                        // only for SUCCESS_NEED_RESTART.
                        if (callback != null) {
                            try {
                                callback.onFinish(result == DynamicReleaseProcessResult.SUCCESS_NEED_RESTART);
                            } catch (Throwable t) {
                                TraceLogger.w("DynamicRelease", t);
                            }
                        }
                    }

                    // Updated only after the database step succeeded, so a failed update leaves
                    // the previous version recorded.
                    if (DynamicResourceBizType.BUNDLE == type) {
                        TraceLogger.w("DynamicRelease", "Update LogContext.BundleVersion : "
                                + LoggerFactory.getLogContext().getBundleVersion() + "=>" + dynamicReleaseVersion);
                        LoggerFactory.getLogContext().setBundleVersion(dynamicReleaseVersion);

                    } else if (DynamicResourceBizType.BIRDNEST == type) {
                        TraceLogger.w("DynamicRelease", "Update LogContext.BirdNestVersion : "
                                + LoggerFactory.getLogContext().getBirdNestVersion() + "=>" + dynamicReleaseVersion);
                        LoggerFactory.getLogContext().setBirdNestVersion(dynamicReleaseVersion);

                    } else {
                        TraceLogger.w("DynamicRelease", "Unknown DynamicResourceBizType : " + type);
                    }

                    // The new version's directory is deleted after success; with type BIRDNEST and
                    // drv "15" that is filesDir/birdnest/15.
                    File bundleCacheDir = new File((new File(context.getFilesDir(), type.name().toLowerCase())), dynamicReleaseVersion);
                    TraceLogger.w("DynamicRelease", FileUtil.deleteFile(bundleCacheDir) + ", delete bundleCacheDir fail:" + bundleCacheDir);

                    rc = true;
                } catch (Throwable t) {
                    if (rollbackEntities != null && !rollbackEntities.isEmpty()) {
                        for (DynamicReleaseEntity entity : rollbackEntities) {
                            DynamicReleaseBehaveLogger.writeLog(bizTypeName, entity.resId, entity.resVersion, 0, "Start|Fail_Database", t, entity.getLogParams());
                        }
                    }
                    if (applyEntities != null && !applyEntities.isEmpty()) {
                        for (DynamicReleaseEntity entity : applyEntities) {
                            DynamicReleaseBehaveLogger.writeLog(bizTypeName, entity.resId, entity.resVersion, 1, "Start|Download|Verify|Fail_Database", t, entity.getLogParams());
                        }
                        // onError(-6) is called once for the failure, not once for each apply entity.
                        if (callback != null) {
                            try {
                                callback.onError(-6, t.getMessage());
                            } catch (Throwable t1) {
                                TraceLogger.w("DynamicRelease", t1);
                            }
                        }
                    }
                    LoggerFactory.getTraceLogger().error("DynamicRelease", t);
                    rc = false;
                }
                break;

            // FAILED sends code -7 with no message, then falls through to NOT_PROCESSED for the
            // false result; NOT_PROCESSED on its own notifies nobody and writes no behaviour log.
            case FAILED:
                if (callback != null) {
                    try {
                        callback.onError(-7, null);
                    } catch (Throwable t1) {
                        TraceLogger.w("DynamicRelease", t1);
                    }
                }
            case NOT_PROCESSED:
                rc = false;
                break;

            // Any other result, including EXCEPTION substituted for a null result, is treated as a
            // remote failure: it is traced, each entity gets a Fail_Remote entry and the callback
            // is sent code -8.
            default:
                RuntimeException e = new RuntimeException("DynamicReleaseProcessResult:" + result);
                LoggerFactory.getTraceLogger().error("DynamicRelease", e);

                if (rollbackEntities != null && !rollbackEntities.isEmpty()) {
                    for (DynamicReleaseEntity entity : rollbackEntities) {
                        DynamicReleaseBehaveLogger.writeLog(bizTypeName, entity.resId, entity.resVersion, 0, "Start|Fail_Remote", e, entity.getLogParams());
                    }
                }
                try {
                    callback.onError(-8, e.getMessage());
                } catch (Throwable t1) {
                    TraceLogger.w("DynamicRelease", t1);
                }
                if (applyEntities != null && !applyEntities.isEmpty()) {
                    for (DynamicReleaseEntity entity : applyEntities) {
                        DynamicReleaseBehaveLogger.writeLog(bizTypeName, entity.resId, entity.resVersion, 1, "Start|Download|Verify|Fail_Remote", e, entity.getLogParams());
                    }
                }
                rc = false;
                break;
        }

        return rc;
    }

    /**
     * Only SUCCESS changes any state; every other result returns false. For SUCCESS the result is
     * true only when the examined entity carries a quick-rollback flag of 1.
     */
    private static boolean handleHotpatchResult(Context context, DynamicReleaseProcessResult result,
            String bizTypeName, String dynamicReleaseVersion,
            List<DynamicReleaseEntity> rollbackEntities, List<DynamicReleaseEntity> applyEntities) {

        if (DynamicReleaseProcessResult.SUCCESS == result) {
            LoggerFactory.getTraceLogger().warn("DynamicRelease", "Force to handleHotpatchResult(result=" + result + ", drt=" + bizTypeName + ", drv="
                    + dynamicReleaseVersion + ", rollbackEntities=" + StringUtil.collection2String(rollbackEntities)
                    + ", applyEntities=" + StringUtil.collection2String(applyEntities) + ")");
        }

        switch (result) {
            case SUCCESS:
                boolean isQuickRollback = false;
                // The apply list takes precedence: the first rollback entity is examined only when
                // there are no apply entities, and in either list only the first entity is read.
                if (applyEntities != null && !applyEntities.isEmpty()) {
                    DynamicReleaseEntity entity = applyEntities.get(0);
                    // Records the new hotpatch version and description in the LogContext and
                    // persists the description under hotpatch_issue_desc in the private
                    // DynamicReleaseTools preferences.
                    if (1 == entity.getQuickRollback()) {
                        String hotpatchVersion = entity.getDynamicReleaseVersion();
                        LoggerFactory.getLogContext().setHotpatchVersion(hotpatchVersion);
                        LoggerFactory.getLogContext().setHotpatchDesc(entity.getIssueDesc());
                        isQuickRollback = true;

                        String newIssueDesc = entity.getIssueDesc();
                        // An empty description is not persisted and an equal one is not rewritten,
                        // so the stored value changes only for a new non-empty description.
                        if (!TextUtils.isEmpty(newIssueDesc)) {
                            SharedPreferences sharedPreferences = context.getSharedPreferences("DynamicReleaseTools", Context.MODE_PRIVATE);
                            String oldIssueDesc = sharedPreferences.getString("hotpatch_issue_desc", "");
                            if (!TextUtils.equals(newIssueDesc, oldIssueDesc)) {
                                // apply() saves asynchronously, so the write may not have reached
                                // disk when this method returns.
                                sharedPreferences.edit().putString("hotpatch_issue_desc", newIssueDesc).apply();
                                LoggerFactory.getTraceLogger().info("DynamicRelease", "KEY_HOTPATCH_ISSUE_DESC: " + "\"" + oldIssueDesc + "\""
                                        + " -> " + "\"" + newIssueDesc + "\"");

                            } else {
                                LoggerFactory.getTraceLogger().info("DynamicRelease", "KEY_HOTPATCH_ISSUE_DESC: " + newIssueDesc + ", not updated (equals).");
                            }
                        } else {
                            LoggerFactory.getTraceLogger().info("DynamicRelease", "KEY_HOTPATCH_ISSUE_DESC: " + "newIssueDesc=" + newIssueDesc + ", not updated (empty).");
                        }
                    }
                } else if (rollbackEntities != null && !rollbackEntities.isEmpty()) {
                    // Reached only when the apply list is null or empty. On a quick rollback the
                    // LogContext hotpatch version and description become "0", the hotpatch bundle
                    // version becomes "-", and the persisted description is removed.
                    if (1 == rollbackEntities.get(0).getQuickRollback()) {
                        isQuickRollback = true;

                        // 回滚逻辑
                        LoggerFactory.getLogContext().setHotpatchVersion("0");
                        LoggerFactory.getLogContext().setHotpatchDesc("0");
                        LoggerFactory.getLogContext().setHotpatchBundleVersion("-");

                        SharedPreferences sharedPreferences = context.getSharedPreferences("DynamicReleaseTools", Context.MODE_PRIVATE);
                        sharedPreferences.edit().remove("hotpatch_issue_desc").apply();
                        LoggerFactory.getTraceLogger().info("DynamicRelease", "KEY_HOTPATCH_ISSUE_DESC: 0");
                    }
                }

                return isQuickRollback;

            case NOT_PROCESSED:
            case FAILED:
            default:
                break;
        }

        return false;
    }
}
