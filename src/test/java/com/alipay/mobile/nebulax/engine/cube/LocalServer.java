/*
 * Binds to port 0 so the system picks a free port, and url reads that port back to build request
 * URLs. Each request first sleeps delayMillis, then looks up the exact request path in bodies: a
 * found body is sent with status 200 and its length, any other path gets 404 with no body. close
 * stops the server at once.
 */
package com.alipay.mobile.nebulax.engine.cube;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;

/** Test fixture: an HTTP server on this machine serving fixed bodies by path (others are 404). */
public class LocalServer implements AutoCloseable {

    private final HttpServer server;

    public LocalServer(final java.util.Map<String, byte[]> bodies, final long delayMillis) throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        // A cached pool lets delayed requests run side by side instead of queuing behind one
        // another.
        server.setExecutor(java.util.concurrent.Executors.newCachedThreadPool());
        server.createContext("/", exchange -> {
            try {
                Thread.sleep(delayMillis);
            } catch (InterruptedException ignored) {
            }
            byte[] body = bodies.get(exchange.getRequestURI().getPath());
            // A length of -1 tells the server that no body follows the 404.
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
            exchange.close();
        });
        server.start();
    }

    public String url(String path) {
        return "http://localhost:" + server.getAddress().getPort() + path;
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
