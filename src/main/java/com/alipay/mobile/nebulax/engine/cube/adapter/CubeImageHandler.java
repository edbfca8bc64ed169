/*
 * Loads images for the Cube engine and reports them through a LoadImageListener. It tries the
 * bitmap cache first, then the resource-loading extension of the target page view, then
 * NXImageLoader's network load. loadImage resolves the request URL and cache key and puts a task
 * id into pendingTasks before any listener call. notifyLoaded and notifyFailed remove that id and
 * call back only if they were the ones to remove it, so each task reports at most once. cancel
 * removes the id as well, which makes later results silent. Package images are decoded here,
 * downsampled toward the requested size and saved to the cache.
 */
package com.alipay.mobile.nebulax.engine.cube.adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebulax.common.NXProxy;
import com.alipay.mobile.nebulax.common.utils.BundleUtils;
import com.alipay.mobile.nebulax.common.utils.ExecutorUtils;
import com.alipay.mobile.nebulax.common.utils.IOUtils;
import com.alipay.mobile.nebulax.common.utils.NXLogger;
import com.alipay.mobile.nebulax.engine.api.EngineProxy;
import com.alipay.mobile.nebulax.engine.api.NXView;
import com.alipay.mobile.nebulax.engine.api.extensions.resources.ResourcesLoadPoint;
import com.alipay.mobile.nebulax.engine.api.extensions.resources.model.ResourcesLoadContext;
import com.alipay.mobile.nebulax.engine.api.extensions.resources.model.ResourcesLoadResponse;
import com.alipay.mobile.nebulax.engine.api.proxy.image.NXImageLoader;
import com.alipay.mobile.nebulax.engine.api.proxy.image.NXLoadImageListener;
import com.alipay.mobile.nebulax.engine.common.EngineProxyManager;
import com.alipay.mobile.nebulax.engine.cube.CubeEngineProxy;
import com.alipay.mobile.nebulax.engine.cube.utils.CubeErrorMapper;
import com.alipay.mobile.nebulax.kernel.extension.ExtensionPoint;
import com.antfin.cube.platform.handler.ICKImageHandler;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * {@link ICKImageHandler} implements of image loading
 */
public class CubeImageHandler implements ICKImageHandler {

    private static String TAG = "NebulaXEngine.ImageLoaderHandlerAdapter";

    public static String getTag() {
        return TAG;
    }

    /**
     * Remembers CubeErrorMapper.mapUrl results per raw URL so each URL is mapped once; entries are
     * never removed.
     */
    private Map<String, String> resolvedUrls = new HashMap<>();
    /**
     * Task id to "" until a network request id is known. The presence of a key is what marks a
     * task as still live.
     */
    private Map<String, String> pendingTasks = new ConcurrentHashMap<>();
    /**
     * addAndGet increments before returning, so the first id handed out is "nebula_2".
     */
    private AtomicLong taskIdCounter = new AtomicLong(1);

    private NXImageLoader imageLoader;
    /**
     * The loader is fetched once here; if it is null, loadImage returns "" without ever calling
     * the listener.
     */
    public CubeImageHandler() {
        imageLoader = NXProxy.get(NXImageLoader.class);
    }

    /**
     * Returns "" when the image came from cache or could not be attempted, otherwise the task id
     * that Cube may later pass to cancel.
     */
    @Override
    public String loadImage(String url, int width, int height, Map<String, Object> parameters, final LoadImageListener listener) {
        long start = SystemClock.elapsedRealtime();

        NXLogger.d(TAG, "cube loadImage url " + url + " width: " + width + " height: " + height);

        //获取提供loadImage的服务
        if (imageLoader == null) {
            NXLogger.e(TAG, "NXImageLoaderProxy is null ,loadImage faild url=" + url);
            return "";
        }

        String cacheUrl = null;
        String targetUrl = null;
        NXView targetView = null;
        // A missing parameter map leaves both ids null; the page view is then never found, so the
        // package step is skipped.
        String appInstanceId = parameters != null ? (String) parameters.get("PARAM_KEY_APP_INSTANCE") : null;
        String pageInstanceId = parameters != null ? (String) parameters.get("PARAM_KEY_PAGE_INSTANCE") : null;
        String originUrl = null;
        String requestUrl = null;
        if (resolvedUrls.get(url) == null) {
            originUrl = CubeErrorMapper.mapUrl(url);
            resolvedUrls.put(url, originUrl);
        } else {
            originUrl = resolvedUrls.get(url);
        }
        EngineProxy engineProxy = EngineProxyManager.getInstance().
            getProxy(CubeEngineProxy.class, appInstanceId);
        if (engineProxy != null) {
            Bundle startParams = engineProxy.getStartParams();
            String appVersion = H5Utils.getString(startParams, "appVersion");
            String appId = engineProxy.getAppId();
            requestUrl = originUrl;

            if (!isHttpUrl(requestUrl)) {
                targetUrl = joinPath(BundleUtils.getString(startParams, "onlineHost"), originUrl);
                cacheUrl = buildCacheKey(appId, appVersion, targetUrl);
            } else {
                targetUrl = requestUrl;
                cacheUrl = originUrl;
            }

            // A null view here makes loadFromPackage return false, so only the network is tried.
            targetView = engineProxy.getByViewId(pageInstanceId);
        } else {
            // With no engine proxy, cacheUrl stays null and the mapped URL is fetched as it is.
            targetUrl = originUrl;
        }

        NXLogger.d(TAG, "cube loadImage targetUrl " + targetUrl);

        //1.从cache
        Bitmap bitmap = imageLoader.getCacheBitmap(cacheUrl, width, height);
        String taskId = "nebula_" + taskIdCounter.addAndGet(1);

        // Must come before notifyLoaded, which calls the listener only if it can remove this id;
        // without it a cache hit would never be delivered.
        pendingTasks.put(taskId, "");

        if (bitmap != null) {
            //2.直接从缓存获取成功
            notifyLoaded(taskId, bitmap, listener);
            NXLogger.d(TAG, "cubeloadimage loadImage loadFromCache url " + url + " cost: " + (SystemClock.elapsedRealtime() - start));
            // The listener has already been called synchronously, so no task id is returned for
            // cancelling.
            return "";
        } else {
            //3.异步加载图片
            loadImageAsync(taskId, targetUrl, cacheUrl, width, height, targetView, parameters, listener);
            NXLogger.d(TAG, "cubeloadimage loadImage async load cost: url " + url + " cost:" + (SystemClock.elapsedRealtime() - start));
            return taskId;
        }
    }

    /**
     * Runs on the NORMAL executor. The package is tried first; the network is used only when the
     * package had no data and the task has not been cancelled meanwhile.
     */
    private void loadImageAsync(final String taskId, final String targetUrl, final String cacheUrl,
        final int width, final int height, final NXView targetView, final Map<String, Object> parameters, final LoadImageListener listener) {
        ExecutorUtils.execute("NORMAL", new Runnable() {
            @Override
            public void run() {
                //2.1从离线包获取
                if (loadFromPackage(taskId, targetUrl, cacheUrl, width, height, targetView, listener)) {
                    return;
                }

                //2.2从网络获取
                if (pendingTasks.get(taskId) != null) {
                    NXLogger.d(getTag(), "cube loadImage loadFromNetwork" + targetUrl);
                    String requestId = loadFromNetwork(taskId, targetUrl, width, height, parameters, listener);
                    // Stores the loader's request id so cancel can tell a started network load
                    // from one that never began; a task already finished or cancelled stays out.
                    if (requestId != null) pendingTasks.replace(taskId, requestId);
                } else {
                    NXLogger.d(getTag(), "cube loadImage canceled");
                }
            }
        });
    }

    /**
     * Returns true as soon as the package has data, even if decoding then fails and reports a
     * failure, so a bad package image is never retried over the network.
     */
    private boolean loadFromPackage(String taskId, String requestUrl, String cacheUrl,
        int width, int height, NXView sourceView, final LoadImageListener listener) {
        if (sourceView == null) {
            return false;
        }

        long start = SystemClock.elapsedRealtime();

        ResourcesLoadResponse response = ExtensionPoint.as(ResourcesLoadPoint.class)
                .node(sourceView.getNode())
                .create().load(ResourcesLoadContext.newBuilder()
                .sourceNode(sourceView.getNode()) // set node
                .uri(Uri.parse(requestUrl)) // uri
                .originUrl(requestUrl)  // set request url
                .build());

        NXLogger.d(TAG, "NXImageLoaderProxy  ,loadImage from pkg url=" + requestUrl + " cost: " + (SystemClock.elapsedRealtime() - start));

        if (response != null && response.webResourceResponse != null && response.webResourceResponse.getData() != null) {
            NXLogger.d(TAG, "NXImageLoaderProxy  ,loadImage from pkg url=" + requestUrl);

            decodeStream(taskId, cacheUrl, requestUrl, width, height, response.webResourceResponse.getData(), listener);
            return true;
        }
        return false;
    }

    /**
     * Decodes in two passes, first bounds only to choose a sample size and then the pixels, which
     * keeps large package images from being decoded at full size.
     */
    private void decodeStream(String taskId, String cacheUrl, String originUrl, int width, int height, InputStream inputStream, LoadImageListener listener) {
        byte[] data = IOUtils.readToByte(inputStream);
        // An empty stream is reported as a failure before any decode is attempted.
        if (data.length == 0) {
            notifyFailed(taskId, new Exception("local image inputstream convert to byte array error"), listener);
            return;
        }
        int srcWidth;
        int srcHeight;
        Bitmap decodeBitmap = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true; //decode bitmap size
        BitmapFactory.decodeByteArray(data, 0, data.length, options);
        srcWidth = options.outWidth;
        srcHeight = options.outHeight;
        NXLogger.d(TAG, originUrl + " srcWidth : " + srcWidth + " srcHeight: " + srcHeight);
        if (srcWidth > 0 && srcHeight > 0) { // Bitmap size is legal
            // 1.set decode Bitmap sample size
            options.inJustDecodeBounds = false; //finish decode bitmap size
            // The sample size is a power of two chosen from the source and requested sizes; see
            // calcSampleSize.
            options.inSampleSize = calcSampleSize(srcWidth, srcHeight, width, height);
            // 2.decode Bitmap
            decodeBitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
            // 3.calculate factor to limit decode Bitmap size
            float factor = 1.0f * (width > height ? width : height) / (width > height
                ? srcWidth : srcHeight);
            NXLogger.d(TAG, originUrl + " decode Bitmap factor : " + factor + " inSampleSize : " + options.inSampleSize);
            // 4.limit decode Bitmap size
            if (factor < 1 && decodeBitmap != null) {
                // The scale target comes from the source size, not the sampled one. For a
                // 2000x1000 source requested at 300x200, the width axis is used: factor is
                // 300/2000 = 0.15, and the 500x250 sampled bitmap is scaled to ceil(300) by
                // ceil(150), that is 300x150. A factor of 1 or more keeps the sampled bitmap.
                decodeBitmap = Bitmap.createScaledBitmap(decodeBitmap,
                    (int) Math.ceil(srcWidth * factor), (int) Math.ceil(srcHeight * factor), false);
            }
        } else { // Bitmap size is illegal
            NXLogger.d(TAG, "decode Bitmap inJustDecodeBounds width or height is 0.");
            // When the bounds cannot be read, the image is decoded at full size with no sampling
            // or scaling.
            decodeBitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        }

        if (decodeBitmap != null) {
            NXLogger.d(TAG, "loadImage from pkg decode success url=" + originUrl);
            // The listener is notified before the cache write, and the bitmap is cached even if
            // the task was cancelled and the notify was dropped.
            notifyLoaded(taskId, decodeBitmap, listener);
            imageLoader.saveCacheBitmap(cacheUrl, decodeBitmap, width, height);
        } else {
            NXLogger.d(TAG, "decode image fail: " + originUrl);
            notifyFailed(taskId, new Exception("local image decode fail"), listener);
        }
    }

    /**
     * Halves along the axis picked by the larger requested side until that side is no more than
     * twice the request. For a source side of 2000 and a request of 300: 2000 to 1000 gives sample
     * 2, 1000 to 500 gives 4, and since 500 is not above 600 the result is 4. The result is never
     * below 1.
     */
    private int calcSampleSize(int srcWidth, int srcHeight, int reqWidth, int reqHeight) {
        int size = reqWidth > reqHeight ? srcWidth : srcHeight;
        final int length = reqWidth > reqHeight ? reqWidth : reqHeight;
        int sample = 1;
        while (size > length * 2) {
            size = size / 2;
            sample = sample * 2;
        }
        return sample;
    }

    /**
     * Returns the loader's request id. Both callbacks go through notifyFailed or notifyLoaded, so
     * results for a cancelled task are dropped.
     */
    private String loadFromNetwork(final String taskId, final String targetUrl, int width, int height, Map<String, Object> parameters, final LoadImageListener listener) {
        return imageLoader.loadImage(targetUrl, width, height, parameters, new NXLoadImageListener() {
            @Override public void onBitmapFailed(Exception e) {
                NXLogger.e(getTag(), "onBitmapFailed  url=" + targetUrl, e);
                // 3.网络加载图片失败
                notifyFailed(taskId, e, listener);
            }

            @Override public void onBitmapLoaded(Bitmap bitmap) {
                NXLogger.d(getTag(), "onBitmapLoaded  url=" + targetUrl);
                // 3.网络加载图片成功
                notifyLoaded(taskId, bitmap, listener);
            }
        });
    }

    /**
     * Removing the id stops any later callback for the task. Only a non-empty id, meaning a
     * network load has started, is passed on to the loader. If no loader is available, the method
     * returns before removing the task, so its result can still be delivered.
     */
    @Override
    public void cancel(final String taskId) {
        NXLogger.d(TAG, "cube cancel loadImage taskId=" + taskId);

        NXImageLoader proxy = NXProxy.get(NXImageLoader.class);
        if (proxy == null) {
            NXLogger.d(TAG, "NXImageLoaderProxy is null ,cancel task faild");
            return;
        }
        String requestId = pendingTasks.remove(taskId);
        if (!TextUtils.isEmpty(requestId)) {
            proxy.cancel(requestId);
        }
    }

    private String buildCacheKey(String appId, String appVersion, String originUrl) {
        return appId + '_' + appVersion + '_' + originUrl;
    }

    /**
     * 拼接路径
     */
    private String joinPath(String prefix, String postfix) {
        if (prefix == null) {
            return postfix;
        }
        if (postfix == null) {
            return prefix;
        }
        if (prefix.endsWith("/")) {
            if (postfix.startsWith("/")) {
                return prefix + postfix.substring(1);
            } else {
                return prefix + postfix;
            }
        } else {
            if (postfix.startsWith("/")) {
                return prefix + postfix;
            } else {
                return prefix + "/" + postfix;
            }
        }
    }

    /**
     * 判断该url是否是http url
     */
    private boolean isHttpUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        return (url.startsWith("http://") || url.startsWith("https://"));
    }

    private void notifyLoaded(String taskId, Bitmap bitmap, LoadImageListener listener) {
        // Removing the id is the gate: only the first notify for a task reaches the listener, and
        // a null listener just consumes the task.
        if (pendingTasks.remove(taskId) != null && listener != null) {
            listener.onBitmapLoaded(bitmap);
        }
    }

    private void notifyFailed(String taskId, Exception e, LoadImageListener listener) {
        if (pendingTasks.remove(taskId) != null && listener != null) {
            listener.onBitmapFailed(e);
        }
    }
}
