package brtc.engine.adapter.http;

/**
 * Result hand-off of the token request, and the check of user ids that come back from the media
 * service (numeric uids only).
 */
public class HttpResponseHandler {
    public interface Callback<T> {
        void onResult(T result);
    }

    public static boolean isValidUserId(String userId) {
        if (userId == null || userId.isEmpty()) return false;
        try {
            // Anything Integer.parseInt rejects is invalid: "42" and "+42" pass, while " 42" and
            // "2147483648" (out of int range) fail.
            Integer.parseInt(userId);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
