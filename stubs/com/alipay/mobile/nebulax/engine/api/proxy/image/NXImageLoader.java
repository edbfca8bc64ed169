// Stand-in for the NebulaX engine API: the image loader service.
package com.alipay.mobile.nebulax.engine.api.proxy.image;

import android.graphics.Bitmap;

import java.util.Map;

public interface NXImageLoader {
    Bitmap getCacheBitmap(String key, int width, int height);

    void saveCacheBitmap(String key, Bitmap bitmap, int width, int height);

    String loadImage(String url, int width, int height, Map<String, Object> params, NXLoadImageListener listener);

    void cancel(String requestId);
}
