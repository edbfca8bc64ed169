// Stand-in for the live-class SDK's entry: keeps its environment setting and opens rooms of the local stand-in room.
package com.baijiayun.livecore;

import android.content.Context;

import com.baijiayun.livecore.models.LPSignEnterRoomModel;
import com.baijiayun.livecore.wrapper.LiveRoom;

public class LiveSDK {
    public static String customEnvironmentPrefix;

    public static LiveRoom enterRoom(Context context, LPSignEnterRoomModel model) {
        return new LiveRoom(model);
    }
}
