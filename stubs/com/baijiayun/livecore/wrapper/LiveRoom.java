// Stand-in for the live-class SDK's room: keeps the room's users, documents, view models and link stats locally.
package com.baijiayun.livecore.wrapper;

import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.models.LPSignEnterRoomModel;
import com.baijiayun.livecore.models.LPUserModel;
import com.baijiayun.livecore.viewmodels.StudyRoomVM;
import com.baijiayun.livecore.viewmodels.ToolBoxVM;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

public class LiveRoom {
    private final LPSignEnterRoomModel enterModel;
    private final List<LPUserModel> onlineUsers = new ArrayList<>();
    private final List<String> docList = new ArrayList<>();
    private final StudyRoomVM studyRoomVM = new StudyRoomVM();
    private final ToolBoxVM toolBoxVM = new ToolBoxVM(this);
    private final BehaviorSubject<LinkStats> linkStats = BehaviorSubject.create();
    private boolean quit;

    public LiveRoom(LPSignEnterRoomModel enterModel) {
        this.enterModel = enterModel;
        onlineUsers.add(new LPUserModel(enterModel.getUserNumber(), enterModel.getUserName(), enterModel.getUserType()));
        // every room has its whiteboard as the first document
        docList.add("Whiteboard");
    }

    public LPSignEnterRoomModel getEnterModel() { return enterModel; }

    public boolean isTeacherOrAssistant() {
        return enterModel.getUserType() == LPConstants.LPUserType.Teacher
                || enterModel.getUserType() == LPConstants.LPUserType.Assistant;
    }

    public StudyRoomVM getStudyRoomVM() { return studyRoomVM; }

    public ToolBoxVM getToolBoxVM() { return quit ? null : toolBoxVM; }

    public List<LPUserModel> getOnlineUsers() { return onlineUsers; }

    public void userJoined(LPUserModel user) {
        userLeft(user.number);
        onlineUsers.add(user);
    }

    public void userLeft(String number) {
        for (int i = onlineUsers.size() - 1; i >= 0; i--) {
            if (onlineUsers.get(i).number.equals(number)) onlineUsers.remove(i);
        }
    }

    public List<String> getDocList() { return docList; }

    /** Adds a document (a whiteboard page or an uploaded file) and returns its index as its id. */
    public int addDocument(String name) {
        docList.add(name);
        return docList.size() - 1;
    }

    /** The media layer reports its link figures here; -1 means no figure yet. */
    public void updateLinkStats(LinkStats stats) {
        linkStats.onNext(stats);
    }

    public Observable<LinkStats> getObservableOfLinkStats() { return linkStats; }

    public void quitRoom() {
        quit = true;
        toolBoxVM.cancel();
    }

    public static class LinkStats {
        public final double upVideoKbps, upAudioKbps, upLossRate;
        public final double downVideoKbps, downAudioKbps, downLossRate;

        public LinkStats(double upVideoKbps, double upAudioKbps, double upLossRate,
                         double downVideoKbps, double downAudioKbps, double downLossRate) {
            this.upVideoKbps = upVideoKbps;
            this.upAudioKbps = upAudioKbps;
            this.upLossRate = upLossRate;
            this.downVideoKbps = downVideoKbps;
            this.downAudioKbps = downAudioKbps;
            this.downLossRate = downLossRate;
        }
    }
}
