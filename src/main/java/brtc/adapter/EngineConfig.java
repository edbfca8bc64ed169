package brtc.adapter;

import brtc.engine.model.BRTCSubStream;
import rtc.brtc.engine.model.input.BRTCConfig;

/**
 * The app's BRTCConfig plus what the token exchange adds to it; handed to the engine's joinRoom.
 */
public class EngineConfig extends BRTCConfig {
    public String token;
    public String extParams;
    public String extraData;
    public String apiBaseUrl;
    public String services;
    public String uri;
    public String userAppId;
    public BRTCSubStream localUser;
    public String userId;
    public String callId;
    // TRTC
    public int sdkAppId;
    public String userSig;
    public String trtcParam;
    // join parameters of the BRTC engine
    public int audioBitrate;
    public int videoBitrate;
    public int frameRate;
    public int width;
    public int height;
    public int codecType;
    public String reserved;
    public String extraJson;
    public String snifferUrl;
    // report thresholds from the token service
    public int videoLossRateThreshold = 30;
    public int audioLossRateThreshold = 30;
    public int sendFrameRateThreshold = 2;
    public int videoFrameRenderIntervalThreshold;
    public int audioFrameRenderIntervalThreshold;
    public int callQualityUploadInterval;
    public int localWidth;
    public int localHeight;
    public int localFrameRate;

    public EngineConfig(BRTCConfig config) {
        // Only these four fields are copied; other BRTCConfig fields keep their defaults.
        context = config.context;
        appId = config.appId;
        sign = config.sign;
        roomId = config.roomId;
    }
}
