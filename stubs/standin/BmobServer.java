// Stand-in for the Bmob cloud the Bmob SDK code talks to: SDK init, users and sessions, rows per table,
// SMS codes, mails, pushes, schemas, server time and file uploads, all in memory. Replies use the
// {"result":{"code","message"},"data"} envelope; sent SMS, mails and pushes are listed in outbox.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public class BmobServer {
    /** Signing secret of every upload bucket. */
    public static final String SECRET = "bucket-secret";
    public final List<String> outbox = Collections.synchronizedList(new ArrayList<>());
    private final HttpServer server;
    private final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    private final Map<String, JsonObject> sessions = new HashMap<>();
    private final List<JsonObject> sms = new ArrayList<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Random random = new Random();

    private static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private BmobServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static BmobServer start() throws IOException {
        return new BmobServer();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] in = ex.getRequestBody().readAllBytes(), out;
        int status = 200;
        if (ex.getRequestMethod().equals("GET")) {
            out = files.get(path);
            status = out == null ? 404 : 200;
        } else if (!path.startsWith("/8/")) {
            String policy = ex.getRequestHeaders().getFirst("X-Policy");
            JsonObject p = policy == null ? null : JsonParser.parseString(new String(Base64.getDecoder().decode(policy), StandardCharsets.UTF_8)).getAsJsonObject();
            status = p == null || !md5(policy + SECRET).equals(ex.getRequestHeaders().getFirst("X-Signature")) ? 403
                    : !path.equals("/" + str(p, "bucket")) || str(p, "save-key") == null ? 400 : 200;
            JsonObject reply = new JsonObject();
            reply.addProperty("code", status);
            reply.addProperty("message", status == 200 ? "ok" : status == 403 ? "signature error" : "bucket or save-key error");
            if (status == 200) {
                files.put(str(p, "save-key"), in);
                reply.addProperty("path", str(p, "save-key"));
            }
            out = reply.toString().getBytes(StandardCharsets.UTF_8);
        } else {
            JsonObject reply = new JsonObject(), result = new JsonObject();
            try {
                if (ex.getRequestHeaders().getFirst("X-Bmob-Application-Id") == null) throw new Fail(9001, "application id missing.");
                reply.add("data", api(path, JsonParser.parseString(new String(in, StandardCharsets.UTF_8)).getAsJsonObject()));
                result.addProperty("code", 200);
                result.addProperty("message", "ok");
            } catch (RuntimeException e) {
                reply.add("data", new JsonObject());
                result.addProperty("code", e instanceof Fail ? ((Fail) e).code : 301);
                result.addProperty("message", e instanceof Fail ? e.getMessage() : "bad request: " + e);
            }
            reply.add("result", result);
            out = reply.toString().getBytes(StandardCharsets.UTF_8);
        }
        ex.sendResponseHeaders(status, out == null ? -1 : out.length);
        if (out != null) ex.getResponseBody().write(out);
        ex.close();
    }

    private JsonObject api(String path, JsonObject p) {
        JsonObject d = p.has("data") ? p.getAsJsonObject("data") : new JsonObject();
        String c = str(p, "c");
        JsonObject out = new JsonObject();
        switch (path) {
            case "/8/secret":
                out.addProperty("secretKey", UUID.randomUUID().toString());
                return out;
            case "/8/init":
                for (String key : new String[]{"api", "file", "push", "io", "other"}) out.addProperty(key, "http://127.0.0.1:" + port());
                out.addProperty("timestamp", System.currentTimeMillis() / 1000);
                out.addProperty("isUp", true);
                return out;
            case "/8/timestamp":
                out.addProperty("S", System.currentTimeMillis() / 1000);
                return out;
            case "/8/signup":
                need(d, "username", "password");
                if (one("_User", "username", d.get("username")) != null) throw new Fail(202, "username '" + str(d, "username") + "' already taken.");
                return session(insert("_User", d));
            case "/8/login": {
                JsonObject user;
                if (d.has("smsCode")) {
                    need(d, "mobilePhoneNumber");
                    verify(d);
                    user = one("_User", "mobilePhoneNumber", d.get("mobilePhoneNumber"));
                } else {
                    need(d, "username", "password");
                    user = one("_User", "username", d.get("username"));
                    if (user != null && !d.get("password").equals(user.get("password"))) user = null;
                }
                if (user == null) throw new Fail(101, "username or password incorrect.");
                return session(user);
            }
            case "/8/login_or_signup": {
                need(d, "authData");
                JsonObject user = one("_User", "authData", d.get("authData"));
                if (user == null) {
                    d.addProperty("username", UUID.randomUUID().toString().substring(0, 8));
                    user = insert("_User", d);
                }
                return session(user);
            }
            case "/8/update_user_password": {
                need(d, "oldPassword", "newPassword");
                JsonObject user = sessions.get(str(p, "objectId"));
                if (user == null) throw new Fail(206, "invalid session token.");
                if (!d.get("oldPassword").equals(user.get("password"))) throw new Fail(210, "old password incorrect.");
                user.add("password", d.get("newPassword"));
                user.addProperty("updatedAt", now());
                return out;
            }
            case "/8/email_verify":
            case "/8/reset":
                need(d, "email");
                if (one("_User", "email", d.get("email")) == null) throw new Fail(205, "no user found with email '" + str(d, "email") + "'.");
                outbox.add((path.equals("/8/reset") ? "reset " : "verify ") + str(d, "email"));
                return out;
            case "/8/phone_reset": {
                need(d, "smsCode", "password");
                for (JsonObject s : sms) {
                    JsonObject user = one("_User", "mobilePhoneNumber", s.get("phone"));
                    if (d.get("smsCode").equals(s.get("code")) && s.get("verify_state").getAsString().equals("false") && user != null) {
                        s.addProperty("verify_state", "true");
                        user.add("password", d.get("password"));
                        user.addProperty("updatedAt", now());
                        return out;
                    }
                }
                throw new Fail(207, "code error.");
            }
            case "/8/request_sms":
            case "/8/request_sms_code": {
                need(d, "mobilePhoneNumber");
                JsonObject s = new JsonObject();
                s.add("phone", d.get("mobilePhoneNumber"));
                if (path.equals("/8/request_sms")) need(d, "content");
                else s.addProperty("code", String.format("%06d", random.nextInt(1000000)));
                s.addProperty("sms_state", "SUCCESS");
                s.addProperty("verify_state", "false");
                sms.add(s);
                outbox.add("sms " + str(d, "mobilePhoneNumber") + " " + (s.has("code") ? str(s, "code") : str(d, "content")));
                out.addProperty("smsId", sms.size());
                return out;
            }
            case "/8/verify_sms_code":
                need(d, "mobilePhoneNumber", "smsCode");
                verify(d);
                return out;
            case "/8/query_sms": {
                need(d, "smsId");
                int id = d.get("smsId").getAsInt();
                if (id < 1 || id > sms.size()) throw new Fail(301, "unknown smsId " + id + ".");
                out.add("sms_state", sms.get(id - 1).get("sms_state"));
                out.add("verify_state", sms.get(id - 1).get("verify_state"));
                return out;
            }
            case "/8/push":
                need(d, "data");
                outbox.add("push " + d);
                return out;
            case "/8/schemas":
                if (c == null || c.isEmpty()) {
                    JsonArray results = new JsonArray();
                    for (String name : tables.keySet()) results.add(schema(name));
                    out.add("results", results);
                    return out;
                }
                return schema(c);
            case "/8/create": {
                JsonObject row = insert(c, d), created = new JsonObject();
                created.add("objectId", row.get("objectId"));
                created.add("createdAt", row.get("createdAt"));
                return created;
            }
            case "/8/find": {
                if (p.has("objectId")) return open(byId(c, str(p, "objectId")));
                JsonObject where = d.has("where") ? d.getAsJsonObject("where") : new JsonObject();
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject row : table(c)) {
                    boolean match = true;
                    // Each where entry must equal the row's field exactly, so an operator object
                    // such as {"$gt":10} matches no row that holds a plain value. The Bmob cloud
                    // applies such comparison operators instead.
                    for (Map.Entry<String, JsonElement> w : where.entrySet()) match &= w.getValue().equals(row.get(w.getKey()));
                    if (match) rows.add(row);
                }
                String order = str(d, "order");
                if (order != null) {
                    // Only one sort key is used. For the order "-score,name", the leading minus is
                    // stripped and the key becomes the literal field "score,name". No row has that
                    // field, so every pair compares as 0 and the rows are only reversed. The Bmob
                    // cloud instead splits comma-separated keys.
                    String key = order.replaceFirst("^-", "");
                    rows.sort((x, y) -> compare(x.get(key), y.get(key)));
                    if (order.startsWith("-")) Collections.reverse(rows);
                }
                // Any limit, skip or count in the request is ignored, so every matching row is
                // returned, whereas the Bmob cloud pages results by limit and skip.
                JsonArray results = new JsonArray();
                for (JsonObject row : rows) results.add(open(row));
                out.add("results", results);
                return out;
            }
            case "/8/delete":
                table(c).remove(byId(c, str(p, "objectId")));
                return out;
            default:
                throw new Fail(404, "unknown path " + path + ".");
        }
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && o.get(key).isJsonPrimitive() ? o.get(key).getAsString() : null;
    }

    private static void need(JsonObject d, String... keys) {
        for (String key : keys) if (!d.has(key) || d.get(key).isJsonNull()) throw new Fail(301, key + " is required.");
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static int compare(JsonElement a, JsonElement b) {
        if (a == null || b == null) return a == null ? (b == null ? 0 : -1) : 1;
        return a.getAsJsonPrimitive().isNumber() ? Double.compare(a.getAsDouble(), b.getAsDouble()) : a.getAsString().compareTo(b.getAsString());
    }

    private static String md5(String text) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private List<JsonObject> table(String name) {
        if (name == null || name.isEmpty()) throw new Fail(301, "table name is required.");
        return tables.getOrDefault(name, new ArrayList<>());
    }

    private JsonObject insert(String name, JsonObject data) {
        JsonObject row = data.deepCopy();
        row.addProperty("objectId", UUID.randomUUID().toString().replace("-", "").substring(0, 10));
        row.addProperty("createdAt", now());
        row.addProperty("updatedAt", now());
        tables.computeIfAbsent(name, this::table).add(row);
        return row;
    }

    private JsonObject one(String name, String key, JsonElement value) {
        for (JsonObject row : table(name)) if (value.equals(row.get(key))) return row;
        return null;
    }

    private JsonObject byId(String name, String id) {
        JsonObject row = id == null ? null : one(name, "objectId", new JsonPrimitive(id));
        if (row == null) throw new Fail(101, "object not found for " + id + ".");
        return row;
    }

    /** A row as replies show it: without the password. */
    private static JsonObject open(JsonObject row) {
        JsonObject copy = row.deepCopy();
        copy.remove("password");
        return copy;
    }

    private JsonObject session(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, user);
        JsonObject out = open(user);
        out.addProperty("sessionToken", token);
        return out;
    }

    private void verify(JsonObject d) {
        for (int i = sms.size() - 1; i >= 0; i--) {
            JsonObject s = sms.get(i);
            if (s.get("phone").equals(d.get("mobilePhoneNumber")) && d.get("smsCode").equals(s.get("code")) && str(s, "verify_state").equals("false")) {
                s.addProperty("verify_state", "true");
                return;
            }
        }
        throw new Fail(207, "code error.");
    }

    private JsonObject schema(String name) {
        if (name == null || !tables.containsKey(name)) throw new Fail(301, "table " + name + " not found.");
        JsonObject fields = new JsonObject();
        for (JsonObject row : tables.get(name)) {
            for (Map.Entry<String, JsonElement> f : row.entrySet()) {
                JsonElement v = f.getValue();
                JsonObject attr = new JsonObject();
                boolean pointer = v.isJsonObject() && "Pointer".equals(str(v.getAsJsonObject(), "__type"));
                attr.addProperty("type", pointer ? "Pointer" : v.isJsonObject() ? "Object" : v.isJsonArray() ? "Array"
                        : v.isJsonNull() ? "Null" : v.getAsJsonPrimitive().isNumber() ? "Number" : v.getAsJsonPrimitive().isBoolean() ? "Boolean" : "String");
                if (pointer) attr.add("targetClass", v.getAsJsonObject().get("className"));
                fields.add(f.getKey(), attr);
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("className", name);
        out.add("fields", fields);
        return out;
    }
}
