/*
 * Checks which concrete engine class is passed in, testing TrtcRoomEngine first and then
 * BrtcEngine, and matches each to a BRTCFactory.Engine value. The constructor starts from BRTC.
 */
package brtc.engine;

import org.jaltavia.sdk.factory.BRTCFactory;

import brtc.adapter.BRTCEngine;
import app.jaltavia.engine.BrtcEngine;
import app.rtc.trtc.TrtcRoomEngine;

public class BRTCRoomParams {
    public BRTCRoomParams() {
        BRTCFactory.Engine engineType = BRTCFactory.Engine.BRTC;
    }

    public void bindEngine(BRTCEngine engine) {
        if (engine instanceof TrtcRoomEngine) {
            BRTCFactory.Engine engineType = BRTCFactory.Engine.TRTC;
        } else if (engine instanceof BrtcEngine) {
            BRTCFactory.Engine engineType = BRTCFactory.Engine.BRTC;
            BrtcEngine brtcEngine = (BrtcEngine) engine;
        }
    }

}
