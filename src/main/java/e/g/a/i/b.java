package e.g.a.i;

import android.content.Context;
import android.util.Log;

import cn.jpush.android.api.JPushMessage;

/**
 * Receives the results of the push tag, alias and mobile-number operations (handed on by the push
 * receiver) and reports whether each succeeded.
 */
public class b {

    private static final String TAG = "JPush";

    private static b instance;

    private b() {
    }

    public static synchronized b f() {
        if (instance == null) {
            instance = new b();
        }
        return instance;
    }

    //别名操作结果
    public void k(Context context, JPushMessage message) {
        report("alias " + message.getAlias(), message);
    }

    //检查标签结果
    public void l(Context context, JPushMessage message) {
        report("check tag " + message.getCheckTag() + " bound=" + message.getTagCheckStateResult(), message);
    }

    //手机号码操作结果
    public void m(Context context, JPushMessage message) {
        report("mobile number " + message.getMobileNumber(), message);
    }

    //标签操作结果
    public void n(Context context, JPushMessage message) {
        report("tags " + message.getTags(), message);
    }

    private void report(String operation, JPushMessage message) {
        if (message.getErrorCode() == 0) {
            Log.i(TAG, "[" + message.getSequence() + "] " + operation + " succeeded");
        } else {
            Log.e(TAG, "[" + message.getSequence() + "] " + operation + " failed, errorCode=" + message.getErrorCode());
        }
    }
}
