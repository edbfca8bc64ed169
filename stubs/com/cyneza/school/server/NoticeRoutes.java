// Stand-in for the school server's notice endpoint (the school's notices, newest first, paged),
// with its data in notice-data.json beside this file.
package com.cyneza.school.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class NoticeRoutes {
    private NoticeRoutes() {
    }

    static void register(SchoolServer server) {
        JsonObject data = MainScreenRoutes.load("notice-data.json");
        server.route("notice/page", true, call -> {
            int school = MainScreenRoutes.school(call);
            JsonArray notices = new JsonArray();
            for (JsonElement notice : data.getAsJsonArray("notices")) {
                if (notice.getAsJsonObject().get("schoolId").getAsInt() == school) notices.add(notice);
            }
            return MainScreenRoutes.page(notices, call.integer("current", 1), call.integer("size", 10));
        });
    }
}
