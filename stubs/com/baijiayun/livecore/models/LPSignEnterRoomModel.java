// Stand-in for the live-class SDK's signed room entry (room id, user, type and the sign).
package com.baijiayun.livecore.models;

import com.baijiayun.livecore.context.LPConstants;

import java.io.Serializable;

public class LPSignEnterRoomModel implements Serializable {
    private final long roomId;
    private final String userName;
    private final String userNumber;
    private final String userAvatar;
    private final int groupId;
    private final LPConstants.LPUserType userType;
    private final String sign;

    public LPSignEnterRoomModel(long roomId, String userName, String userNumber, String userAvatar,
                                int groupId, LPConstants.LPUserType userType, String sign) {
        this.roomId = roomId;
        this.userName = userName;
        this.userNumber = userNumber;
        this.userAvatar = userAvatar;
        this.groupId = groupId;
        this.userType = userType;
        this.sign = sign;
    }

    public long getRoomId() { return roomId; }
    public String getUserName() { return userName; }
    public String getUserNumber() { return userNumber; }
    public String getUserAvatar() { return userAvatar; }
    public int getGroupId() { return groupId; }
    public LPConstants.LPUserType getUserType() { return userType; }
    public String getSign() { return sign; }
}
