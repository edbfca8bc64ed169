// Stand-in for the live-class SDK's study-room view model: the room's enabled modes and the current mode.
package com.baijiayun.livecore.viewmodels;

import com.baijiayun.livecore.context.LPConstants;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

public class StudyRoomVM {
    public boolean tutorModeEnabled = true;
    public boolean discussModeEnabled = true;
    private final BehaviorSubject<LPConstants.StudyRoomMode> mode = BehaviorSubject.createDefault(LPConstants.StudyRoomMode.SelfStudy);

    public boolean enableTutorMode() { return tutorModeEnabled; }

    public boolean enableDiscussMode() { return discussModeEnabled; }

    public LPConstants.StudyRoomMode getStudyRoomMode() { return mode.getValue(); }

    /** Refuses a mode the room does not enable; self-study is always allowed. */
    public boolean switchStudyRoomMode(LPConstants.StudyRoomMode target) {
        if (target == LPConstants.StudyRoomMode.Tutor && !tutorModeEnabled
                || target == LPConstants.StudyRoomMode.Discuss && !discussModeEnabled) {
            return false;
        }
        mode.onNext(target);
        return true;
    }

    public Observable<LPConstants.StudyRoomMode> getObservableOfStudyRoomMode() { return mode; }
}
