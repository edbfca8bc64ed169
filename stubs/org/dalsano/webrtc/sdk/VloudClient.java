// Stand-in for the media SDK's room client (native WebRTC): an in-process room where clients see each other.
package org.dalsano.webrtc.sdk;

import android.content.Context;

import com.baijiayun.Loggable;
import com.baijiayun.Logging;

import org.dalsano.webrtc.sdk.bean.JoinConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import rtc.vloud.client.core.ClientHandle;

/**
 * Simulates the room client inside the process instead of over the network. Rooms live in the
 * static ROOMS map keyed by room id, and joins, leaves and stream announcements reach observers on
 * the one daemon signalling thread. The static setters only record their arguments.
 */
public class VloudClient {
    public enum VideoLowQualityType {
        BALANCED,
        MAINTAIN_FRAMERATE,
        MAINTAIN_RESOLUTION
    }

    /** The SDK's signalling thread: every observer callback runs here, in order. */
    static final ExecutorService SIGNAL = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "vloud-signal");
        thread.setDaemon(true);
        return thread;
    });
    static final Map<String, List<VloudClient>> ROOMS = new HashMap<>();
    public static final List<String> fieldTrials = new CopyOnWriteArrayList<>();
    static final ClientHandle CLIENT_HANDLE = new ClientHandle();
    public static boolean initialized;
    public static Loggable loggable;
    public static Logging.Severity severity = Logging.Severity.LS_ERROR;
    public static float videoLowQualityThreshold;
    public static VideoLowQualityType videoLowQualityType;

    public final String appId;
    public final VloudClientObserver observer;
    public VloudDevice device;
    public boolean reconnect;
    public int timeoutMs;
    public int retries;
    public JoinConfig joinConfig;
    public String token;
    public boolean joined;
    public final List<VloudStream> streams = new CopyOnWriteArrayList<>();
    public final List<String> actionLogs = new CopyOnWriteArrayList<>();

    VloudClient(String appId, VloudClientObserver observer) {
        this.appId = appId;
        this.observer = observer;
    }

    public static void initialize(Context context) {
        initialized = true;
    }

    public static VloudClient create(String appId, VloudClientObserver observer) {
        return new VloudClient(appId, observer);
    }

    public static void destroy(VloudClient client) {
        if (client.joined) client.leave();
    }

    /**
     * Only clears the initialized flag: ROOMS and fieldTrials keep their contents for the life of
     * the process.
     */
    public static void release() {
        initialized = false;
    }

    public static void setLoggable(Loggable logger, Logging.Severity minSeverity) {
        loggable = logger;
        severity = minSeverity;
    }

    public static void setLoggingSeverity(Logging.Severity minSeverity) {
        severity = minSeverity;
    }

    public static void setVideoLowQualityThreshold(float threshold) {
        videoLowQualityThreshold = threshold;
    }

    public static void setVideoLowQualityType(VideoLowQualityType type) {
        videoLowQualityType = type;
    }

    public static void addFieldTrial(String trial) {
        fieldTrials.add(trial);
    }

    public static ClientHandle getClientHandle() {
        return CLIENT_HANDLE;
    }

    static void log(Logging.Severity level, String tag, String message) {
        Loggable logger = loggable;
        if (logger != null && level.ordinal() >= severity.ordinal()) {
            logger.onLogMessage(message, level, tag);
        }
    }

    static void signal(Runnable runnable) {
        SIGNAL.execute(runnable);
    }

    public void setDevice(VloudDevice device) {
        this.device = device;
    }

    public void setTimeout(boolean reconnect, int timeoutMs, int retries) {
        this.reconnect = reconnect;
        this.timeoutMs = timeoutMs;
        this.retries = retries;
    }

    public String getUserId() {
        return joinConfig == null ? null : joinConfig.userId;
    }

    /**
     * Returns at once. Adding the client to the room, setting joined and every callback happen
     * later on the signalling thread, and the token is stored but never checked.
     */
    public void join(JoinConfig config, String token) {
        this.joinConfig = config;
        this.token = token;
        signal(() -> {
            List<VloudClient> peers;
            synchronized (ROOMS) {
                List<VloudClient> room = ROOMS.get(config.roomId);
                if (room == null) {
                    room = new ArrayList<>();
                    ROOMS.put(config.roomId, room);
                }
                peers = new ArrayList<>(room);
                room.add(this);
                joined = true;
            }
            log(Logging.Severity.LS_INFO, "vloud_client", "joined room " + config.roomId + " as " + config.userId);
            observer.onJoinRoom(config.roomId, config.userId);
            for (VloudClient peer : peers) {
                observer.onParticipantJoin(peer.getUserId());
                peer.observer.onParticipantJoin(config.userId);
                for (VloudStream stream : peer.streams) {
                    if (stream.announced) observer.onStreamAdded(stream.remoteView(this));
                }
            }
        });
    }

    List<VloudClient> peers() {
        synchronized (ROOMS) {
            List<VloudClient> peers = new ArrayList<>();
            if (joinConfig != null && ROOMS.containsKey(joinConfig.roomId)) {
                for (VloudClient client : ROOMS.get(joinConfig.roomId)) {
                    if (client != this) peers.add(client);
                }
            }
            return peers;
        }
    }

    public void leave() {
        signal(() -> {
            List<VloudClient> peers = peers();
            synchronized (ROOMS) {
                if (joinConfig != null && ROOMS.containsKey(joinConfig.roomId)) {
                    ROOMS.get(joinConfig.roomId).remove(this);
                }
                joined = false;
            }
            for (VloudClient peer : peers) {
                for (VloudStream stream : streams) {
                    if (stream.published) stream.unpublishTo(peer);
                }
                peer.observer.onParticipantLeave(getUserId());
            }
        });
    }

    public void addStream(VloudStream stream) {
        if (!stream.remote) {
            stream.client = this;
        }
        streams.add(stream);
    }

    public void removeStream(VloudStream stream) {
        streams.remove(stream);
    }

    public void sendActionLog(String action) {
        actionLogs.add(action);
    }
}
