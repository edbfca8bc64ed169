// Stand-in for the live-class SDK's toolbox view model: runs a roll call locally over the room's users.
package com.baijiayun.livecore.viewmodels;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.models.LPRoomRollCallResultModel;
import com.baijiayun.livecore.models.LPUserModel;
import com.baijiayun.livecore.wrapper.LiveRoom;

import java.util.LinkedHashSet;
import java.util.Set;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class ToolBoxVM {
    private final LiveRoom room;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final PublishSubject<Integer> countDown = PublishSubject.create();
    private final PublishSubject<LPRoomRollCallResultModel> result = PublishSubject.create();
    private final Set<String> answered = new LinkedHashSet<>();
    private int remaining = -1;
    private long endMillis;

    public ToolBoxVM(LiveRoom room) {
        this.room = room;
    }

    /** Starts a roll call of the given seconds; a roll call already going is left as it is. */
    public void startRollCall(int seconds) {
        if (remaining > 0) return;
        answered.clear();
        remaining = seconds;
        endMillis = SystemClock.elapsedRealtime() + seconds * 1000L;
        countDown.onNext(remaining);
        handler.postDelayed(tick, 1000);
    }

    /** A user's answer to the roll call going on; answers outside one are dropped. */
    public void answerRollCall(String userNumber) {
        if (remaining > 0) answered.add(userNumber);
    }

    public boolean isRollCallGoing() { return remaining > 0; }

    public Observable<Integer> getObservableOfRollCallCountDown() { return countDown; }

    public Observable<LPRoomRollCallResultModel> getObservableOfRollCallResult() { return result; }

    /** Ends a roll call going on without a result (the room was left). */
    public void cancel() {
        handler.removeCallbacks(tick);
        remaining = -1;
    }

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long left = Math.max(0, endMillis - SystemClock.elapsedRealtime());
            remaining = (int) ((left + 999) / 1000);
            countDown.onNext(remaining);
            if (remaining > 0) {
                handler.postDelayed(this, left - (remaining - 1) * 1000L);
                return;
            }
            LPRoomRollCallResultModel model = new LPRoomRollCallResultModel();
            for (LPUserModel user : room.getOnlineUsers()) {
                // teachers and assistants are not called
                if (user.type != LPConstants.LPUserType.Student) continue;
                LPRoomRollCallResultModel.User u = new LPRoomRollCallResultModel.User(user.number, user.name);
                if (answered.contains(user.number)) model.ackList.add(u); else model.nackList.add(u);
            }
            result.onNext(model);
        }
    };
}
