// Stand-in for the media SDK's stream observer.
package org.dalsano.webrtc.sdk;

public interface VloudStreamObserver {
    default void onFirstAudioFrame(VloudStream stream) {
    }

    default void onFirstVideoFrame(VloudStream stream, int width, int height) {
    }

    default void onStats(VloudStream stream, VloudStream.Stats stats) {
    }
}
