// Stand-in for the TRTC SDK's device manager: keeps which camera is in use.
package com.tencent.liteav.device;

public class TXDeviceManager {
    public boolean frontCamera = true;
    public int switches;

    public boolean isFrontCamera() {
        return frontCamera;
    }

    public int switchCamera(boolean frontCamera) {
        this.frontCamera = frontCamera;
        switches++;
        return 0;
    }
}
