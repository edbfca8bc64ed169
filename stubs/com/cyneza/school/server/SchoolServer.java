// Stand-in for the school's back-end server, which cannot be had here: a small working replacement
// on the JDK's HttpServer, its store in memory, seeded from school-data.json beside this file.
package com.cyneza.school.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class SchoolServer {
    public static final int DEFAULT_PORT = 8787;

    /** One call to the server: its user (null before login), its query and JSON body in one object. */
    public static class Call {
        public Integer userId;
        public Integer schoolId;
        public final JsonObject params = new JsonObject();
        public HttpExchange exchange;

        public String string(String name) {
            JsonElement e = params.get(name);
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }

        public int integer(String name, int fallback) {
            String value = string(name);
            return value == null || value.isEmpty() ? fallback : Integer.parseInt(value);
        }
    }

    /** Refuses a call with code 1 and a message, as the server does for a request it won't serve. */
    public static class Refusal extends RuntimeException {
        public Refusal(String message) {
            super(message);
        }
    }

    public interface Route {
        Object handle(Call call) throws Exception;
    }

    private final HttpServer http;
    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    public final JsonObject data;
    private final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    private final Map<String, Integer> tokens = new ConcurrentHashMap<>();

    public SchoolServer(int port) throws IOException {
        try (InputStreamReader reader = new InputStreamReader(
                SchoolServer.class.getResourceAsStream("school-data.json"), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        route("auth/sms", false, this::sendSms);
        route("auth/login", false, this::login);
        route("student/list", true, this::students);
        // main screen
        MainScreenRoutes.register(this);

        // notices, notifications
        NoticeRoutes.register(this);

        // courses, lessons
        CourseRoutes.register(this);

        // profile, settings, sign-in
        ProfileRoutes.register(this);

        // live room token
        http.createContext(RtcTokenHandler.PATH, new RtcTokenHandler(data.getAsJsonObject("rtc")));

        // the club H5 app's entry page
        http.createContext("/h5/", this::clubPage);

    }

    public static SchoolServer start(int port) throws IOException {
        SchoolServer server = new SchoolServer(port);
        server.http.start();
        return server;
    }

    /** The last code the SMS channel (this stand-in's console) sent to the mobile, or null. */
    public String smsSentTo(String mobile) {
        return smsCodes.get(mobile);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    // profile, settings, sign-in: a path answered by a handler of its own (files served
    // back as they are), and a token given up at logout.
    public void serve(String path, com.sun.net.httpserver.HttpHandler handler) {
        http.createContext("/" + path, handler);
    }

    public void forgetToken(String token) {
        tokens.remove(token);
    }

    /** Serves path; a route that needs a login refuses a call without a known Bearer token (401). */
    public void route(String path, boolean needsLogin, Route route) {
        http.createContext("/" + path, exchange -> {
            try {
                Call call = read(exchange);
                if (needsLogin && call.userId == null) {
                    send(exchange, 401, "{\"code\":401,\"data\":null,\"message\":\"token invalid\"}");
                    return;
                }
                Object result;
                try {
                    result = route.handle(call);
                } catch (Refusal refusal) {
                    send(exchange, 200, reply(1, null, refusal.getMessage()));
                    return;
                }
                send(exchange, 200, reply(0, result, "success"));
            } catch (Exception e) {
                send(exchange, 500, reply(500, null, String.valueOf(e)));
            }
        });
    }

    private Call read(HttpExchange exchange) throws IOException {
        Call call = new Call();
        call.exchange = exchange;
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        if (auth != null && auth.startsWith("Bearer ")) {
            call.userId = tokens.get(auth.substring("Bearer ".length()));
        }
        String school = exchange.getRequestHeaders().getFirst("schoolId");
        call.schoolId = school == null ? null : Integer.valueOf(school);
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                String[] kv = pair.split("=", 2);
                String key = URLDecoder.decode(kv[0], "UTF-8");
                String value = kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "";
                if (call.params.has(key)) {
                    JsonElement old = call.params.get(key);
                    JsonArray list = old.isJsonArray() ? old.getAsJsonArray() : new JsonArray();
                    if (!old.isJsonArray()) list.add(old);
                    list.add(value);
                    call.params.add(key, list);
                } else {
                    call.params.addProperty(key, value);
                }
            }
        }
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if ("POST".equals(exchange.getRequestMethod()) && type != null && type.startsWith("application/json")) {
            JsonElement body = JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8));
            if (body.isJsonObject()) {
                body.getAsJsonObject().entrySet().forEach(e -> call.params.add(e.getKey(), e.getValue()));
            }
        }
        return call;
    }

    private String reply(int code, Object data, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.add("data", gson.toJsonTree(data));
        reply.addProperty("message", message);
        return gson.toJson(reply);
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        send(exchange, status, "application/json", body);
    }

    private static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The user with this mobile, or null. */
    private JsonObject user(String mobile) {
        for (JsonElement user : data.getAsJsonArray("users")) {
            if (user.getAsJsonObject().get("mobile").getAsString().equals(mobile)) return user.getAsJsonObject();
        }
        return null;
    }

    /** Sends a login code to the mobile; the SMS channel of this stand-in is its console. */
    private Object sendSms(Call call) {
        String mobile = call.string("mobile");
        if (user(mobile) == null) throw new Refusal("该手机号未注册");
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(mobile, code);
        System.out.println("[sms] " + mobile + " code " + code);
        return null;
    }

    /** Checks the code sent to the mobile (once) and issues a token. */
    private Object login(Call call) {
        String mobile = call.string("mobile");
        String code = call.string("smsCode");
        if (code == null || !code.equals(smsCodes.get(mobile))) throw new Refusal("验证码错误");
        smsCodes.remove(mobile);
        JsonObject user = user(mobile);
        String token = UUID.randomUUID().toString();
        tokens.put(token, user.get("id").getAsInt());
        JsonObject login = new JsonObject();
        login.addProperty("access_token", token);
        login.addProperty("dept_id", user.get("deptId").getAsInt());
        login.addProperty("expires_in", 43200);
        login.addProperty("refresh_token", UUID.randomUUID().toString());
        login.addProperty("scope", "server");
        login.addProperty("tenant_id", user.get("tenantId").getAsInt());
        login.addProperty("token_type", "bearer");
        login.addProperty("user_id", user.get("id").getAsInt());
        return login;
    }

    /** The school/student entries of the calling user. */
    private Object students(Call call) {
        JsonArray list = new JsonArray();
        for (JsonElement student : data.getAsJsonArray("students")) {
            if (student.getAsJsonObject().get("userId").getAsInt() == call.userId) list.add(student);
        }
        return list;
    }

    /**
     * An H5 app's entry page (h5/<appId>/index.html): the club of the school and student that its start
     * params name, the user by access_token and the school by school_id; 404 for an unknown pair.
     */
    private void clubPage(HttpExchange exchange) throws IOException {
        Call call = read(exchange);
        String token = call.string("access_token");
        call.userId = token == null ? null : tokens.get(token.replaceFirst("^Bearer ", ""));
        if (call.userId != null) {
            for (JsonElement e : (JsonArray) students(call)) {
                JsonObject student = e.getAsJsonObject();
                if (student.get("schoolId").getAsString().equals(call.string("school_id"))) {
                    send(exchange, 200, "text/html", "<html><head><meta charset=\"utf-8\"></head><body><h1>" + student.get("schoolName").getAsString()
                            + "</h1><p>" + student.get("name").getAsString() + ", " + student.get("className").getAsString() + "</p></body></html>");
                    return;
                }
            }
        }
        send(exchange, 404, "text/html", "<html><body>no such student</body></html>");
    }

    public static void main(String[] args) throws IOException {
        SchoolServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        System.out.println("school server at " + server.baseUrl());
    }
}
