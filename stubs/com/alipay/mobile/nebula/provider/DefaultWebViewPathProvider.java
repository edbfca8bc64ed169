// Stand-in for the host's web-kernel path provider: a directory under the app's data, and the messages it is sent.
package com.alipay.mobile.nebula.provider;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class DefaultWebViewPathProvider implements H5WebViewPathProvider {
    public final List<String> messages = new CopyOnWriteArrayList<>();

    @Override
    public String getWebViewPath(Context context) {
        return new File(context.getApplicationInfo().dataDir, "h5_webview").getPath();
    }

    @Override
    public void sendWebViewCreateFailMsg(String msg) {
        messages.add(msg);
        Log.d("H5WebViewPathProvider", "webview create msg: " + msg);
    }
}
