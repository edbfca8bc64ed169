// Stand-in for the Cube SDK's image hook interface.
package com.antfin.cube.platform.handler;

import android.graphics.Bitmap;

import java.util.Map;

public interface ICKImageHandler {
    String loadImage(String url, int width, int height, Map<String, Object> parameters, LoadImageListener listener);

    void cancel(String taskId);

    interface LoadImageListener {
        void onBitmapLoaded(Bitmap bitmap);

        void onBitmapFailed(Exception e);
    }
}
