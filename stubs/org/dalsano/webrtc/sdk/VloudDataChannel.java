// Stand-in for the media SDK's report channel: keeps every message sent while connected.
package org.dalsano.webrtc.sdk;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Opens no connection: connect and close only flip the flag, send appends to sent or throws
 * IllegalStateException when not connected, and OPEN keeps each channel until release.
 */
public class VloudDataChannel {
    /** Channels opened and not yet released, newest last. */
    public static final List<VloudDataChannel> OPEN = new CopyOnWriteArrayList<>();

    public final String url;
    public final String userId;
    public boolean connected;
    public final List<String> sent = new CopyOnWriteArrayList<>();

    VloudDataChannel(String url, String userId) {
        this.url = url;
        this.userId = userId;
    }

    public static VloudDataChannel create(String url, String userId, Context context) {
        VloudDataChannel channel = new VloudDataChannel(url, userId);
        OPEN.add(channel);
        return channel;
    }

    public static void release(VloudDataChannel channel) {
        OPEN.remove(channel);
    }

    public void connect() {
        connected = true;
    }

    public void send(String message) {
        if (!connected) {
            throw new IllegalStateException("data channel not connected");
        }
        sent.add(message);
    }

    public void close() {
        connected = false;
    }
}
