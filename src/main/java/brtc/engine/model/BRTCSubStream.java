package brtc.engine.model;

/**
 * The local user's stream, named by the uid of the room token's "sub" claim.
 */
public class BRTCSubStream {
    public final int uid;

    public BRTCSubStream(int uid) {
        this.uid = uid;
    }

    public int getUid() {
        return uid;
    }

    public String getUserId() {
        // The uid in decimal, e.g. 42 gives "42".
        return String.valueOf(uid);
    }
}
