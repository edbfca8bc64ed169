// Stand-in for the live-class SDK's ready-made room UI (room type 2): records each entry it is asked for.
package com.baijiayun.live.ui;

import android.content.Context;
import android.util.Log;

import com.baijiayun.livecore.models.LPSignEnterRoomModel;

import java.util.ArrayList;
import java.util.List;

public class LiveSDKWithUI {
    private static final List<LPSignEnterRoomModel> entries = new ArrayList<>();

    public static void enterRoom(Context context, LPSignEnterRoomModel model) {
        entries.add(model);
        Log.i("LiveSDKWithUI", "enterRoom room=" + model.getRoomId() + " user=" + model.getUserName()
                + " number=" + model.getUserNumber() + " type=" + model.getUserType());
    }

    public static List<LPSignEnterRoomModel> getEntries() {
        return entries;
    }
}
