/*
 * Binder subclass whose constructor accepts a DaemonService but stores nothing.
 */
package cn.jpush.android.service;

import android.os.Binder;

public class DaemonBinder extends Binder {


    public DaemonBinder(DaemonService  service) {

    }
}
