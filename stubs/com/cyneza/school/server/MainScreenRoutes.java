// Stand-in for the school server's main-screen endpoints (banners, the week's schedule), with
// their data in main-screen-data.json beside this file.
package com.cyneza.school.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

final class MainScreenRoutes {
    private MainScreenRoutes() {
    }

    static JsonObject load(String name) {
        try (InputStreamReader reader = new InputStreamReader(
                MainScreenRoutes.class.getResourceAsStream(name), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    static void register(SchoolServer server) {
        JsonObject data = load("main-screen-data.json");
        server.route("banner/list", true, call -> {
            JsonArray list = new JsonArray();
            for (JsonElement banner : data.getAsJsonArray("banners")) {
                if (banner.getAsJsonObject().get("schoolId").getAsInt() == school(call)) list.add(banner);
            }
            return list;
        });
        server.route("course/schedule", true, call -> {
            int studentId = call.integer("studentId", 0);
            if (!ownsStudent(server, call.userId, studentId)) throw new SchoolServer.Refusal("学员信息有误");
            JsonArray records = new JsonArray();
            for (JsonElement record : data.getAsJsonArray("schedules")) {
                if (record.getAsJsonObject().get("student_id").getAsInt() == studentId) records.add(record);
            }
            return page(records, call.integer("current", 1), call.integer("size", 10));
        });
    }

    /** The school a call is for: the schoolId parameter, else the schoolId header. */
    static int school(SchoolServer.Call call) {
        int school = call.integer("schoolId", call.schoolId == null ? 0 : call.schoolId);
        if (school == 0) throw new SchoolServer.Refusal("校区信息有误");
        return school;
    }

    static boolean ownsStudent(SchoolServer server, int userId, int studentId) {
        for (JsonElement student : server.data.getAsJsonArray("students")) {
            JsonObject s = student.getAsJsonObject();
            if (s.get("id").getAsInt() == studentId && s.get("userId").getAsInt() == userId) return true;
        }
        return false;
    }

    /** One page (current from 1) of the records, in the server's page shape. */
    static JsonObject page(JsonArray all, int current, int size) {
        JsonArray records = new JsonArray();
        for (int i = (current - 1) * size; i >= 0 && i < Math.min(all.size(), current * size); i++) records.add(all.get(i));
        JsonObject page = new JsonObject();
        page.addProperty("current", current);
        page.addProperty("size", size);
        page.addProperty("total", all.size());
        page.addProperty("pages", (all.size() + size - 1) / size);
        page.addProperty("searchCount", true);
        page.addProperty("hitCount", false);
        page.addProperty("optimizeCountSql", true);
        page.add("orders", new JsonArray());
        page.add("records", records);
        return page;
    }
}
