// Stand-in for the NebulaX engine API: the image load listener.
package com.alipay.mobile.nebulax.engine.api.proxy.image;

import android.graphics.Bitmap;

public interface NXLoadImageListener {
    void onBitmapLoaded(Bitmap bitmap);

    void onBitmapFailed(Exception e);
}
