package com.baijiayun.liveuibase.base;

import com.baijiayun.livecore.wrapper.LiveRoom;
import com.baijiayun.liveuibase.toolbox.rollcall.RollCallStatus;

/** What the room's toolbox dialogs ask of the room screen that hosts them. */
public interface RouterListener {
    LiveRoom getLiveRoom();

    /**
     * Dialogs read and move the roll-call status through the host rather than holding it.
     */
    RollCallStatus getRollCallStatus();

    void setRollCallStatus(RollCallStatus status);

    void onDismissRollCall();
}
