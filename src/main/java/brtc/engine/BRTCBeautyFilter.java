/*
 * Holds the beauty settings (on/off plus beauty and whiteness levels stored as fractions, each
 * defaulting to 0.2) and pushes them to whichever backend engine is bound. bindEngine checks the
 * engine's concrete class to pick a beauty interface, then calls applyBeauty to send the current
 * fields. After changing a field, call applyBeauty again so the change reaches the backend.
 */
package brtc.engine;

import com.tencent.liteav.beauty.TXBeautyManager;

import brtc.adapter.BRTCEngine;
import app.jaltavia.engine.BrtcEngine;
import app.rtc.trtc.TrtcRoomEngine;
import rtc.vloud.client.core.ClientHandle;

public class BRTCBeautyFilter {
    public ClientHandle clientHandle;
    public TXBeautyManager beautyManager;
    public boolean beautyEnabled;
    public float beautyLevel = 0.2f;
    public float whitenessLevel = 0.2f;

    public void bindEngine(BRTCEngine engine) {
        if (engine instanceof TrtcRoomEngine) {
            TrtcRoomEngine trtcEngine = (TrtcRoomEngine) engine;
            beautyManager = trtcEngine.getBeautyManager();
        } else if (engine instanceof BrtcEngine) {
            BrtcEngine brtcEngine = (BrtcEngine) engine;
            clientHandle = brtcEngine.getVloudClient();
        }
        // Settings are applied as soon as a backend is bound. If the engine matches neither class,
        // applyBeauty only reaches handles set by an earlier bind.
        applyBeauty();
    }


    public final void applyBeauty() {
        if (this.beautyManager != null) {
            beautyManager.setBeautyStyle(1);
            // 级别按 0~10 传入，关闭时为 0
            this.beautyManager.setBeautyLevel(this.beautyEnabled ? (int) (this.beautyLevel * 10) : 0);
            this.beautyManager.setWhitenessLevel(this.beautyEnabled ? (int) (this.whitenessLevel * 10) : 0);
        }

        if (this.clientHandle != null) {
            // This backend gets the raw fractional levels and a separate enabled flag, with no
            // scaling and no zeroing.
            this.clientHandle.setBeautyEnabled(this.beautyEnabled);
            this.clientHandle.setBeautyLevel(this.beautyLevel);
            this.clientHandle.setWhitenessLevel(this.whitenessLevel);
        }
    }

}
