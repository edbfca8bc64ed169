// Stand-in for the push SDK's keep-alive service (cn.jpush.android.service.DaemonService): a bind
// is answered with the SDK's DaemonBinder.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class DaemonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return new DaemonBinder(this);
    }
}
