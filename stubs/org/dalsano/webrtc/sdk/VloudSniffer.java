// Stand-in for the media SDK's network sniffer: keeps the URL and whether it runs.
package org.dalsano.webrtc.sdk;

public class VloudSniffer {
    public final String url;
    public boolean running;

    public VloudSniffer(String url) {
        this.url = url;
    }

    public void start() {
        running = true;
    }

    public void stop() {
        running = false;
    }
}
