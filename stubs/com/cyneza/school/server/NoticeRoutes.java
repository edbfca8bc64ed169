// Stand-in for the school server's notice and notification endpoints (part of the stand-in server):
// the school's notices paged, the notification categories of a channel with the user's unread
// state, and a category's messages paged (a page that is served is marked read). Data: notice-data.json.
package com.cyneza.school.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

public class NoticeRoutes {
    private final JsonObject data;

    private NoticeRoutes() {
        try (InputStreamReader reader = new InputStreamReader(
                NoticeRoutes.class.getResourceAsStream("notice-data.json"), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void register(SchoolServer server) {
        NoticeRoutes routes = new NoticeRoutes();
        server.route("notice/page", true, routes::notices);
        server.route("notify/types", true, routes::types);
        server.route("notify/page", true, routes::messages);
    }

    /** The school's notices, newest first, one page (current from 1, size). */
    private synchronized Object notices(SchoolServer.Call call) {
        int schoolId = call.integer("schoolId", call.schoolId == null ? 0 : call.schoolId);
        List<JsonObject> list = select("notices", n -> n.get("schoolId").getAsInt() == schoolId);
        list.sort(Comparator.comparingLong((JsonObject n) -> n.get("createTime").getAsLong()).reversed());
        return page(call, list, false);
    }

    /** The channel's categories, each with its newest message to the user and whether all are read. */
    private synchronized Object types(SchoolServer.Call call) {
        int channelId = call.integer("channelId", 0);
        JsonArray result = new JsonArray();
        for (JsonObject type : select("notifyTypes", t -> t.get("channelId").getAsInt() == channelId)) {
            List<JsonObject> messages = messagesOf(call.userId, type.get("notifyType").getAsInt());
            JsonObject item = new JsonObject();
            item.add("notifyType", type.get("notifyType"));
            item.add("title", type.get("title"));
            item.add("logoUrl", type.get("logoUrl"));
            if (!messages.isEmpty()) {
                item.add("content", messages.get(0).get("content"));
                item.add("createTime", messages.get(0).get("createTime"));
            }
            item.addProperty("isRead", messages.stream().allMatch(m -> m.get("read").getAsBoolean()));
            result.add(item);
        }
        return result;
    }

    /** One page of a category's messages to the user, newest first; the page served is now read. */
    private synchronized Object messages(SchoolServer.Call call) {
        int channelId = call.integer("channelId", 0);
        int notifyType = call.integer("notifyType", 0);
        if (select("notifyTypes", t -> t.get("channelId").getAsInt() == channelId
                && t.get("notifyType").getAsInt() == notifyType).isEmpty()) {
            throw new SchoolServer.Refusal("消息类型不存在");
        }
        return page(call, messagesOf(call.userId, notifyType), true);
    }

    private List<JsonObject> messagesOf(int userId, int notifyType) {
        List<JsonObject> list = select("notifyMessages", m -> m.get("userId").getAsInt() == userId
                && m.get("notifyType").getAsInt() == notifyType);
        list.sort(Comparator.comparing((JsonObject m) -> m.get("createTime").getAsString()).reversed());
        return list;
    }

    private List<JsonObject> select(String name, Predicate<JsonObject> filter) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray(name)) {
            if (filter.test(e.getAsJsonObject())) list.add(e.getAsJsonObject());
        }
        return list;
    }

    private static JsonObject page(SchoolServer.Call call, List<JsonObject> all, boolean markRead) {
        int current = Math.max(1, call.integer("current", 1));
        int size = Math.max(1, call.integer("size", 10));
        JsonArray records = new JsonArray();
        for (int i = (current - 1) * size; i < Math.min(all.size(), current * size); i++) {
            JsonObject record = all.get(i).deepCopy();
            record.remove("read");
            records.add(record);
            if (markRead) all.get(i).addProperty("read", true);
        }
        JsonObject page = new JsonObject();
        page.addProperty("current", current);
        page.addProperty("pages", (all.size() + size - 1) / size);
        page.add("records", records);
        page.addProperty("searchCount", true);
        page.addProperty("size", size);
        page.addProperty("total", all.size());
        return page;
    }
}
