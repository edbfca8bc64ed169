// Stand-in for the live-class SDK's roll-call result: who answered and who did not.
package com.baijiayun.livecore.models;

import java.util.ArrayList;
import java.util.List;

public class LPRoomRollCallResultModel {
    public List<User> ackList = new ArrayList<>();
    public List<User> nackList = new ArrayList<>();

    public static class User {
        public String number;
        public String name;

        public User(String number, String name) {
            this.number = number;
            this.name = name;
        }
    }
}
