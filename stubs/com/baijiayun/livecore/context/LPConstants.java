// Stand-in for the live-class SDK's constants (user types, study-room modes, network quality).
package com.baijiayun.livecore.context;

public class LPConstants {
    public enum LPUserType { Student, Teacher, Assistant, Visitor }

    public enum StudyRoomMode { Tutor, Discuss, SelfStudy }

    public enum MediaNetworkQuality {
        EXCELLENT, GOOD, BAD, TERRIBLE;

        /** Quality of a link by its packet loss in percent. */
        public static MediaNetworkQuality ofLossRate(double lossRate) {
            if (lossRate < 1) return EXCELLENT;
            if (lossRate < 5) return GOOD;
            if (lossRate < 15) return BAD;
            return TERRIBLE;
        }
    }
}
