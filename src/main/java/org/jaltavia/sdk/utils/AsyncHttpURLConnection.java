/*
 * Runs one GET or POST on a new thread and reports the outcome through HttpEvents. send() starts
 * the thread, and sendSync() does the blocking work on it. An exception thrown while connecting,
 * writing or reading goes to onHttpError, and so does any status other than 200. Only a 200 whose
 * body was read to the end reaches onHttpComplete, with the body decoded as UTF-8. Every field is
 * fixed at construction except contentType, which only affects requests that start after it is
 * set.
 */
package org.jaltavia.sdk.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * One HTTP request on its own thread; the body of a 200 reply, or the failure, goes to the events.
 */
public class AsyncHttpURLConnection {
    public enum HTTPMETHOD {
        GET,
        POST
    }

    public interface HttpEvents {
        void onHttpComplete(String response);

        void onHttpError(Exception e);
    }

    public final HTTPMETHOD method;
    public final String url;
    public final String message;
    public final HttpEvents events;
    /**
     * Used for both the connect timeout and the read timeout, in milliseconds; HttpURLConnection
     * treats 0 as no timeout.
     */
    public final int timeoutMs;
    public String contentType = "text/plain; charset=utf-8";

    public AsyncHttpURLConnection(HTTPMETHOD method, String url, String message, HttpEvents events, int timeoutMs) {
        this.method = method;
        this.url = url;
        this.message = message;
        this.events = events;
        this.timeoutMs = timeoutMs;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void send() {
        // Each call starts a new thread and makes a new request, so calling send twice sends the
        // request twice.
        new Thread(this::sendSync, "AsyncHttpURLConnection").start();
    }

    /**
     * Blocks the calling thread; send() is what moves it off the caller.
     */
    void sendSync() {
        String response;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod(method.name());
            connection.setConnectTimeout(timeoutMs);
            connection.setReadTimeout(timeoutMs);
            connection.setUseCaches(false);
            // The header is sent on GET too, even though no body goes with it.
            connection.setRequestProperty("Content-Type", contentType);
            // A GET never sends message; a POST with a null message goes out with no body.
            if (method == HTTPMETHOD.POST && message != null) {
                byte[] body = message.getBytes(StandardCharsets.UTF_8);
                connection.setDoOutput(true);
                // The length is in bytes, not characters: "héllo" is 5 characters but 6 UTF-8
                // bytes.
                connection.setFixedLengthStreamingMode(body.length);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body);
                }
            }
            // Reading the status is what sends the request and waits for the reply, so connect and
            // read timeouts can surface here.
            int status = connection.getResponseCode();
            // Only exactly 200 counts as success; a 201 or a 204 also goes to onHttpError.
            if (status != HttpURLConnection.HTTP_OK) {
                connection.disconnect();
                throw new IOException("Non-200 response to " + method + " to URL: " + url + " : " + status);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                byte[] chunk = new byte[4096];
                int n;
                while ((n = in.read(chunk)) > 0) buffer.write(chunk, 0, n);
                // Decoding the whole buffer once keeps a multi-byte character intact when it is
                // split across two 4096-byte chunks.
                response = buffer.toString("UTF-8");
            }
            connection.disconnect();
        } catch (Exception e) {
            events.onHttpError(e);
            return;
        }
        // This call is outside the try, so an exception thrown by onHttpComplete leaves the thread
        // instead of being reported to onHttpError.
        events.onHttpComplete(response);
    }
}
