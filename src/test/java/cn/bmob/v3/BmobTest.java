/*
 * Runs SDK requests under Robolectric against the local servers that Harness sets up, and checks
 * each reply as its listener sees it. Every async call goes through call(), which hands a fresh
 * list to the request, waits up to 5 seconds for a listener to add to it, and returns the first
 * entry. The listener factories turn success into a value and failure into "code message" text.
 * Harness.bmob.outbox holds the messages the server sent out, and lastWord reads SMS codes from
 * it.
 */
package cn.bmob.v3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import cn.bmob.v3.api.BmobRequests;
import cn.bmob.v3.datatype.BmobFile;
import cn.bmob.v3.datatype.BmobSmsState;
import cn.bmob.v3.datatype.BmobTableSchema;
import cn.bmob.v3.datatype.upload.FileUploadTask;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.*;
import cn.bmob.v3.requestmanager.ApiRequest;
import cn.bmob.v3.requestmanager.BmobHttpManager;
import cn.bmob.v3.requestmanager.BucketConfig;
import cn.bmob.v3.util.I;
import cn.bmob.v3.util.PreferenceStore;

import com.google.gson.JsonElement;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.BmobServer;
import top.caldevex.jumao.Harness;

/** The first commit's Bmob SDK calls against the Bmob stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class BmobTest {
    /**
     * Adds email and phone fields, so a typed login result can show that those keys came back.
     */
    public static class U extends BmobUser {
        public String email, mobilePhoneNumber;
    }

    /**
     * Model whose class name, Pet, is the table that the schema and query tests look up.
     */
    public static class Pet extends BmobObject {
        public String name;
        public int age;
    }

    private final Context ctx = RuntimeEnvironment.getApplication();
    private final BmobRequests api = new BmobRequests();

    @Before
    public void setUp() throws Exception {
        // Runs before every test. envelopeErrors shows that a null second argument to I.Z makes
        // requests fail with 9001, so a non-null value is given here.
        Harness.servers();
        I.Z(ctx, "key");
    }

    /**
     * The request completes asynchronously, so the list is polled instead of read at once. Only
     * the first value is returned, and a timeout fails the assert.
     */
    private static Object call(Consumer<List<Object>> request) throws Exception {
        List<Object> out = new ArrayList<>();
        request.accept(out);
        assertTrue(Harness.waitUntil(() -> !out.isEmpty(), 5000));
        return out.get(0);
    }

    private static String outcome(BmobException e) {
        // null maps to "ok", and anything else to code plus message, e.g. "101 username or
        // password incorrect.".
        return e == null ? "ok" : e.getErrorCode() + " " + e.getMessage();
    }

    /**
     * Text after the last space of the newest outbox entry. For "sms 139 hello" that is "hello",
     * and after requestSMSCode it is the code that was sent.
     */
    private static String lastWord() {
        String s = Harness.bmob.outbox.get(Harness.bmob.outbox.size() - 1);
        return s.substring(s.lastIndexOf(' ') + 1);
    }

    private static LogInListener<U> login(List<Object> o) {
        return new LogInListener<U>() {
            public void done(U u, BmobException e) { o.add(e == null ? u : outcome(e)); }
        };
    }

    private static RequestSMSCodeListener sms(List<Object> o) {
        return new RequestSMSCodeListener() {
            public void done(Integer id, BmobException e) { o.add(e == null ? id : outcome(e)); }
        };
    }

    private static SaveListener save(List<Object> o) {
        return new SaveListener() {
            public void onSuccess() { o.add("ok"); }
            public void onFailure(int c, String m) { o.add(c + " " + m); }
        };
    }

    private static UpdateListener update(List<Object> o) {
        return new UpdateListener() {
            public void onSuccess() { o.add("ok"); }
            public void onFailure(int c, String m) { o.add(c + " " + m); }
        };
    }

    private static ResetPasswordByEmailListener reset(List<Object> o) {
        return new ResetPasswordByEmailListener() {
            public void onSuccess() { o.add("ok"); }
            public void onFailure(int c, String m) { o.add(c + " " + m); }
        };
    }

    private static PushListener push(List<Object> o) {
        return new PushListener() {
            public void onSuccess() { o.add("ok"); }
            public void onFailure(int c, String m) { o.add(c + " " + m); }
        };
    }

    private static XListener xListener(List<Object> o) {
        return new XListener() {
            public void onSuccess(JsonElement d) { o.add(d); }
            public void onFailure(int c, String m) { o.add(c + " " + m); }
        };
    }

    private static QuerySMSStateListener state(List<Object> o) {
        return new QuerySMSStateListener() {
            // Joins the SMS state and the verify state with a space, e.g. "SUCCESS false" before
            // verification.
            public void done(BmobSmsState s, BmobException e) { o.add(e == null ? s.smsState + " " + s.verifyState : outcome(e)); }
        };
    }

    private static VerifySMSCodeListener verify(List<Object> o) {
        return new VerifySMSCodeListener() {
            public void done(BmobException e) { o.add(outcome(e)); }
        };
    }

    private static GetTableSchemaListener schema(List<Object> o) {
        return new GetTableSchemaListener() {
            public void done(BmobTableSchema s, BmobException e) { o.add(e == null ? s.className + s.fields : outcome(e)); }
        };
    }

    private static FindListener<Pet> find(List<Object> o) {
        return new FindListener<Pet>() {
            public void onSuccess(List<Pet> list) {
                StringBuilder s = new StringBuilder();
                // Names and ages are joined with no separator, so dog 3 and cat 3 read "dog3cat3",
                // and an empty list reads "".
                for (Pet p : list) s.append(p.name).append(p.age);
                o.add(s.toString());
            }

            public void onError(int c, String m) { o.add(c + " " + m); }
        };
    }

    @Test
    public void users() throws Exception {
        U ann = new U();
        ann.setUsername("ann");
        ann.setPassword("pw1");
        ann.email = "ann@x.cn";
        ann.mobilePhoneNumber = "138";
        assertEquals("ok", call(o -> ann.signUp(ctx, save(o))));
        // Logging out first makes the following logins start with no current user.
        BmobUser.logOut(ctx);
        // A wrong password gets 101. The correct one then returns the user with the extra email
        // field filled.
        assertEquals("101 username or password incorrect.", call(o -> api.logIn(ctx, "ann", "bad", U.class, login(o))));
        assertEquals("ann@x.cn", ((U) call(o -> api.logIn(ctx, "ann", "pw1", U.class, login(o)))).email);
        assertEquals("138", BmobUser.getCurrentUser(ctx, U.class).mobilePhoneNumber);
        // updatePassword takes the session token that the login stored. A wrong old password gets
        // 210, and the right one changes the password to pw2, which then logs in.
        String token = new PreferenceStore(ctx).get("sessionToken");
        assertEquals("210 old password incorrect.", call(o -> api.updatePassword(ctx, token, "bad", "pw2", update(o))));
        assertEquals("ok", call(o -> api.updatePassword(ctx, token, "pw1", "pw2", update(o))));
        assertEquals("ann", ((U) call(o -> api.logIn(ctx, "ann", "pw2", U.class, login(o)))).getUsername());

        // Each requestSMSCode adds an outbox entry ending in the new code. The first code logs in
        // by SMS, and the second resets the password to pw3, after which pw2 fails and pw3 works.
        call(o -> api.requestSMSCode(ctx, "138", "t", sms(o)));
        String code = lastWord();
        assertEquals("ann", ((U) call(o -> api.logInBySMSCode(ctx, "/8/login", "138", code, U.class, login(o)))).getUsername());
        call(o -> api.requestSMSCode(ctx, "138", "t", sms(o)));
        String code2 = lastWord();
        assertEquals("ok", call(o -> api.resetPasswordBySMSCode(ctx, code2, "pw3", new ResetPasswordByCodeListener() {
            public void done(BmobException e) { o.add(outcome(e)); }
        })));
        assertEquals("101 username or password incorrect.", call(o -> api.logIn(ctx, "ann", "pw2", U.class, login(o))));
        assertEquals("ann", ((U) call(o -> api.logIn(ctx, "ann", "pw3", U.class, login(o)))).getUsername());

        assertEquals("ok", call(o -> api.requestEmailVerify(ctx, "ann@x.cn", new EmailVerifyListener() {
            public void onSuccess() { o.add("ok"); }
            public void onFailure(int c, String m) { o.add(c + " " + m); }
        })));
        assertEquals("ok", call(o -> api.resetPasswordByEmail(ctx, "ann@x.cn", reset(o))));
        assertEquals("205 no user found with email 'bob@x.cn'.", call(o -> api.resetPasswordByEmail(ctx, "bob@x.cn", reset(o))));
        // Outbox entries 0 and 1 are the two SMS codes, so the verify and reset mails sit at 2 and
        // 3. The unknown address adds nothing.
        assertEquals("[verify ann@x.cn, reset ann@x.cn]", Harness.bmob.outbox.subList(2, 4).toString());

        // Third-party login returns the very JSONObject that was passed in. It also stores a user
        // holding the openid and a 32-character session token.
        JSONObject auth = new JSONObject("{\"qq\":{\"openid\":\"7\"}}");
        assertSame(auth, call(o -> api.otherLogin(ctx, auth, new OtherLoginListener() {
            public void onSuccess(JSONObject a) { o.add(a); }
            public void onFailure(int c, String m) { o.add(c + " " + m); }
        })));
        assertTrue(new PreferenceStore(ctx).get("user").contains("\"openid\":\"7\""));
        assertTrue(new PreferenceStore(ctx).get("sessionToken").matches("\\w{32}"));
    }

    @Test
    public void sms() throws Exception {
        // The first SMS of the test gets id 1, and its state reads SUCCESS with verify false until
        // the code is checked.
        assertEquals(1, call(o -> api.requestSMSCode(ctx, "139", "t", sms(o))));
        String code = lastWord();
        assertEquals("SUCCESS false", call(o -> api.querySMSState(ctx, 1, state(o))));
        // A wrong code gets 207. The right code verifies once and flips the state to true, and
        // reusing it gets 207 again.
        assertEquals("207 code error.", call(o -> api.verifySMSCode(ctx, "139", "x", verify(o))));
        assertEquals("ok", call(o -> api.verifySMSCode(ctx, "139", code, verify(o))));
        assertEquals("SUCCESS true", call(o -> api.querySMSState(ctx, 1, state(o))));
        assertEquals("207 code error.", call(o -> api.verifySMSCode(ctx, "139", code, verify(o))));
        // Free-text SMS gets the next id, 2, and its entry is index 1, after the code message.
        assertEquals(2, call(o -> api.requestSMS(ctx, "139", "hello", "", sms(o))));
        assertEquals("sms 139 hello", Harness.bmob.outbox.get(1));
        assertEquals("301 unknown smsId 9.", call(o -> api.querySMSState(ctx, 9, state(o))));
    }

    private static GetAllTableSchemaListener all(List<Object> o) {
        return new GetAllTableSchemaListener() {
            public void done(List<BmobTableSchema> l, BmobException e) {
                // Size first, then, for a non-empty list, the first schema's class name and its
                // age field, e.g. "1Pet{type=Number}". An empty list reads "0".
                o.add(e == null ? l.size() + (l.isEmpty() ? "" : l.get(0).className + l.get(0).fields.get("age")) : outcome(e));
            }
        };
    }

    @Test
    public void schemasAndTimestamp() throws Exception {
        // No table exists before the first save. Saving one Pet creates it with age typed Number,
        // and an unknown table such as Dog gets 301.
        assertEquals("0", call(o -> api.getAllTableSchemas(ctx, all(o))));
        Pet pet = new Pet();
        pet.name = "cat";
        pet.age = 2;
        call(o -> pet.save(ctx, save(o)));
        assertEquals("1Pet{type=Number}", call(o -> api.getAllTableSchemas(ctx, all(o))));
        assertTrue(((String) call(o -> api.getTableSchema(ctx, "Pet", schema(o)))).matches("Pet\\{.*name=\\{type=String}.*"));
        assertEquals("301 table Dog not found.", call(o -> api.getTableSchema(ctx, "Dog", schema(o))));
        // The timestamp comes back as a JSON string of seconds and must be within 5 seconds of the
        // local clock.
        long t = Long.parseLong(((JsonElement) call(o -> api.getTimestamp(ctx, xListener(o)))).getAsString());
        assertTrue(Math.abs(System.currentTimeMillis() / 1000 - t) < 5);
    }

    @Test
    public void push() throws Exception {
        JSONObject where = new JSONObject("{\"deviceType\":\"android\"}");
        // push sends the text as data.alert with the where clause, and pushData with a null where
        // sends only data. Null data gets 301, and the outbox ends up holding just the two pushes.
        assertEquals("ok", call(o -> api.push(ctx, "hi", where, push(o))));
        JSONObject data = new JSONObject("{\"alert\":\"yo\",\"badge\":1}");
        assertEquals("ok", call(o -> api.pushData(ctx, data, null, push(o))));
        assertEquals("301 data is required.", call(o -> api.pushData(ctx, null, where, push(o))));
        assertEquals("[push {\"data\":{\"alert\":\"hi\"},\"where\":{\"deviceType\":\"android\"}}, push {\"data\":{\"alert\":\"yo\",\"badge\":1}}]",
                Harness.bmob.outbox.toString());
    }

    /**
     * Builds a find request for table Pet. params is spliced in as raw JSON members, so it must be
     * a valid member list such as "data":{...}.
     */
    private ApiRequest query(String params) throws Exception {
        Map<String, Object> map = new HashMap<>();
        map.put("params", new JSONObject("{\"c\":\"Pet\"," + params + "}"));
        return new ApiRequest(ctx, 1, "api", "/8/find", map);
    }

    private static GetListener<Pet> get(List<Object> o) {
        return new GetListener<Pet>() {
            public void onSuccess(Pet p) { o.add(p.name + p.getObjectId()); }
            public void onFailure(int c, String s) { o.add(c + " " + s); }
        };
    }

    @Test
    public void queryRemoteAndCache() throws Exception {
        // Saves ant at age 6 and cat and dog at age 3, so age 9 matches nothing and age 3 matches
        // two.
        for (String n : new String[]{"ant", "cat", "dog"}) {
            Pet p = new Pet();
            p.name = n;
            p.age = n.equals("ant") ? 6 : 3;
            call(o -> p.save(ctx, save(o)));
        }
        BmobHttpManager m = BmobHttpManager.getInstance(ctx);
        // setPendingTask supplies the request that the next queryRemote or queryCache uses, so
        // each query call is preceded by one.
        m.setPendingTask(query("\"data\":{\"where\":{\"age\":9}}"));
        assertEquals("", call(o -> m.queryRemote(Pet.class, find(o), true)));
        // assertFalse runs inside the lambda on queryCache's return value, while the 9009 text
        // arrives through the listener.
        assertEquals("9009 No cache data.", call(o -> assertFalse(m.queryCache(Pet.class, find(o), 60000))));
        ApiRequest threes = query("\"data\":{\"where\":{\"age\":3},\"order\":\"-name\"}");
        m.setPendingTask(threes);
        // Order "-name" sorts by name descending, so dog comes before cat.
        assertEquals("dog3cat3", call(o -> m.queryRemote(Pet.class, find(o), true)));
        Pet eel = new Pet();
        eel.name = "eel";
        call(o -> eel.save(ctx, save(o)));
        m.setPendingTask(query("\"objectId\":\"" + eel.getObjectId() + "\""));
        assertEquals("eel" + eel.getObjectId(), call(o -> m.queryRemote(Pet.class, get(o), true)));
        // With the server stopped, the single-object query and the age 3 list are still answered
        // by queryCache. For the list, queryCache returns true.
        Harness.bmob.stop();
        assertEquals("eel" + eel.getObjectId(), call(o -> m.queryCache(Pet.class, get(o), 60000)));
        // Reusing the same threes request object repeats the earlier query exactly.
        m.setPendingTask(threes);
        assertEquals("dog3cat3", call(o -> assertTrue(m.queryCache(Pet.class, find(o), 60000))));
    }

    /**
     * Two queries are sent back to back before either answers. Afterwards the age 1 query must
     * still read cat1 from cache, not the age 2 result.
     */
    @Test
    public void queriesSentTogetherCacheUnderTheirOwnKeys() throws Exception {
        for (String n : new String[]{"cat", "dog"}) {
            Pet p = new Pet();
            p.name = n;
            p.age = n.equals("cat") ? 1 : 2;
            call(o -> p.save(ctx, save(o)));
        }
        BmobHttpManager m = BmobHttpManager.getInstance(ctx);
        ApiRequest ones = query("\"data\":{\"where\":{\"age\":1}}");
        List<Object> out = new ArrayList<>();
        m.setPendingTask(ones);
        m.queryRemote(Pet.class, find(out), true);
        m.setPendingTask(query("\"data\":{\"where\":{\"age\":2}}"));
        m.queryRemote(Pet.class, find(out), true);
        // Both listeners share one list, so two entries means both replies arrived.
        assertTrue(Harness.waitUntil(() -> out.size() == 2, 5000));
        m.setPendingTask(ones);
        assertEquals("cat1", call(o -> m.queryCache(Pet.class, find(o), 60000)));
    }

    @Test
    public void cancelWhileCompletingReportsOnlyTheCancel() throws Exception {
        call(o -> api.getTimestamp(ctx, xListener(o)));
        File file = File.createTempFile("upl", ".txt");
        file.deleteOnExit();
        Files.write(file.toPath(), "hello".getBytes());
        List<Object> out = new ArrayList<>();
        FileUploadTask task = new FileUploadTask(ctx, new BucketConfig("b", BmobServer.SECRET, "127.0.0.1:" + Harness.bmob.port()), new BmobFile(file), new UploadFileListener() {
            public void onSuccess() { out.add("ok"); }
            public void onFailure(int c, String m) { out.add(c + " " + m); }
            public void onProgress(Integer p) { out.add(p); }
            public void onFinish() { out.add("end"); }
        });
        task.execute();
        task.future.get(5, TimeUnit.SECONDS); // uploaded; its callbacks wait on the main looper
        // cancel(true) still returns true after the upload has finished but before its queued
        // callbacks run. The listener then sees only the 9015 cancel failure, with no progress,
        // success or finish.
        assertTrue(task.cancel(true));
        assertTrue(Harness.waitUntil(() -> !out.isEmpty(), 5000));
        assertEquals("[9015 your uploading task is canceled.]", out.toString());
        // The wake lock must also be released on this path.
        assertFalse(task.wakeLock.isHeld());
    }

    @Test
    public void upload() throws Exception {
        call(o -> api.getTimestamp(ctx, xListener(o)));
        File file = File.createTempFile("upl", ".txt");
        file.deleteOnExit();
        Files.write(file.toPath(), "hello".getBytes());
        // The wrong secret must give progress 100, a 9015 failure carrying the server's 403 body,
        // and finish. The real secret must give 100, ok, and finish.
        for (String secret : new String[]{"wrong", BmobServer.SECRET}) {
            BmobFile bf = new BmobFile(file);
            List<Object> out = new ArrayList<>();
            new FileUploadTask(ctx, new BucketConfig("b", secret, "127.0.0.1:" + Harness.bmob.port()), bf, new UploadFileListener() {
                public void onSuccess() { out.add("ok"); }
                public void onFailure(int c, String m) { out.add(c + " " + m); }
                public void onProgress(Integer p) { out.add(p); }
                public void onFinish() { out.add("end"); }
            }).execute();
            assertTrue(Harness.waitUntil(() -> out.contains("end"), 5000));
            if (secret.equals("wrong")) {
                assertEquals("[100, 9015 {\"code\":403,\"message\":\"signature error\"}, end]", out.toString());
                continue;
            }
            assertEquals("[100, ok, end]", out.toString());
            // On success the BmobFile gets a URL on the same host, whose path is four, two and two
            // digits, then 32 word characters and .txt. It also keeps the original file name.
            assertTrue(bf.url.matches("http://127\\.0\\.0\\.1:\\d+/\\d{4}/\\d\\d/\\d\\d/\\w{32}\\.txt"));
            assertEquals(file.getName(), bf.filename);
            assertEquals("hello", new String(new URL(bf.url).openStream().readAllBytes()));
            // The upload is stored under "file:" plus the URL path, as the name and the 5-byte
            // size of "hello".
            assertEquals(file.getName() + ",5", new PreferenceStore(ctx).get("file:" + new URL(bf.url).getPath()));
        }
    }

    @Test
    public void envelopeErrors() throws Exception {
        // A null second argument fails requests with 9001 and leaves initState at 0.
        I.Z(ctx, null);
        assertEquals("9001 AppKey is Null, Please initialize BmobSDK.", call(o -> api.getTimestamp(ctx, xListener(o))));
        assertEquals(0, BmobHttpManager.initState);
        I.Z(ctx, "key");

        // Pointing jumao.bmob.base at port 1 makes both a timestamp and a push fail with 9016.
        // Restoring the old value lets the same calls succeed.
        String base = System.getProperty("jumao.bmob.base");
        System.setProperty("jumao.bmob.base", "http://127.0.0.1:1");
        List<Object> out = new ArrayList<>();
        api.getTimestamp(ctx, xListener(out));
        api.push(ctx, "hi", null, push(out));
        assertTrue(Harness.waitUntil(() -> out.size() == 2, 5000));
        String none = "9016 The network is not available,please check your network!";
        assertEquals(List.of(none, none), out);
        assertEquals(0, BmobHttpManager.initState);
        System.setProperty("jumao.bmob.base", base);
        out.clear();
        api.getTimestamp(ctx, xListener(out));
        api.push(ctx, "hi", null, push(out));
        assertTrue(Harness.waitUntil(() -> out.size() == 2, 5000));
        // Replies may arrive in either order, so "ok" is removed first, and what remains must be
        // the timestamp element. The message prints the list if the assert fails.
        assertTrue(out.toString(), out.remove("ok") && out.get(0) instanceof JsonElement);

        // A request on the "vod" key goes to the address stored under "vod". Its raw body comes
        // back through onFailure as code 9002, and that body contains "list".
        new PreferenceStore(ctx).put("vod", "http://127.0.0.1:" + Harness.vod.port());
        Map<String, Object> map = new HashMap<>();
        map.put("params", new JSONObject());
        String reply = (String) call(o -> BmobHttpManager.getInstance(ctx).addRequest(
                new ApiRequest(ctx, 1, "vod", "/api.php/provide/vod/?ac=detail&ids=0", map), xListener(o)));
        assertTrue(reply, reply.startsWith("9002 {") && reply.contains("\"list\""));
    }
}
