/*
 * Logs the outcome of push tag, alias, tag-check and mobile-number operations. Each callback
 * builds a short description of its operation from the JPushMessage and hands it to report, which
 * picks the log level from the error code. One shared instance is created lazily by getInstance.
 */
package com.cyneza.school.push;

import android.content.Context;
import android.util.Log;

import cn.jpush.android.api.JPushMessage;

/**
 * Receives the results of the push tag, alias and mobile-number operations (handed on by the push
 * receiver) and reports whether each succeeded.
 */
public class TagAliasOperatorHelper {

    private static final String TAG = "JPush";

    private static TagAliasOperatorHelper instance;

    private TagAliasOperatorHelper() {
    }

    /**
     * Synchronized, so two threads calling it first at the same time still share one instance.
     */
    public static synchronized TagAliasOperatorHelper getInstance() {
        if (instance == null) {
            instance = new TagAliasOperatorHelper();
        }
        return instance;
    }

    //别名操作结果
    public void onAliasOperatorResult(Context context, JPushMessage message) {
        report("alias " + message.getAlias(), message);
    }

    //检查标签结果
    public void onCheckTagOperatorResult(Context context, JPushMessage message) {
        report("check tag " + message.getCheckTag() + " bound=" + message.getTagCheckStateResult(), message);
    }

    //手机号码操作结果
    public void onMobileNumberOperatorResult(Context context, JPushMessage message) {
        report("mobile number " + message.getMobileNumber(), message);
    }

    //标签操作结果
    public void onTagOperatorResult(Context context, JPushMessage message) {
        report("tags " + message.getTags(), message);
    }

    private void report(String operation, JPushMessage message) {
        // Error code 0 means success; any other code is logged at error level together with the
        // code. The sequence in brackets is the number the request was sent with, which ties the
        // result to its call.
        if (message.getErrorCode() == 0) {
            Log.i(TAG, "[" + message.getSequence() + "] " + operation + " succeeded");
        } else {
            Log.e(TAG, "[" + message.getSequence() + "] " + operation + " failed, errorCode=" + message.getErrorCode());
        }
    }
}
