package app.rtc.trtc;

import rtc.brtc.engine.model.output.StreamState;

/**
 * One user in the TRTC room: the stream state, the view the user's video goes to, and its size.
 */
public class UserSlot {
    public final StreamState state;
    public TrtcLocalView view;
    public int videoWidth;
    public int videoHeight;

    public UserSlot(String userId) {
        // The userId is used both as the state's id and as its name.
        state = new StreamState(userId, userId);
    }

    public StreamState getState() {
        return state;
    }

    public void setView(TrtcLocalView view) {
        this.view = view;
    }

    public void setVideoSize(int width, int height) {
        // The last size given for this user; only stored.
        videoWidth = width;
        videoHeight = height;
    }
}
