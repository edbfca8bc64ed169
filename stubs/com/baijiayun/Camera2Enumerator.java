// Stand-in for the media SDK's WebRTC-fork Camera2Enumerator: lists the devices of CameraManager.
package com.baijiayun;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.util.Range;

import java.util.ArrayList;
import java.util.List;

public class Camera2Enumerator implements CameraEnumerator {
    public final CameraManager cameraManager;

    public Camera2Enumerator(Context context) {
        cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
    }

    /** Camera2 is used when the camera service lists at least one device. */
    public static boolean isSupported(Context context) {
        try {
            CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
            // This stub accepts any camera, while WebRTC's Camera2Enumerator.isSupported also
            // returns false when any camera reports the LEGACY hardware level.
            return manager != null && manager.getCameraIdList().length > 0;
        } catch (CameraAccessException | RuntimeException e) {
            return false;
        }
    }

    @Override
    public String[] getDeviceNames() {
        try {
            return cameraManager.getCameraIdList();
        } catch (CameraAccessException e) {
            return new String[0];
        }
    }

    Integer facing(String deviceName) {
        try {
            return cameraManager.getCameraCharacteristics(deviceName).get(CameraCharacteristics.LENS_FACING);
        } catch (CameraAccessException e) {
            return null;
        }
    }

    @Override
    public boolean isFrontFacing(String deviceName) {
        Integer facing = facing(deviceName);
        return facing != null && facing == CameraCharacteristics.LENS_FACING_FRONT;
    }

    @Override
    public boolean isBackFacing(String deviceName) {
        Integer facing = facing(deviceName);
        return facing != null && facing == CameraCharacteristics.LENS_FACING_BACK;
    }

    @Override
    public List<CameraEnumerationAndroid.CaptureFormat> getSupportedFormats(String deviceName) {
        List<CameraEnumerationAndroid.CaptureFormat> formats = new ArrayList<>();
        try {
            CameraCharacteristics characteristics = cameraManager.getCameraCharacteristics(deviceName);
            android.hardware.camera2.params.StreamConfigurationMap map =
                    characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
            Range<Integer>[] ranges = characteristics.get(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES);
            int min = ranges != null && ranges.length > 0 ? ranges[ranges.length - 1].getLower() * 1000 : 0;
            int max = ranges != null && ranges.length > 0 ? ranges[ranges.length - 1].getUpper() * 1000 : 30000;
            if (map != null) {
                for (android.util.Size size : map.getOutputSizes(android.graphics.SurfaceTexture.class)) {
                    formats.add(new CameraEnumerationAndroid.CaptureFormat(size.getWidth(), size.getHeight(), min, max));
                }
            }
        } catch (CameraAccessException | RuntimeException e) {
            // no formats
        }
        return formats;
    }

    @Override
    public CameraVideoCapturer createCapturer(String deviceName, CameraVideoCapturer.CameraEventsHandler eventsHandler) {
        // WebRTC returns a Camera2Capturer here; this stub returns its plain CameraCapturer.
        return new CameraCapturer(this, deviceName, eventsHandler);
    }
}
