/*
 * Chooses the engine implementation: TRTC builds TrtcRoomEngine, anything else builds BrtcEngine,
 * both from the same config.
 */
package org.jaltavia.sdk.factory;

import app.jaltavia.engine.BrtcEngine;
import app.rtc.trtc.TrtcRoomEngine;
import brtc.adapter.BRTCEngine;
import brtc.adapter.EngineConfig;

/**
 * Makes the engine the room token names.
 */
public class BRTCFactory {
    public enum Engine {
        BRTC,
        TRTC
    }

    public static BRTCEngine createAdaptee(EngineConfig config, Engine engine) {
        // A null engine fails this check and falls through to BRTC.
        if (engine == Engine.TRTC) {
            return TrtcRoomEngine.createEngine(config);
        }
        return BrtcEngine.create(config);
    }
}
