// Stand-in for the media SDK's WebRTC-fork camera capturer: keeps the device, size and facing it was asked for.
package com.baijiayun;

public class CameraCapturer implements CameraVideoCapturer {
    public final CameraEnumerator enumerator;
    public String deviceName;
    public final CameraEventsHandler eventsHandler;
    public boolean capturing;
    public int width;
    public int height;
    public int framerate;

    public CameraCapturer(CameraEnumerator enumerator, String deviceName, CameraEventsHandler eventsHandler) {
        this.enumerator = enumerator;
        this.deviceName = deviceName;
        this.eventsHandler = eventsHandler;
    }

    @Override
    public void startCapture(int width, int height, int framerate) {
        this.width = width;
        this.height = height;
        this.framerate = framerate;
        // This stub opens no camera and fires both events at once on the calling thread; WebRTC
        // reports them later from its camera thread.
        if (!capturing) {
            capturing = true;
            if (eventsHandler != null) {
                eventsHandler.onCameraOpening(deviceName);
                eventsHandler.onFirstFrameAvailable();
            }
        }
    }

    @Override
    public void stopCapture() {
        if (capturing) {
            capturing = false;
            if (eventsHandler != null) {
                eventsHandler.onCameraClosed();
            }
        }
    }

    @Override
    public boolean isScreencast() {
        return false;
    }

    /** Moves to the next device of the other facing, as the SDK does. */
    @Override
    public void switchCamera(CameraSwitchHandler handler) {
        String[] names = enumerator.getDeviceNames();
        if (names.length < 2) {
            if (handler != null) handler.onCameraSwitchError("No camera to switch to.");
            return;
        }
        // WebRTC takes the next name in list order, whatever its facing.
        boolean front = enumerator.isFrontFacing(deviceName);
        for (String name : names) {
            if (!name.equals(deviceName) && enumerator.isFrontFacing(name) != front) {
                deviceName = name;
                if (handler != null) handler.onCameraSwitchDone(enumerator.isFrontFacing(name));
                return;
            }
        }
        if (handler != null) handler.onCameraSwitchError("No camera of the other facing.");
    }
}
