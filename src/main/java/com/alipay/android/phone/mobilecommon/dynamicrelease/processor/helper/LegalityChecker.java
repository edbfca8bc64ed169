/*
 * Validates a dynamic-release response before it is processed. checkLegal dispatches on the
 * business type, and each type check runs items through checkItem, stopping at the first item that
 * fails. Hotpatch responses are judged on their first item only, and that item's resId and
 * resVersion are overwritten with the response version when they differ, so checking changes the
 * passed info. Bundle and birdnest items must also pass a database check for the requested apply
 * or rollback. Item failures are written to DynamicReleaseBehaveLogger with stage
 * "Start|Fail_Server".
 */
package com.alipay.android.phone.mobilecommon.dynamicrelease.processor.helper;

import android.content.Context;
import android.text.TextUtils;

import com.alipay.android.phone.mobilecommon.dynamicrelease.DynamicReleaseBehaveLogger;
import com.alipay.android.phone.mobilecommon.dynamicrelease.storage.DynamicReleaseDatabaseHelper;
import com.alipay.mobile.common.logging.api.LogContext;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.quinox.utils.StringUtil;
import com.alipay.mobile.quinox.utils.TraceLogger;
import com.alipay.mobileappcommon.biz.rpc.dynamic.model.wrapper.DynamicResourceBizType;
import com.alipay.mobileappcommon.biz.rpc.dynamic.model.wrapper.DynamicResourceInfo;
import com.alipay.mobileappcommon.biz.rpc.dynamic.model.wrapper.DynamicResourceItem;

import java.util.Iterator;

/**
 * 检查动态发布资源信息是否合法
 */
public final class LegalityChecker {

    /**
     * Returns true only when info is non-null, flagged successful and its type check passes; a
     * type without a case here, such as RESOURCE, leaves the result false.
     */
    public static boolean checkLegal(Context context, DynamicResourceInfo info) {
        TraceLogger.i("DynamicRelease", "checkLegal begin : " + info);

        boolean bRet = false;
        if (info != null && info.success) {
            // drt is the type name handed to logs and the database helper; drv is the response
            // version that hotpatch items are aligned to.
            String drt = info.bizType.name();
            String drv = info.version;

            switch (info.bizType) {
                case HOTPATCH:
                    // A rollback may arrive without a version, so an empty version is rejected
                    // only for a non-rollback hotpatch, and then without a behaviour log entry.
                    if (TextUtils.isEmpty(drv) && !info.rollback) {
                        TraceLogger.w("DynamicRelease", "checkLegal drt= " + drt + ", drv='" + drv + "'");
                    } else {
                        bRet = checkHotpatch(info, drt, drv);
                    }
                    break;

                case BUNDLE:
                case BIRDNEST:
                    bRet = checkBundle(context, info, drt, drv);
                    break;

                case CMD:
                    bRet = checkCmd(info, drt, drv);
                    break;

                default:
                    break;
            }
        }

        TraceLogger.i("DynamicRelease", "checkLegal end : bRet=" + bRet);
        return bRet;
    }

    private static boolean checkCmd(DynamicResourceInfo info, String drt, String drv) {
        // A null or empty item list fails at once; otherwise the loop ends at the first rejected
        // item, so items [valid, invalid, valid] return false after two checks and the third is
        // never examined.
        boolean bRet = (info.item != null) && !info.item.isEmpty();
        if (bRet) {
            Iterator<DynamicResourceItem> iterator = info.item.iterator();
            while (bRet && iterator.hasNext()) {
                DynamicResourceItem item = iterator.next();
                bRet = checkItem(drt, item);
            }
        } else {
            TraceLogger.w("DynamicRelease", "checkCmd(info=" + info + ", drt=" + drt + ", drv=" + drv + ")");
        }

        return bRet;
    }

    /**
     * Checks run in a fixed order and the first decisive one wins: null fails, barcode-issued
     * items pass unchecked, resId and resVersion must both be non-empty, then status-0 items pass
     * while other statuses also need a file MD5, a file source, and a diff MD5 when a diff is
     * present.
     */
    private static boolean checkItem(String drt, DynamicResourceItem item) {
        if (item == null) {
            return false;
        }
        // 跳过扫码数据的检查
        if ("action.dynamic.release.barcode".equals(item.issueDesc)) {
            return true;
        }
        if (TextUtils.isEmpty(item.resId) || TextUtils.isEmpty(item.resVersion)) {
            DynamicReleaseBehaveLogger.writeLog(drt, item.resId, item.resVersion, item.resStatus, "Start|Fail_Server",
                    new IllegalArgumentException("Invalid item : " + item + ", item.resId or item.resVersion is empty."),
                    item.getLogParams());
            return false;
        } else if (item.resStatus == 0) {
            return true;
        }

        if (TextUtils.isEmpty(item.fileMD5)) {
            DynamicReleaseBehaveLogger.writeLog(drt, item.resId, item.resVersion, item.resStatus, "Start|Fail_Server",
                    new IllegalArgumentException("Invalid " + item + ": item.fileMD5 is empty."),
                    item.getLogParams());
            return false;
        } else if (TextUtils.isEmpty(item.fileContent) && TextUtils.isEmpty(item.fileUrl)) {
            DynamicReleaseBehaveLogger.writeLog(drt, item.resId, item.resVersion, item.resStatus, "Start|Fail_Server",
                    new IllegalArgumentException("Invalid " + item + ": item.fileContent&&item.fileUrl is empty."),
                    item.getLogParams());
            return false;
        } else if (!(TextUtils.isEmpty(item.diffContent) && TextUtils.isEmpty(item.diffUrl))) {
            // 跳过扫码数据的检查
            if ("action.dynamic.release.barcode".equals(item.issueDesc)) {
                return true;
            }
            if (TextUtils.isEmpty(item.diffMD5)) {
                DynamicReleaseBehaveLogger.writeLog(drt, item.resId, item.resVersion, item.resStatus, "Start|Fail_Server",
                        new IllegalArgumentException("Invalid " + item + ": item.diffMD5 is empty, while item.diffContent||item.diffUrl is not empty."),
                        item.getLogParams());
                return false;
            }
        }
        return true;
    }

    /**
     * Both branches look only at the first item and require its status to be 1; they differ on an
     * empty list, which a rollback accepts and an apply rejects. Items after the first are never
     * checked.
     */
    private static boolean checkHotpatch(DynamicResourceInfo info, String drt, String drv) {
        boolean bRet;
        if (info.rollback) {
            bRet = (info.item == null) || info.item.isEmpty();
            if (!bRet) {
                DynamicResourceItem item = info.item.get(0);
                if (1 == item.resStatus) {
                    // Aligns the item's id and version with drv before checkItem, so an item with
                    // resId "a" and drv "7" leaves here with resId "7"; the caller's item object
                    // is changed.
                    if (!TextUtils.equals(drv, item.resId)) {
                        TraceLogger.w("DynamicRelease", "Adjust HotPatch Item.resId: " + item.resId + "=> " + drv);
                        item.resId = drv;
                    }
                    if (!TextUtils.equals(drv, item.resVersion)) {
                        TraceLogger.w("DynamicRelease", "Adjust HotPatch Item.resVersion: " + item.resVersion + "=> " + drv);
                        item.resVersion = drv;
                    }
                    bRet = checkItem(drt, item);
                } else {
                    IllegalArgumentException e = new IllegalArgumentException("info.rollback=true && " +
                            "Invalid HotPatch item(RES_STATE_APPLY != item.resStatus):" + item);
                    // The failure is logged with drv as both id and version and with status 1, not
                    // with the item's own values.
                    DynamicReleaseBehaveLogger.writeLog(drt, drv, drv, 1, "Start|Fail_Server",
                            e, item.getLogParams());

                    bRet = false;
                }
            }
        } else {
            bRet = (info.item != null) && !info.item.isEmpty();
            if (bRet) {
                DynamicResourceItem item = info.item.get(0);
                if (1 == item.resStatus) {
                    if (!TextUtils.equals(drv, item.resId)) {
                        TraceLogger.w("DynamicRelease", "Adjust HotPatch Item.resId: " + item.resId + "=> " + drv);
                        item.resId = drv;
                    }
                    if (!TextUtils.equals(drv, item.resVersion)) {
                        TraceLogger.w("DynamicRelease", "Adjust HotPatch Item.resVersion: " + item.resVersion + "=> " + drv);
                        item.resVersion = drv;
                    }
                    bRet = checkItem(drt, item);
                } else {
                    IllegalArgumentException e = new IllegalArgumentException("info.rollback=false && " +
                            "Invalid HotPatch item(RES_STATE_APPLY != item.resStatus):" + item);
                    DynamicReleaseBehaveLogger.writeLog(drt, drv, drv, 1, "Start|Fail_Server",
                            e, item.getLogParams());

                    bRet = false;
                }
            }
        }
        return bRet;
    }

    /**
     * Maps status 0 to the database's rollback check and 1 to its apply check, both keyed by type,
     * id and version; any other status fails.
     */
    private static boolean checkDatabaseLegal(Context context, String drt, DynamicResourceItem item) {
        switch (item.resStatus) {
            case 0:
                return DynamicReleaseDatabaseHelper.getInstance(context).checkRollbackOperationLegal(context,
                        drt, item.resId, item.resVersion);

            case 1:
                return DynamicReleaseDatabaseHelper.getInstance(context).checkApplyOperationLegal(context,
                        drt, item.resId, item.resVersion);

            default:
                return false;
        }
    }

    /**
     * Each item must pass checkItem and then the database check, in that order, so the database is
     * consulted only for well-formed items; the first failure ends the loop.
     */
    private static boolean checkBundle(Context context, DynamicResourceInfo info, String drt, String drv) {
        boolean bRet = (info.item != null) && !info.item.isEmpty();
        if (bRet) {
            Iterator<DynamicResourceItem> iterator = info.item.iterator();
            while (bRet && iterator.hasNext()) {
                DynamicResourceItem item = iterator.next();
                bRet = checkItem(drt, item);
                if (bRet) {
                    bRet = checkDatabaseLegal(context, drt, item);
                }
            }

            // After a failed check the shared LogContext's bundle or birdnest version is set to
            // drv when it differs; the LogContext is left alone when the check passes.
            if (!bRet) {
                LogContext logContext = LoggerFactory.getLogContext();

                if ((info.bizType == DynamicResourceBizType.BUNDLE) &&
                        !StringUtil.equals(drv, logContext.getBundleVersion())) {
                    logContext.setBundleVersion(drv);
                } else if ((info.bizType == DynamicResourceBizType.BIRDNEST) &&
                        !StringUtil.equals(drv, logContext.getBirdNestVersion())) {
                    logContext.setBirdNestVersion(drv);
                }
            }
        }

        return bRet;
    }
}
