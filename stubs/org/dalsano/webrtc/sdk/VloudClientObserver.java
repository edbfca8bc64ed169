// Stand-in for the media SDK's room client observer.
package org.dalsano.webrtc.sdk;

/**
 * Every callback has an empty default body, so an observer overrides only the events it handles.
 */
public interface VloudClientObserver {
    default void onJoinRoom(String roomId, String userId) {
    }

    default void onParticipantJoin(String userId) {
    }

    default void onParticipantLeave(String userId) {
    }

    default void onStreamAdded(VloudStream stream) {
    }

    default void onStreamRemoved(VloudStream stream) {
    }

    default void onConnectionStateChanged(int state) {
    }

    default void onError(int code) {
    }
}
