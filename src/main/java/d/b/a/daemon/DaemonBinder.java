package d.b.a.daemon;

import android.os.Binder;

import cn.jpush.android.service.DaemonService;

/**
 * Binder whose constructor accepts a DaemonService but keeps no reference to it.
 */
public class DaemonBinder extends Binder {


    public DaemonBinder(DaemonService  service) {

    }
}
