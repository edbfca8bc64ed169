// Stand-in for the mPaaS image loader behind NXImageLoader: memory cache, network fetch, cancel.
package com.alipay.mobile.nebulax.engine.api.proxy.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.LruCache;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicLong;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class MemoryImageLoader implements NXImageLoader {

    private final LruCache<String, Bitmap> cache = new LruCache<>(32);
    private final Map<String, Future<?>> requests = new ConcurrentHashMap<>();
    private final ExecutorService executor = Executors.newFixedThreadPool(2);
    private final AtomicLong counter = new AtomicLong();
    private final OkHttpClient client = new OkHttpClient();

    @Override
    public Bitmap getCacheBitmap(String key, int width, int height) {
        return key == null ? null : cache.get(key);
    }

    @Override
    public void saveCacheBitmap(String key, Bitmap bitmap, int width, int height) {
        if (key != null && bitmap != null) {
            cache.put(key, bitmap);
        }
    }

    @Override
    public String loadImage(final String url, int width, int height, Map<String, Object> params, final NXLoadImageListener listener) {
        final String requestId = "img_" + counter.incrementAndGet();
        FutureTask<Void> task = new FutureTask<>(() -> {
            Bitmap bitmap = null;
            Exception error = null;
            try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code() + " " + url);
                }
                byte[] data = response.body().bytes();
                bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                if (bitmap == null) {
                    throw new IOException("not an image: " + url);
                }
                saveCacheBitmap(url, bitmap, width, height);
            } catch (Exception e) {
                error = e;
            }
            // A cancelled request has been taken out and is not reported.
            if (requests.remove(requestId) != null && listener != null) {
                if (bitmap != null) {
                    listener.onBitmapLoaded(bitmap);
                } else {
                    listener.onBitmapFailed(error);
                }
            }
        }, null);
        requests.put(requestId, task);
        executor.execute(task);
        return requestId;
    }

    @Override
    public void cancel(String requestId) {
        Future<?> future = requestId == null ? null : requests.remove(requestId);
        if (future != null) {
            future.cancel(true);
        }
    }

    /** Whether a request is still under way (not finished, failed or cancelled). */
    public boolean isRunning(String requestId) {
        return requests.containsKey(requestId);
    }
}
