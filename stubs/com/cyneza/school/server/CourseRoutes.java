// Stand-in for the school server's course endpoints (my courses, course codes, recorded periods,
// play info, live lessons, the school's arrears check), seeded from courses.json beside this file.
package com.cyneza.school.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

final class CourseRoutes {
    private final SchoolServer server;
    private final JsonObject data;
    /** Each student's courses (goods ids), in the order they were added; redeeming adds to it. */
    private final Map<Integer, List<Integer>> enrolments = new ConcurrentHashMap<>();
    private final Set<String> usedCodes = ConcurrentHashMap.newKeySet();
    /** Lesson times are kept relative to the moment the server started. */
    private final long startedAt = System.currentTimeMillis();

    private CourseRoutes(SchoolServer server) {
        this.server = server;
        try (InputStreamReader reader = new InputStreamReader(
                CourseRoutes.class.getResourceAsStream("courses.json"), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        for (JsonElement e : data.getAsJsonArray("enrolments")) {
            List<Integer> goods = new ArrayList<>();
            e.getAsJsonObject().getAsJsonArray("goods").forEach(g -> goods.add(g.getAsInt()));
            enrolments.put(e.getAsJsonObject().get("studentId").getAsInt(), goods);
        }
    }

    static void register(SchoolServer server) {
        CourseRoutes routes = new CourseRoutes(server);
        server.route("course/list", true, routes::courses);
        server.route("course/exchange", true, routes::exchange);
        server.route("course/detail", true, routes::periods);
        server.route("video/playInfo", true, routes::playInfo);
        server.route("live/list", true, routes::lessons);
        server.route("live/verify", true, routes::arrears);
    }

    /** The student, if it is one of the calling user's. */
    private JsonObject student(SchoolServer.Call call, int studentId) {
        for (JsonElement s : server.data.getAsJsonArray("students")) {
            JsonObject student = s.getAsJsonObject();
            if (student.get("id").getAsInt() == studentId && student.get("userId").getAsInt() == call.userId) return student;
        }
        throw new SchoolServer.Refusal("学员不存在");
    }

    private JsonObject goods(int goodsId) {
        for (JsonElement g : data.getAsJsonArray("goods")) {
            if (g.getAsJsonObject().get("goodsId").getAsInt() == goodsId) return g.getAsJsonObject();
        }
        return null;
    }

    /** One page (current counted from 1) of the list, in the server's paging shape. */
    static JsonObject page(List<JsonElement> all, int current, int size) {
        JsonArray records = new JsonArray();
        int from = Math.max(0, (current - 1) * size);
        for (int i = from; i < Math.min(all.size(), from + size); i++) records.add(all.get(i));
        JsonObject page = new JsonObject();
        page.addProperty("current", current);
        page.addProperty("pages", size <= 0 ? 0 : (all.size() + size - 1) / size);
        page.add("records", records);
        page.addProperty("searchCount", true);
        page.addProperty("size", size);
        page.addProperty("total", all.size());
        return page;
    }

    private Object courses(SchoolServer.Call call) {
        int studentId = call.integer("studentId", 0);
        student(call, studentId);
        List<JsonElement> list = new ArrayList<>();
        for (int goodsId : enrolments.getOrDefault(studentId, new ArrayList<>())) list.add(goods(goodsId));
        return page(list, call.integer("current", 1), call.integer("size", 10));
    }

    /** Redeems a course code once: its course is added to the student's courses. */
    private synchronized Object exchange(SchoolServer.Call call) {
        int studentId = call.integer("studentId", 0);
        student(call, studentId);
        String code = call.string("courseCode");
        JsonObject found = null;
        for (JsonElement c : data.getAsJsonArray("codes")) {
            if (c.getAsJsonObject().get("code").getAsString().equals(code)) found = c.getAsJsonObject();
        }
        if (found == null) throw new SchoolServer.Refusal("兑换码不存在");
        if (!usedCodes.add(code)) throw new SchoolServer.Refusal("兑换码已被使用");
        int goodsId = found.get("goodsId").getAsInt();
        List<Integer> goods = enrolments.computeIfAbsent(studentId, k -> new ArrayList<>());
        if (!goods.contains(goodsId)) goods.add(goodsId);
        return goods(goodsId);
    }

    /** The periods (recorded lessons) of a course. */
    private Object periods(SchoolServer.Call call) {
        int goodsId = call.integer("goodsId", 0);
        List<JsonElement> list = new ArrayList<>();
        for (JsonElement p : data.getAsJsonArray("periods")) {
            JsonObject period = p.getAsJsonObject();
            if (period.get("goodsId").getAsInt() != goodsId) continue;
            JsonObject record = period.deepCopy();
            record.remove("goodsId");
            record.addProperty("status", 1);
            record.addProperty("typeName", "录播");
            list.add(record);
        }
        return page(list, call.integer("current", 1), call.integer("size", 10));
    }

    /** The play info of each video asked for, in the order asked. */
    private Object playInfo(SchoolServer.Call call) {
        JsonElement ids = call.params.get("videoIds");
        if (ids == null) throw new SchoolServer.Refusal("缺少视频");
        JsonArray asked = ids.isJsonArray() ? ids.getAsJsonArray() : new JsonArray();
        if (!ids.isJsonArray()) asked.add(ids);
        JsonArray result = new JsonArray();
        for (JsonElement id : asked) {
            JsonObject video = null;
            for (JsonElement v : data.getAsJsonArray("videos")) {
                if (v.getAsJsonObject().get("videoId").getAsString().equals(id.getAsString())) video = v.getAsJsonObject();
            }
            if (video == null) throw new SchoolServer.Refusal("视频不存在");
            JsonObject base = new JsonObject();
            base.addProperty("videoId", video.get("videoId").getAsString());
            base.addProperty("title", video.get("title").getAsString());
            base.addProperty("duration", video.get("duration").getAsString());
            base.addProperty("status", "Normal");
            JsonObject play = new JsonObject();
            play.addProperty("playURL", video.get("playURL").getAsString());
            play.addProperty("definition", "SD");
            play.addProperty("format", "m3u8");
            play.addProperty("duration", video.get("duration").getAsString());
            JsonArray plays = new JsonArray();
            plays.add(play);
            JsonObject item = new JsonObject();
            item.addProperty("requestId", java.util.UUID.randomUUID().toString());
            item.add("videoBase", base);
            item.add("playInfoList", plays);
            result.add(item);
        }
        return result;
    }

    /** The live lessons of a course; the status follows the clock: -1 ended, 0 live now, 1 to come. */
    private Object lessons(SchoolServer.Call call) {
        int studentId = call.integer("studentId", 0);
        JsonObject student = student(call, studentId);
        int goodsId = call.integer("goodsId", 0);
        long now = System.currentTimeMillis();
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        SimpleDateFormat hour = new SimpleDateFormat("HH:mm");
        List<JsonElement> list = new ArrayList<>();
        for (JsonElement l : data.getAsJsonArray("lessons")) {
            JsonObject lesson = l.getAsJsonObject();
            if (lesson.get("goodsId").getAsInt() != goodsId) continue;
            long start = startedAt + lesson.get("startOffsetMinutes").getAsLong() * 60_000;
            long end = start + lesson.get("minutes").getAsLong() * 60_000;
            JsonObject record = new JsonObject();
            record.addProperty("name", lesson.get("name").getAsString());
            record.addProperty("roomId", lesson.get("roomId").getAsLong());
            record.addProperty("roomType", lesson.get("roomType").getAsInt());
            record.addProperty("startTime", start);
            record.addProperty("endTime", end);
            record.addProperty("time", day.format(new Date(start)) + "-" + hour.format(new Date(end)));
            record.addProperty("liveStatus", now > end ? "-1" : now >= start ? "0" : "1");
            record.addProperty("studentId", studentId);
            record.addProperty("studentCode", "S" + studentId);
            JsonElement playUrl = lesson.get("playUrl");
            if (now > end && playUrl != null && !playUrl.isJsonNull()) {
                JsonObject playback = new JsonObject();
                playback.addProperty("play_url", playUrl.getAsString());
                record.add("playbackAddress", playback);
            }
            list.add(record);
        }
        return page(list, call.integer("current", 1), call.integer("size", 10));
    }

    /** Whether the school is in arrears (its live lessons are then closed to its students). */
    private Object arrears(SchoolServer.Call call) {
        int schoolId = call.integer("schoolId", 0);
        for (JsonElement s : data.getAsJsonArray("schoolsInArrears")) {
            if (s.getAsInt() == schoolId) return true;
        }
        return false;
    }
}
