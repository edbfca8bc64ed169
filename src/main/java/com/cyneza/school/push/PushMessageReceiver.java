/*
 * Handles JPush receiver callbacks, most of which only log the event. Opening a notification
 * parses its extras with Gson and starts NotifyDetailActivity with a title and a numeric type, or
 * starts the main activity if anything fails. Taps on notification buttons are told apart by an
 * action extra and only logged. Tag, alias and mobile-number results go to the shared
 * TagAliasOperatorHelper instance first, then to the superclass handler.
 */
package com.cyneza.school.push;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.cyneza.school.GiraffeSchoolActivity;
import com.cyneza.school.activity.NotifyDetailActivity;
import com.cyneza.school.bean.NotifyMessageData;

import com.google.gson.Gson;

/**
 * 自定义接收器
 */
public class PushMessageReceiver extends JPushMessageReceiver {

    private static final String TAG = "PushMessageReceiver";

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        Log.e(TAG, "[onMessage] " + customMessage);
    }

    @Override
    public void onRegister(Context context, String registerId) {
        Log.e(TAG, "[onRegister] " + registerId);
    }

    @Override
    public void onConnected(Context context, boolean isConnected) {
        Log.e(TAG, "[onConnected] " + isConnected);
    }


    @Override
    public void onCommandResult(Context context, CmdMessage commandMessage) {
        Log.e(TAG, "[onCommandResult] " + commandMessage);
    }

    //打开自定义的Activity
    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notifyMessage) {
        Log.e(TAG, "[onNotifyMessageOpened] " + notifyMessage);

        // Any failure, such as a null payload, extras that are not JSON or a non-numeric
        // notifyType, falls back to opening the main activity.
        try {
            // The extras string is JSON whose keys must match NotifyMessageData's fields for the
            // getters below to return values.
            NotifyMessageData notifyMessageData = new Gson().fromJson(notifyMessage.notificationExtras,NotifyMessageData.class);

            //打开自定义的Activity
            Intent i = new Intent(context, NotifyDetailActivity.class);
            i.putExtra("notifyTitle",notifyMessageData.getNotifyTypeName());
            // The type arrives as a string and is parsed here; "3" gives 3, while "abc" or null
            // throws NumberFormatException, which lands in the catch.
            i.putExtra("notifyType",Integer.parseInt(notifyMessageData.getNotifyType()));
            // NEW_TASK is needed because this context is not an activity; CLEAR_TOP reuses an
            // instance already in the task and removes the activities above it.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(i);
        } catch (Exception e) {
            //打开app
            Intent i = new Intent(context, GiraffeSchoolActivity.class);
            // The same flags apply so the main activity can be started from this non-activity
            // context.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(i);

        }
    }

    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        Log.e(TAG, "[onMultiActionClicked] 用户点击了通知栏按钮");
        Bundle bundle = intent.getExtras();
        // The extra tells which notification button was tapped; a missing key yields null, which
        // is handled next.
        String nActionExtra = bundle.getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA");

        //开发者根据不同 Action 携带的 extra 字段来分配不同的动作。
        if (nActionExtra == null) {
            Log.d(TAG, "ACTION_NOTIFICATION_CLICK_ACTION nActionExtra is null");
            return;
        }
        // Only these three values are recognised, and each one just logs; any other value logs
        // that the button is undefined.
        if (nActionExtra.equals("my_extra1")) {
            Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮一");
        } else if (nActionExtra.equals("my_extra2")) {
            Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮二");

        } else if (nActionExtra.equals("my_extra3")) {
            Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮三");

        } else {
            Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮未定义");
        }
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notifyMessage) {
        Log.e(TAG, "[onNotifyMessageArrived] " + notifyMessage);
    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage notifyMessage) {
        Log.e(TAG, "[onNotifyMessageDismiss] " + notifyMessage);
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        // The helper sees the result before the superclass's own handling runs; the three result
        // callbacks below keep the same order.
        TagAliasOperatorHelper.getInstance().onAliasOperatorResult(context,jPushMessage);
        super.onAliasOperatorResult(context,jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        TagAliasOperatorHelper.getInstance().onCheckTagOperatorResult(context,jPushMessage);
        super.onCheckTagOperatorResult(context,jPushMessage);
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        TagAliasOperatorHelper.getInstance().onTagOperatorResult(context,jPushMessage);
        super.onTagOperatorResult(context,jPushMessage);
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        TagAliasOperatorHelper.getInstance().onMobileNumberOperatorResult(context,jPushMessage);
        super.onMobileNumberOperatorResult(context,jPushMessage);
    }
}
