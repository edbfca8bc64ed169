// Stand-in for the school server's profile, logout, upload and attendance endpoints (part of the stand-in SchoolServer).
package com.cyneza.school.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Clock;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeParseException;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class ProfileRoutes {
    /** The server's clock, which decides the day's periods and the sign-in windows. */
    public static volatile Clock clock = Clock.systemDefaultZone();

    private final SchoolServer server;
    private final JsonObject data;
    /** Uploaded files by name, served back under files/. */
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    /** "studentId date" to "in" or "out". */
    private final Map<String, String> signs = new ConcurrentHashMap<>();

    private ProfileRoutes(SchoolServer server) throws IOException {
        this.server = server;
        try (InputStreamReader reader = new InputStreamReader(
                ProfileRoutes.class.getResourceAsStream("profile-data.json"), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    public static void register(SchoolServer server) throws IOException {
        ProfileRoutes routes = new ProfileRoutes(server);
        server.route("file/upload", true, routes::upload);
        server.serve("files/", routes::file);
        server.route("student/update", true, routes::update);
        server.route("auth/logout", true, routes::logout);
        server.route("attendance/sign", true, routes::sign);
    }

    /** Stores the multipart part "multipartFile" and answers the URL it is served back at. */
    private Object upload(SchoolServer.Call call) throws IOException {
        String type = call.exchange.getRequestHeaders().getFirst("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0) throw new SchoolServer.Refusal("请上传文件");
        String boundary = "--" + type.substring(at + "boundary=".length()).replace("\"", "");
        // ISO-8859-1 maps each byte to one char, so the file's bytes come back unchanged.
        String body = new String(call.exchange.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) continue;
            String headers = part.substring(0, headerEnd);
            if (!headers.contains("name=\"multipartFile\"")) continue;
            String content = part.substring(headerEnd + 4, part.length() - 2);
            String name = UUID.randomUUID().toString().replace("-", "") + extension(headers);
            files.put(name, content.getBytes(StandardCharsets.ISO_8859_1));
            return server.baseUrl() + "files/" + name;
        }
        throw new SchoolServer.Refusal("请上传文件");
    }

    private static String extension(String headers) {
        int at = headers.indexOf("filename=\"");
        if (at < 0) return "";
        String filename = headers.substring(at + 10, headers.indexOf('"', at + 10));
        int dot = filename.lastIndexOf('.');
        return dot < 0 ? "" : filename.substring(dot);
    }

    private void file(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/files/".length());
        byte[] bytes = files.get(name);
        if (bytes == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        String lower = name.toLowerCase();
        exchange.getResponseHeaders().set("Content-Type",
                lower.endsWith(".png") ? "image/png" : lower.endsWith(".jpg") || lower.endsWith(".jpeg") ? "image/jpeg" : "application/octet-stream");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Changes the caller's stored student entry; an ID number is taken once and kept masked. */
    private Object update(SchoolServer.Call call) {
        JsonObject student = student(call.userId, call.integer("id", -1), null);
        if (student == null) throw new SchoolServer.Refusal("学员不存在");
        String birthDate = call.string("birthDate");
        if (birthDate != null && !birthDate.isEmpty()) {
            try {
                LocalDate.parse(birthDate);
            } catch (DateTimeParseException e) {
                throw new SchoolServer.Refusal("出生日期格式错误");
            }
        }
        int sex = call.integer("sex", student.get("sex").getAsInt());
        if (sex != 0 && sex != 1) throw new SchoolServer.Refusal("请选择性别");
        String idCard = call.string("idCard");
        if (idCard != null) {
            if (!student.get("idCard").getAsString().isEmpty()) throw new SchoolServer.Refusal("身份证号已提交，如需修改请联系校区");
            if (!idCard.matches("\\d{15}|\\d{17}[\\dXxYy]")) throw new SchoolServer.Refusal("身份证号格式错误");
            student.addProperty("idCard", idCard.substring(0, 6) + "*".repeat(idCard.length() - 10) + idCard.substring(idCard.length() - 4));
        }
        if (call.params.has("pictureUrl")) student.addProperty("pictureUrl", call.string("pictureUrl"));
        if (call.params.has("englishName")) student.addProperty("englishName", call.string("englishName"));
        if (birthDate != null) student.addProperty("birthDate", birthDate);
        student.addProperty("sex", sex);
        return null;
    }

    /** The token the call came with stops working. */
    private Object logout(SchoolServer.Call call) {
        String auth = call.exchange.getRequestHeaders().getFirst("Authorization");
        server.forgetToken(auth.substring("Bearer ".length()));
        return null;
    }

    /**
     * Signs the student in (or, once signed in, out) by the day's periods: 10 done, 11 no period
     * today, 12 too early, 13 too late, 14 signing out before the last period ends, 20 no such
     * student of the caller in this school.
     */
    private Object sign(SchoolServer.Call call) {
        JsonObject student = student(call.userId, call.integer("studentId", -1), call.schoolId);
        JsonObject result = new JsonObject();
        JsonArray today = new JsonArray();
        result.add("periodList", today);
        if (student == null) return answer(result, 20, "未找到学员信息");
        result.addProperty("studentName", student.get("name").getAsString());
        LocalDateTime now = LocalDateTime.now(clock);
        LocalTime first = null;
        LocalTime last = null;
        for (JsonElement element : data.getAsJsonArray("periods")) {
            JsonObject period = element.getAsJsonObject();
            if (period.get("studentId").getAsInt() != student.get("id").getAsInt()
                    || period.get("weekday").getAsInt() != now.getDayOfWeek().getValue()) continue;
            today.add(period);
            LocalTime start = LocalTime.parse(period.get("startTime").getAsString());
            LocalTime end = LocalTime.parse(period.get("endTime").getAsString());
            if (first == null || start.isBefore(first)) first = start;
            if (last == null || end.isAfter(last)) last = end;
        }
        if (today.size() == 0) return answer(result, 11, "今日没有课程，签到失败");
        String key = student.get("id").getAsInt() + " " + now.toLocalDate();
        String state = signs.get(key);
        LocalTime time = now.toLocalTime();
        if (state == null) {
            if (time.isBefore(first.minusMinutes(data.get("signWindowMinutes").getAsInt()))) return answer(result, 12, "未到签到时间");
            if (time.isAfter(last)) return answer(result, 13, "已过签到时间");
            signs.put(key, "in");
            for (JsonElement period : today) {
                JsonObject p = period.getAsJsonObject();
                p.addProperty("signedCount", p.get("signedCount").getAsInt() + 1);
            }
            return answer(result, 10, "签到成功");
        }
        if ("in".equals(state)) {
            if (time.isBefore(last)) return answer(result, 14, "课程未结束，签退失败");
            signs.put(key, "out");
            return answer(result, 10, "签退成功");
        }
        return answer(result, 10, "今日已签退");
    }

    private static JsonObject answer(JsonObject result, int code, String message) {
        result.addProperty("signCode", code);
        result.addProperty("signMsg", message);
        return result;
    }

    /** The user's student entry with this id (and in this school, when one is given), or null. */
    private JsonObject student(Integer userId, int id, Integer schoolId) {
        for (JsonElement element : server.data.getAsJsonArray("students")) {
            JsonObject student = element.getAsJsonObject();
            if (student.get("id").getAsInt() == id && student.get("userId").getAsInt() == userId
                    && (schoolId == null || student.get("schoolId").getAsInt() == schoolId)) return student;
        }
        return null;
    }
}
