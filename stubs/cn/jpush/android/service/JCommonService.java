// Stand-in for the push SDK's user service base (cn.jpush.android.service.JCommonService): the SDK
// binds to the app's subclass; there is no push connection here, so it only reports the bind.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        Log.i("JCommonService", "bind " + intent);
        return null;
    }
}
