// Stand-in for the mPaaS download service: fetches the URL with OkHttp and writes the file.
package com.alipay.mobile.framework.service.common;

import com.alipay.mobile.common.transport.Response;
import com.alipay.mobile.common.transport.TransportCallback;
import com.alipay.mobile.common.transport.download.DownloadRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public class DownloadService {
    private final OkHttpClient client = new OkHttpClient();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public void addDownload(final DownloadRequest request) {
        executor.execute(() -> download(request));
    }

    private void download(DownloadRequest request) {
        TransportCallback cb = request.getCallback();
        if (cb != null) cb.onPreExecute(request);
        File target = new File(request.getPath());
        File part = new File(target.getPath() + ".part");
        try (okhttp3.Response response = client.newCall(new Request.Builder().url(request.getUrl()).build()).execute()) {
            if (!response.isSuccessful()) {
                if (cb != null) cb.onFailed(request, response.code(), "HTTP " + response.code());
                return;
            }
            long total = response.body().contentLength();
            long done = 0;
            target.getParentFile().mkdirs();
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                    done += n;
                    if (cb != null && total > 0) cb.onProgressUpdate(request, (double) done / total);
                }
            }
            if (!part.renameTo(target)) {
                throw new java.io.IOException("cannot move to " + target);
            }
            if (cb != null) cb.onPostExecute(request, new Response(response.code()));
        } catch (Exception e) {
            part.delete();
            if (cb != null) cb.onFailed(request, -1, String.valueOf(e));
        }
    }
}
