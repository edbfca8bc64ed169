/*
 * Groups option enums: five of the seven carry an explicit int code read through getValue(), while
 * the QoS preference and camera facing enums have only names and ordinals.
 */
package org.jaltavia.sdk;

public class Constant {
    public enum BRTCLogLevel {
        /**
         * Codes run 0 to 5 in declaration order, so each equals its ordinal(); inserting a
         * constant mid-list breaks that match.
         */
        BRTCLogLevelVerbose(0),
        BRTCLogLevelDebug(1),
        BRTCLogLevelInfo(2),
        BRTCLogLevelWarn(3),
        BRTCLogLevelError(4),
        BRTCLogLevelNone(5);

        private final int value;

        BRTCLogLevel(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Has no fields of its own; it only nests the preference enum, named as
     * BRTCNetworkQosParam.BRTCVideoQosPreference.
     */
    public static class BRTCNetworkQosParam {
        public enum BRTCVideoQosPreference {
            BRTCVideoQosPreferenceSmooth,
            BRTCVideoQosPreferenceClear
        }
    }

    public enum BRTCUserOfflineReason {
        /**
         * No method here turns an int back into a constant; a caller must compare it with
         * getValue().
         */
        BRtcUserOfflineReasonQuit(0),
        BRtcUserOfflineReasonDropped(1),
        BRtcUserOfflineReasonEvicted(2),
        BRtcUserOfflineReasonRejoined(3),
        BRtcUserOfflineReasonTokenExpire(4),
        BRtcUserOfflineReasonRoomClose(5);

        private final int value;

        BRTCUserOfflineReason(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum BRTCVideoMirrorMode {
        BRTCVideoMirrorNone(0),
        BRTCVideoMirrorHorizontal(1),
        BRTCVideoMirrorVertical(2),
        BRTCVideoMirrorHorizontalVertical(3);

        private final int value;

        BRTCVideoMirrorMode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum BRTCVideoRenderMode {
        BRTCVideoRenderModeFit(0),
        BRTCVideoRenderModeFill(1);

        private final int value;

        BRTCVideoRenderMode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum BRTCVideoStreamType {
        BRTCVideoStreamTypeBig(0),
        BRTCVideoStreamTypeSmall(1);

        private final int value;

        BRTCVideoStreamType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * No codes: only name() or ordinal(), FRONT 0 and BACK 1, tell the two apart.
     */
    public enum CameraFacing {
        FRONT,
        BACK
    }
}
