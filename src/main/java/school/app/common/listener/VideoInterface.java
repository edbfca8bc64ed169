package school.app.common.listener;

/**
 * A recorded period picked in the period list (its video id, which the server may leave out).
 */
public interface VideoInterface {
    /**
     * Implementations must handle an absent id, since the server may leave it out.
     */
    void onVideoSelected(String videoId);
}
