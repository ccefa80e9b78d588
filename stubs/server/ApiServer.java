// Stand-in for the app's API server (none can be had here): the app's POST endpoints under a base
// URL, answered from what they receive, on 127.0.0.1. State is kept in memory; uploaded files go to
// a data dir. Start: java -cp ... server.ApiServer [port] (README: API stand-in server).
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Consumer;
import java.util.zip.GZIPInputStream;

public final class ApiServer {
    static final Gson GSON = new GsonBuilder().create();
    static final long MINUTE = 60_000L, DAY = 24 * 60 * MINUTE;
    static final String[] PURPOSES = {"验证码登录", "注册", "找回密码", "验证原手机号码", "企业注册", "绑定手机", "", "更换绑定手机号码"};
    static final String[] OAUTH_NAMES = {"微信", "QQ", "支付宝"};
    /** Categories whose manual check takes the amount before tax (TotalPrice); the others take the check code's last 6 digits. */
    static final List<String> AMOUNT_CATEGORIES = List.of("01", "03", "15", "");
    static final int SYNC_PAGE = 100;

    interface Route { JsonObject answer(Call c) throws Exception; }

    /** A refused request: its ResCode and the Msg the client shows. */
    static final class Fail extends Exception {
        final int code;
        Fail(int code, String msg) { super(msg); this.code = code; }
    }

    static Fail fail(String msg) { return new Fail(1001, msg); }

    static final class User {
        String UserId, UserName, NickName, PictureIcon, MobilePhone, Email, InvoiceEmail, SafeEmail, CustomEmail, LastDays, RecordDate, LastActivityDate, ClientAppCode;
        boolean HadSetPassword, VerifiedPhone, VerifiedSafeEmail, NoviceBoot;
        transient String salt, hash, undoCode;
        transient long cancelledAt, sensitiveAt;
        transient final Map<Integer, JsonObject> auths = new TreeMap<>();
    }

    static final class Session { String userId, token, refresh; }
    static final class SmsCode { String code; long sentAt; int tries; }
    static final class Row { JsonObject data; String at; boolean deleted; }
    record Part(String name, String fileName, String type, byte[] data) {}

    final class Call {
        final JsonObject body;
        final Map<String, Part> files;
        final Headers headers;
        final String base;

        Call(JsonObject body, Map<String, Part> files, Headers headers, String base) {
            this.body = body; this.files = files; this.headers = headers; this.base = base;
        }

        String str(String key) { return ApiServer.str(body, key); }

        /** Numbers arrive as numbers, strings ("1") or doubles (3.0); booleans as "true". */
        int num(String key, int def) {
            String s = str(key);
            if (s.isEmpty()) return def;
            if (s.equalsIgnoreCase("true") || s.equalsIgnoreCase("false")) return s.equalsIgnoreCase("true") ? 1 : 0;
            try { return new BigDecimal(s).intValue(); } catch (NumberFormatException e) { throw new IllegalArgumentException(key + " 不是数字: " + s); }
        }

        Session session() {
            String t = str("Token");
            if (t.isEmpty() && headers.getFirst("Token") != null) t = headers.getFirst("Token");
            return sessions.get(t);
        }

        User userOrNull() {
            Session s = session();
            User u = s == null ? null : users.get(s.userId);
            return u == null || u.cancelledAt > 0 ? null : u;
        }

        User user() throws Fail {
            User u = userOrNull();
            if (u == null) throw new Fail(1002, "登录已失效，请重新登录");
            return u;
        }
    }

    private final HttpServer http;
    private final Path dataDir;
    private final Consumer<String> log;
    private final JsonObject categoryConfig;
    private final List<JsonObject> invoices = new ArrayList<>();
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, Session> sessions = new HashMap<>(), refreshes = new HashMap<>();
    private final Map<String, SmsCode> smsCodes = new HashMap<>();
    private final Map<String, Long> protectionTokens = new HashMap<>();
    /** Per user: table name -> row id -> row, what TicketOffline hands to the client's database. */
    private final Map<String, Map<String, Map<String, Row>>> tables = new HashMap<>();
    private final Map<String, String> sharePages = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private long lastStamp;
    /** When the ContentType rows (the same for every user) were last changed: at start. */
    private final String contentTypesAt;

    private ApiServer(int port, Path dataFile, Path dataDir, Consumer<String> log) throws IOException {
        this.dataDir = dataDir;
        this.log = log;
        JsonObject data = JsonParser.parseString(Files.readString(dataFile)).getAsJsonObject();
        categoryConfig = data.getAsJsonObject("CategoryMatchConfig");
        data.getAsJsonArray("Invoices").forEach(e -> invoices.add(e.getAsJsonObject()));
        routes();
        contentTypesAt = stamp();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts a server (port 0: any free port); log receives each line it writes, SMS codes included. */
    public static ApiServer start(int port, Path dataFile, Path dataDir, Consumer<String> log) throws IOException {
        return new ApiServer(port, dataFile, dataDir == null ? Files.createTempDirectory("api-stand-in") : dataDir, log);
    }

    public int port() { return http.getAddress().getPort(); }

    public void stop() { http.stop(0); }

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("api.port", "8080"));
        String dir = System.getProperty("api.dataDir");
        ApiServer s = start(port, Paths.get(System.getProperty("api.data", "stubs/server/api-data.json")),
                dir == null ? null : Files.createDirectories(Paths.get(dir)), System.out::println);
        s.log.accept("API stand-in on http://127.0.0.1:" + s.port() + "/api/ (uploads in " + s.dataDir + ")");
    }

    // ---- transport ----------------------------------------------------------------------------

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (ex.getRequestMethod().equals("GET")) {
                get(ex, path);
                return;
            }
            String[] seg = path.split("/");
            String key = seg.length >= 2 ? seg[seg.length - 2] + "/" + seg[seg.length - 1] : path;
            Route route = routes.get(key);
            if (route == null) {
                send(ex, 404, "text/plain; charset=utf-8", ("no such endpoint: " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Call call = read(ex, "http://" + ex.getRequestHeaders().getFirst("Host") + path.substring(0, path.length() - key.length()));
            JsonObject answer;
            synchronized (this) {
                purgeCancelled();
                try {
                    answer = route.answer(call);
                } catch (Fail f) {
                    answer = result(f.code, f.getMessage());
                } catch (IllegalArgumentException e) {
                    answer = result(1001, "请求参数有误：" + e.getMessage());
                }
            }
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            log.accept("[错误] " + ex.getRequestURI() + ": " + e);
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(result(1500, "服务器内部错误")).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private Call read(HttpExchange ex, String base) throws IOException {
        Headers h = ex.getRequestHeaders();
        InputStream in = ex.getRequestBody();
        if ("gzip".equalsIgnoreCase(h.getFirst("Content-Encoding"))) in = new GZIPInputStream(in);
        byte[] bytes = in.readAllBytes();
        String type = h.getFirst("Content-Type") == null ? "" : h.getFirst("Content-Type");
        JsonObject body = new JsonObject();
        Map<String, Part> files = new LinkedHashMap<>();
        if (type.startsWith("multipart/")) {
            for (Part p : multipart(bytes, type.replaceAll("(?i).*boundary=\"?([^\";]+)\"?.*", "$1"))) {
                if (p.fileName() == null) body.addProperty(p.name(), new String(p.data(), StandardCharsets.UTF_8));
                else files.put(p.name(), p);
            }
        } else if (bytes.length > 0) {
            JsonElement e = JsonParser.parseString(new String(bytes, StandardCharsets.UTF_8));
            if (e.isJsonObject()) body = e.getAsJsonObject();
        }
        return new Call(body, files, h, base);
    }

    static List<Part> multipart(byte[] data, String boundary) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        List<Part> parts = new ArrayList<>();
        int at = indexOf(data, delim, 0);
        while (at >= 0) {
            int start = at + delim.length + 2, next = indexOf(data, delim, start);
            if (next < 0 || start > data.length) break;
            int split = indexOf(data, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (split < 0 || split > next) break;
            String head = new String(data, start, split - start, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(data, split + 4, next - 2);
            String type = head.replaceAll("(?is).*content-type:\\s*([^\\r\\n]+).*", "$1");
            parts.add(new Part(param(head, "name"), param(head, "filename"), type.equals(head) ? null : type.trim(), content));
            at = next;
        }
        return parts;
    }

    static String param(String head, String name) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + name + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    static int indexOf(byte[] data, byte[] what, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) if (data[i + j] != what[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        ex.getResponseBody().write(bytes);
    }

    /** GET: the config pages, uploaded files (files/avatars/x) and shared invoice titles. */
    private void get(HttpExchange ex, String path) throws IOException {
        String name = path.substring(path.lastIndexOf('/') + 1);
        String html = null;
        if (path.contains("/web/static/html/") && PAGES.containsKey(name)) {
            String[] p = PAGES.get(name);
            html = "<h3>" + p[0] + "</h3>" + p[1];
        } else if (path.contains("/web/share/")) {
            synchronized (this) { html = sharePages.get(name); }
        } else if (path.contains("/files/avatars/") && name.matches("[\\w.-]+")) {
            Path f = dataDir.resolve("avatars").resolve(name);
            if (Files.isRegularFile(f)) {
                send(ex, 200, Files.probeContentType(f) == null ? "image/jpeg" : Files.probeContentType(f), Files.readAllBytes(f));
                return;
            }
        }
        if (html == null) send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
        else send(ex, 200, "text/html; charset=utf-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"></head><body>"
                + html + "</body></html>").getBytes(StandardCharsets.UTF_8));
    }

    static final Map<String, String[]> PAGES = Map.of(
            "privacyPolicy.html", new String[]{"隐私政策", "<p>我们仅收集完成服务所需的信息：登录用的手机号、您查验的发票信息、您上传的头像和反馈图片。</p><p>这些信息只用于账号登录、发票查验和问题处理，不会提供给第三方。您可以在“设置”中注销账号，注销后数据将被删除。</p>"},
            "userAgreement.html", new String[]{"用户协议", "<p>本应用提供发票查验与账号服务。请使用本人手机号注册，妥善保管验证码和密码。</p><p>查验结果以税务机关记录为准；请勿利用本服务从事违法活动。</p>"},
            "helpFeedback.html", new String[]{"帮助与反馈", "<p><b>如何查验发票？</b>扫描发票左上角的二维码，或手动输入发票代码、号码、开票日期及金额或校验码后6位。</p><p><b>收不到验证码？</b>请确认手机号正确，60秒后可重新获取。</p><p><a href=\"javascript:eip.openFeedback()\">意见反馈</a></p>"},
            "about.html", new String[]{"关于", "<p>发票查验：扫描发票二维码、选取含二维码的图片或手动输入发票信息，与税务机关记录核对发票真伪。</p>"},
            "invoiceValidate.html", new String[]{"查验说明", "<p>增值税专用发票、机动车销售统一发票、二手车销售统一发票：请输入不含税金额。</p><p>增值税普通发票（含电子、卷式、通行费发票）：请输入校验码后6位。</p><p>当日开具的发票请于次日查验；已作废的发票查验结果为作废。</p>"});

    // ---- shared helpers -------------------------------------------------------------------------

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull()) return "";
        return e.isJsonPrimitive() ? e.getAsString().trim() : e.toString();
    }

    static JsonObject result(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("ResCode", code);
        o.addProperty("Msg", msg);
        o.addProperty("WarnCode", -1);
        return o;
    }

    static JsonObject ok() { return result(1000, "成功"); }

    static JsonObject ok(String key, JsonElement value) {
        JsonObject o = ok();
        o.add(key, value);
        return o;
    }

    private String newId() {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }

    /** A sync stamp: sortable as text and increasing with every change. */
    private String stamp() {
        lastStamp = Math.max(System.currentTimeMillis(), lastStamp + 1);
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Date(lastStamp));
    }

    static String hash(String salt, String password) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest((salt + password).getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(d);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- accounts -------------------------------------------------------------------------------

    private User byAccount(String account) {
        if (account.isEmpty()) return null;
        for (User u : users.values()) if (account.equals(u.MobilePhone) || account.equals(u.UserName)) return u;
        return null;
    }

    private User newUser(Call c, String phone) {
        User u = new User();
        u.UserId = newId();
        u.UserName = phone != null ? phone : "u" + u.UserId.substring(0, 10);
        u.MobilePhone = phone;
        u.VerifiedPhone = phone != null;
        u.NickName = phone != null ? "用户" + phone.substring(phone.length() - 4) : null;
        u.RecordDate = now();
        u.ClientAppCode = c.str("ClientAppCode");
        users.put(u.UserId, u);
        log.accept("[账号] 新用户 " + u.UserName);
        return u;
    }

    private void setPassword(User u, String password) throws Fail {
        if (password.length() < 6 || password.length() > 30) throw fail("密码长度为6-30位");
        u.salt = newId();
        u.hash = hash(u.salt, password);
        u.HadSetPassword = true;
    }

    private JsonObject userJson(User u, String token) {
        JsonObject o = GSON.toJsonTree(u).getAsJsonObject();
        o.add("Auths", new JsonArray());
        if (token != null) o.addProperty("Token", token);
        return o;
    }

    /** A LoginResult: a new session for u, or 3009 when u is cancelled and may still undo it. */
    private JsonObject login(User u, boolean isNew) {
        if (u.cancelledAt > 0) {
            JsonObject r = result(3009, "该账号已申请注销，是否撤销注销？");
            r.addProperty("UndoCancelAccountCode", u.undoCode);
            return r;
        }
        Session s = new Session();
        s.userId = u.UserId;
        s.token = newId();
        s.refresh = newId();
        sessions.put(s.token, s);
        refreshes.put(s.refresh, s);
        u.LastActivityDate = now();
        touch(u);
        return loginResult(u, s, isNew);
    }

    private JsonObject loginResult(User u, Session s, boolean isNew) {
        JsonObject r = ok();
        r.addProperty("IsNewUser", isNew ? 1 : 0);
        r.addProperty("Token", s.token);
        r.addProperty("RefreshToken", s.refresh);
        r.addProperty("UserId", u.UserId);
        r.add("User", userJson(u, s.token));
        return r;
    }

    /** The User row the client's database holds (columns of its queryUser), stamped for the sync. */
    private void touch(User u) {
        JsonObject all = GSON.toJsonTree(u).getAsJsonObject(), d = new JsonObject();
        d.addProperty("Id", u.UserId);
        for (String k : new String[]{"UserName", "NickName", "PictureIcon", "MobilePhone", "Email", "CustomEmail", "SafeEmail", "LastDays"}) d.add(k, all.get(k));
        for (String k : new String[]{"VerifiedPhone", "HadSetPassword", "VerifiedSafeEmail"}) d.addProperty(k, all.get(k).getAsBoolean() ? 1 : 0);
        d.addProperty("Auths", "[]");
        Row r = new Row();
        r.data = d;
        r.at = stamp();
        tables.computeIfAbsent(u.UserId, k -> new TreeMap<>()).computeIfAbsent("User", k -> new LinkedHashMap<>()).put(u.UserId, r);
    }

    private void checkSms(String phone, int flag, String code) throws Fail {
        String key = phone + "#" + flag;
        SmsCode s = smsCodes.get(key);
        if (s == null || System.currentTimeMillis() - s.sentAt > 10 * MINUTE) throw fail("验证码已失效，请重新获取");
        if (!s.code.equals(code)) {
            if (++s.tries >= 5) smsCodes.remove(key);
            throw fail("验证码错误");
        }
        smsCodes.remove(key);
    }

    private void checkPhoneFree(String phone, User self) throws Fail {
        if (!phone.matches("1\\d{10}")) throw fail("请输入正确的手机号");
        User owner = byAccount(phone);
        if (owner != null && owner != self) throw fail("该手机号已被其他账号使用");
    }

    private void purgeCancelled() {
        long limit = System.currentTimeMillis() - 15 * DAY;
        users.values().removeIf(u -> {
            if (u.cancelledAt == 0 || u.cancelledAt > limit) return false;
            tables.remove(u.UserId);
            return true;
        });
    }

    private JsonObject ticketLogin(Call c) throws Fail {
        // One-tap login is always refused because the number-auth token is never exchanged with
        // Aliyun, which is the only way that service names the phone; only password and SMS-code
        // logins can succeed.
        if (!c.str("NativePhoneToken").isEmpty()) throw fail("本机号码一键登录暂不可用，请使用验证码登录");
        String account = c.str("UserName");
        if (c.num("LoginType", 0) == 0) {
            User u = byAccount(account);
            if (u == null || u.hash == null || !u.hash.equals(hash(u.salt, c.str("Password")))) throw fail("账号或密码错误");
            return login(u, false);
        }
        if (!account.matches("1\\d{10}")) throw fail("请输入正确的手机号");
        checkSms(account, 0, c.str("ValidCode"));
        User u = byAccount(account);
        return u != null ? login(u, false) : login(newUser(c, account), true);
    }

    private JsonObject register(Call c) throws Fail {
        String phone = c.str("MobilePhone");
        checkPhoneFree(phone, null);
        checkSms(phone, 1, c.str("ValidCode"));
        User u = newUser(c, phone);
        setPassword(u, c.str("Password"));
        return login(u, true);
    }

    private JsonObject refreshToken(Call c) throws Fail {
        Session old = refreshes.remove(c.str("RefreshToken"));
        User u = old == null ? null : users.get(old.userId);
        if (u == null || u.cancelledAt > 0) throw new Fail(1002, "登录已失效，请重新登录");
        sessions.remove(old.token);
        return login(u, false);
    }

    /** Third-party login: the account bound to (OAuthType, OAuthId), or a new one. */
    private JsonObject oauthLogin(Call c) throws Fail {
        int type = c.num("OAuthType", -1);
        String id = oauthId(c, type);
        for (User u : users.values()) {
            JsonObject a = u.auths.get(type);
            if (a != null && id.equals(str(a, "OAuthId"))) return login(u, false);
        }
        User u = newUser(c, null);
        u.NickName = c.str("UserName").isEmpty() ? OAUTH_NAMES[type] + "用户" : c.str("UserName");
        u.PictureIcon = c.str("UserImage");
        bind(u, c, type, id);
        return login(u, true);
    }

    private String oauthId(Call c, int type) throws Fail {
        if (type < 0 || type >= OAUTH_NAMES.length) throw fail("不支持的授权类型");
        // The OAuthId is taken as the client sends it and is never checked with WeChat, QQ or
        // Alipay, so any id signs into the account bound to it or creates a new one.
        String id = c.str("OAuthId");
        // An Alipay auth code alone would need Alipay's own server to name the account
        if (id.isEmpty()) throw fail(OAUTH_NAMES[type] + "授权服务暂不可用");
        return id;
    }

    private JsonObject bind(User u, Call c, int type, String id) {
        JsonObject a = new JsonObject();
        a.addProperty("Id", newId());
        a.addProperty("OAuthId", id);
        a.addProperty("UserName", c.str("UserName"));
        a.addProperty("UserImage", c.str("UserImage"));
        u.auths.put(type, a);
        touch(u);
        return authItem(u, type);
    }

    private JsonObject authItem(User u, int type) {
        JsonObject a = u.auths.get(type);
        JsonObject o = a == null ? new JsonObject() : a.deepCopy();
        o.addProperty("OAuthType", type);
        o.addProperty("OAuthTypeName", OAUTH_NAMES[type]);
        o.addProperty("IsBind", a != null);
        o.addProperty("UserId", u.UserId);
        return o;
    }

    private JsonObject bindAuth(Call c) throws Fail {
        User u = c.user();
        int type = c.num("OAuthType", -1);
        String id = oauthId(c, type);
        for (User o : users.values())
            if (o != u && o.auths.get(type) != null && id.equals(str(o.auths.get(type), "OAuthId"))) throw fail("该" + OAUTH_NAMES[type] + "已绑定其他账号");
        return ok("Data", bind(u, c, type, id));
    }

    private JsonObject unbindAuth(Call c) throws Fail {
        User u = c.user();
        int type = c.num("OAuthType", -1);
        JsonObject a = type < 0 ? null : u.auths.get(type);
        if (a == null || (!c.str("OAuthId").isEmpty() && !c.str("OAuthId").equals(str(a, "OAuthId")))) throw fail("未绑定该账号");
        if (u.MobilePhone == null && u.auths.size() == 1) throw fail("解绑后将无法登录，请先绑定手机号");
        u.auths.remove(type);
        touch(u);
        return ok();
    }

    private JsonObject getAuths(Call c) throws Fail {
        User u = c.user();
        JsonArray list = new JsonArray();
        for (int t = 0; t < OAUTH_NAMES.length; t++) list.add(authItem(u, t));
        return ok("Data", list);
    }

    private JsonObject phoneBind(Call c) throws Fail {
        User u = c.user();
        // Binding by the Aliyun number-auth token always fails here, so only the SMS-code form of
        // PhoneBind can succeed.
        if (!c.str("NativePhoneToken").isEmpty()) throw fail("本机号码认证暂不可用，请使用验证码绑定");
        String phone = c.str("MobilePhone");
        checkPhoneFree(phone, u);
        checkSms(phone, 5, c.str("CaptchaCode"));
        changePhone(u, phone);
        return loginResult(u, c.session(), false);
    }

    private void changePhone(User u, String phone) {
        if (u.MobilePhone != null) u.sensitiveAt = System.currentTimeMillis();
        if (u.UserName.equals(u.MobilePhone) || u.MobilePhone == null) u.UserName = phone;
        u.MobilePhone = phone;
        u.VerifiedPhone = true;
        touch(u);
    }

    private JsonObject accountChangePhone(Call c) throws Fail {
        User u = c.user();
        String phone = c.str("MobilePhone");
        checkPhoneFree(phone, u);
        checkSms(phone, 7, c.str("CaptchaCode"));
        changePhone(u, phone);
        return ok();
    }

    private JsonObject setPasswordFirst(Call c) throws Fail {
        User u = c.user();
        if (u.HadSetPassword) throw fail("已设置过密码，请使用修改密码");
        setPassword(u, c.str("NewPassword"));
        touch(u);
        return ok();
    }

    private JsonObject changePassword(Call c) throws Fail {
        User u = c.user();
        if (!u.HadSetPassword || !u.hash.equals(hash(u.salt, c.str("OldPassword")))) throw fail("原密码错误");
        setPassword(u, c.str("NewPassword"));
        u.sensitiveAt = System.currentTimeMillis();
        touch(u);
        return ok();
    }

    private JsonObject resetPassword(Call c) throws Fail {
        String phone = c.str("MobilePhone");
        User u = byAccount(phone);
        if (u == null) throw fail("该手机号未注册");
        if (!c.str("Password").equals(c.str("CfmPassword"))) throw fail("两次输入的密码不一致");
        checkSms(phone, 2, c.str("ValidCode"));
        setPassword(u, c.str("Password"));
        u.sensitiveAt = System.currentTimeMillis();
        touch(u);
        return ok();
    }

    private JsonObject saveMembers(Call c) throws Fail {
        User u = c.user();
        switch (c.num("OperationType", 0)) {
            case 1 -> u.PictureIcon = c.str("PictureIcon");
            case 2 -> {
                String nick = c.str("NickName");
                if (nick.isEmpty() || nick.length() > 20) throw fail("昵称须为1-20个字");
                u.NickName = nick;
            }
            case 3 -> {
                String phone = c.str("Account");
                checkPhoneFree(phone, u);
                checkSms(phone, 7, c.str("ValidCode"));
                changePhone(u, phone);
            }
            case 4 -> {
                if (!c.str("SafeEmail").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw fail("请输入正确的邮箱");
                u.SafeEmail = c.str("SafeEmail");
                u.VerifiedSafeEmail = false;
            }
            case 5 -> u.LastDays = c.str("LastDays");
            case 6 -> u.NoviceBoot = c.num("NoviceBoot", 0) == 1;
            default -> throw fail("不支持的操作类型");
        }
        touch(u);
        return ok("Data", userJson(u, null));
    }

    private JsonObject saveAvatar(Call c) throws Exception {
        User u = c.user();
        Part p = c.files.get("PictureIcon");
        if (p == null || p.data().length == 0) throw fail("请选择头像图片");
        String ext = p.fileName().matches(".*\\.\\w{1,5}") ? p.fileName().substring(p.fileName().lastIndexOf('.')) : ".jpg";
        String name = u.UserId + "-" + System.currentTimeMillis() + ext.toLowerCase();
        Files.write(Files.createDirectories(dataDir.resolve("avatars")).resolve(name), p.data());
        u.PictureIcon = c.base + "files/avatars/" + name;
        touch(u);
        return ok("Data", userJson(u, null));
    }

    private JsonObject feedback(Call c) throws Exception {
        String text = c.str("ContentText");
        if (text.isEmpty()) throw fail("请填写反馈内容");
        User u = c.userOrNull();
        Path dir = Files.createDirectories(dataDir.resolve("feedback").resolve(String.valueOf(System.currentTimeMillis())));
        Files.writeString(dir.resolve("content.txt"), "用户：" + (u == null ? "未登录" : u.UserName) + "\n联系方式：" + c.str("Contact") + "\n" + text + "\n");
        for (Part p : c.files.values()) Files.write(dir.resolve(p.name() + "-" + p.fileName().replaceAll("[^\\w.-]", "_")), p.data());
        log.accept("[反馈] " + c.files.size() + " 张图片，存于 " + dir);
        return ok();
    }

    private JsonObject memberDetail(Call c) throws Fail {
        User u = c.user();
        return ok("Data", userJson(u, c.session().token));
    }

    // ---- cancellation ---------------------------------------------------------------------------

    private JsonArray cancelConditions(User u) {
        JsonObject safe = new JsonObject();
        safe.addProperty("Code", "AccountSafe");
        safe.addProperty("Title", "账号处于安全状态");
        safe.addProperty("Description", "近7天内没有修改密码、更换手机号等敏感操作");
        safe.addProperty("Status", System.currentTimeMillis() - u.sensitiveAt < 7 * DAY ? 1 : 0);
        JsonArray a = new JsonArray();
        a.add(safe);
        return a;
    }

    private JsonObject checkCancellation(Call c) throws Fail {
        JsonArray items = cancelConditions(c.user());
        boolean can = true;
        for (JsonElement e : items) can &= e.getAsJsonObject().get("Status").getAsInt() == 0;
        JsonObject r = ok("Data", items);
        r.addProperty("CanCancel", can);
        return r;
    }

    private JsonObject cancelAccount(Call c) throws Fail {
        User u = c.user();
        for (JsonElement e : cancelConditions(u))
            if (e.getAsJsonObject().get("Status").getAsInt() != 0) throw fail("暂不满足注销条件：" + str(e.getAsJsonObject(), "Title"));
        u.cancelledAt = System.currentTimeMillis();
        u.undoCode = newId();
        sessions.values().removeIf(s -> s.userId.equals(u.UserId));
        refreshes.values().removeIf(s -> s.userId.equals(u.UserId));
        log.accept("[账号] " + u.UserName + " 申请注销，15天内登录可撤销");
        return ok();
    }

    private JsonObject undoCancellation(Call c) throws Fail {
        String code = c.str("UndoCancelAccountCode");
        for (User u : users.values()) {
            if (u.cancelledAt > 0 && code.equals(u.undoCode)) {
                u.cancelledAt = 0;
                u.undoCode = null;
                return ok();
            }
        }
        throw fail("撤销失败：注销申请不存在或已过期");
    }

    // ---- sms and protection ---------------------------------------------------------------------

    private JsonObject protectionToken(Call c) {
        String token = newId();
        long now = System.currentTimeMillis();
        protectionTokens.values().removeIf(t -> t < now - 5 * MINUTE);
        protectionTokens.put(token, now);
        JsonObject r = ok();
        r.addProperty("ProtectionToken", token);
        r.addProperty("Timestamp", String.valueOf(now));
        return r;
    }

    /** The Protection header: the token itself, or Protection{ProtectionToken...} as JSON, plain or Base64. */
    private void checkProtection(String header) throws Fail {
        String token = header == null ? "" : header.trim();
        if (!protectionTokens.containsKey(token)) {
            try {
                String json = token.startsWith("{") ? token : new String(Base64.getDecoder().decode(token), StandardCharsets.UTF_8);
                token = str(JsonParser.parseString(json).getAsJsonObject(), "ProtectionToken");
            } catch (RuntimeException e) {
                token = "";
            }
        }
        Long issued = protectionTokens.remove(token);
        if (issued == null || issued < System.currentTimeMillis() - 5 * MINUTE) throw fail("请求未通过安全校验，请重试");
    }

    private JsonObject sendSms(Call c) throws Fail {
        checkProtection(c.headers.getFirst("Protection"));
        String phone = c.str("Account");
        int flag = c.num("FlagType", 0);
        if (!phone.matches("1\\d{10}")) throw fail("请输入正确的手机号");
        if (flag < 0 || flag >= PURPOSES.length || PURPOSES[flag].isEmpty()) throw fail("不支持的验证码类型");
        User owner = byAccount(phone), self = c.userOrNull();
        if ((flag == 1 || flag == 5 || flag == 7) && owner != null && owner != self) throw fail("该手机号已被其他账号使用");
        if (flag == 2 && owner == null) throw fail("该手机号未注册");
        if (flag == 3 && (self == null || !phone.equals(self.MobilePhone))) throw fail("请输入当前绑定的手机号");
        String key = phone + "#" + flag;
        SmsCode old = smsCodes.get(key);
        if (old != null && System.currentTimeMillis() - old.sentAt < MINUTE) throw fail("验证码发送过于频繁，请稍后再试");
        SmsCode s = new SmsCode();
        s.code = String.format("%06d", random.nextInt(1_000_000));
        s.sentAt = System.currentTimeMillis();
        smsCodes.put(key, s);
        // No SMS goes out: the code is written only to log (standard output when started from
        // main), and testers read it there before its ten minutes run out.
        log.accept("[短信] 发往 " + phone + "（" + PURPOSES[flag] + "）的验证码：" + s.code + "，10分钟内有效");
        return ok();
    }

    // ---- config ---------------------------------------------------------------------------------

    private JsonObject getConfig(Call c) {
        String[][] urls = {{"PRIVACY_POLICY_URL", "privacyPolicy"}, {"USER_USE_AGREEMENT_URL", "userAgreement"},
                {"HELP_FEEDBACK_URL", "helpFeedback"}, {"invoiceValidateUrl", "invoiceValidate"}};
        JsonArray list = new JsonArray();
        for (String[] u : urls) {
            JsonObject m = new JsonObject();
            m.addProperty("Type", 0);
            m.addProperty("Key", u[0]);
            m.addProperty("Value", c.base + "web/static/html/" + u[1] + ".html");
            list.add(m);
        }
        return ok("Data", list);
    }

    private JsonObject categoryMatchConfig(Call c) {
        JsonObject r = ok("Config", categoryConfig);
        r.add("Version", categoryConfig.get("Version"));
        return r;
    }

    /** The category of an invoice code by the match rules (as the client's InvoiceUtils reads them); "" when none fits. */
    String category(String code) {
        for (JsonElement e : categoryConfig.getAsJsonArray("CategoryMatchs")) {
            JsonObject m = e.getAsJsonObject();
            boolean match = code.length() == m.get("Length").getAsInt();
            for (JsonElement ce : m.getAsJsonArray("CharMatchs")) {
                JsonObject cm = ce.getAsJsonObject();
                boolean same = match && code.charAt(cm.get("Index").getAsInt()) == str(cm, "Value").charAt(0);
                match = match && same == (cm.get("Operate").getAsInt() == 0);
            }
            if (match) return str(m, "Code");
        }
        return "";
    }

    // ---- invoices -------------------------------------------------------------------------------

    static boolean sameMoney(String a, String b) {
        try {
            return new BigDecimal(a).compareTo(new BigDecimal(b)) == 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** Genuine when the QR text or the typed fields match an invoice of the data file; else ValidateCode and ValidateMessage say why. */
    private JsonObject validateInvoice(Call c) throws Fail {
        String barcode = c.str("Barcode"), code, number, date, amount, check;
        boolean qr = !barcode.isEmpty();
        if (qr) {
            // 01,<type>,<code>,<number>,<amount>,<yyyyMMdd>,<check code>,<random>
            String[] f = barcode.split(",", -1);
            if (f.length < 7 || !f[2].matches("\\d{10,12}") || !f[3].matches("\\d{8}")) throw fail("不是有效的发票二维码");
            code = f[2]; number = f[3]; amount = f[4]; date = f[5]; check = f[6];
        } else {
            code = c.str("InvoiceCode"); number = c.str("InvoiceNumber"); date = c.str("InvoiceDate");
            amount = c.str("TotalPrice"); check = c.str("InvoiceCheckCode");
        }
        String category = category(code), day = date.replaceAll("\\D", "");
        boolean byAmount = qr ? !amount.isEmpty() : AMOUNT_CATEGORIES.contains(category);
        boolean byCheck = qr ? !check.isEmpty() : !byAmount;
        JsonObject inv = null;
        // Invoices are matched only against the Invoices list read from the data file at start,
        // never against tax-authority records, so any code and number missing from that list
        // answers ValidateCode 7.
        for (JsonObject i : invoices) if (code.equals(str(i, "InvoiceCode")) && number.equals(str(i, "InvoiceNumber"))) inv = i;
        int vc = 0;
        String msg = "查验成功，发票信息与税务机关记录一致";
        if (code.isEmpty() || number.isEmpty() || day.length() != 8 || (byAmount && amount.isEmpty()) || (byCheck && check.length() < 6) || !(byAmount || byCheck)) {
            vc = 1; msg = "发票信息不全，请补充后再查验";
        } else if (day.equals(new SimpleDateFormat("yyyyMMdd").format(new Date()))) {
            vc = 4; msg = "当日开具的发票请于次日查验";
        } else if (inv == null) {
            vc = 7; msg = "发票代码或号码有误，查无此票";
        } else if (!day.equals(str(inv, "InvoiceDate").replaceAll("\\D", ""))) {
            vc = 8; msg = "开票日期与税务机关记录不一致";
        } else if (byAmount && !sameMoney(amount, str(inv, "TotalPrice"))) {
            vc = 9; msg = "不含税金额与税务机关记录不一致";
        } else if (byCheck && !str(inv, "InvoiceCheckCode").endsWith(check.substring(check.length() - 6))) {
            vc = 10; msg = "校验码与税务机关记录不一致";
        } else if (inv.has("Cancelled") && inv.get("Cancelled").getAsBoolean()) {
            vc = 12; msg = "该发票已作废";
        }
        JsonObject item;
        if (vc == 0 || vc == 12) {
            item = inv.deepCopy();
            item.remove("Cancelled");
        } else {
            item = new JsonObject();
            item.addProperty("InvoiceCode", code);
            item.addProperty("InvoiceNumber", number);
            item.addProperty("InvoiceDate", date);
            item.addProperty("InvoiceCategoryCode", category);
        }
        item.addProperty("ValidateCode", vc);
        item.addProperty("ValidateMessage", msg);
        item.addProperty("HasRecognition", true);
        log.accept("[查验] " + code + " " + number + "：" + msg);
        return ok("Data", item);
    }

    // ---- offline sync, invoice titles, packages --------------------------------------------------

    private JsonObject tableAnswer(Map<String, Map<String, Row>> userTables, Map<String, String> since, boolean all) {
        JsonObject datas = new JsonObject();
        for (Map.Entry<String, Map<String, Row>> t : userTables.entrySet()) {
            String from = since.getOrDefault(t.getKey(), "");
            List<Row> rows = t.getValue().values().stream().filter(r -> all ? !r.deleted : r.at.compareTo(from) > 0)
                    .sorted(Comparator.comparing(r -> r.at)).limit(all ? Long.MAX_VALUE : SYNC_PAGE).toList();
            if (rows.isEmpty()) continue;
            JsonArray list = new JsonArray();
            for (Row r : rows) {
                JsonObject o = new JsonObject();
                o.addProperty("Id", str(r.data, "Id"));
                o.addProperty("ActionType", r.deleted ? 2 : 1);
                if (!r.deleted) o.add("Data", r.data);
                list.add(o);
            }
            JsonObject table = new JsonObject();
            table.addProperty("UpdatedAt", rows.get(rows.size() - 1).at);
            table.add("Datas", list);
            datas.add(t.getKey(), table);
        }
        return datas;
    }

    /** TicketOffline/GetTimespanDatas: rows changed after the stamps the client holds (ResCodeType 1), or 0 when it is up to date. */
    private JsonObject timespanDatas(Call c) throws Fail {
        User u = c.user();
        Map<String, String> since = new HashMap<>();
        JsonElement ts = c.body.get("TimespanDatas");
        if (ts != null && ts.isJsonArray())
            for (JsonElement e : ts.getAsJsonArray()) since.put(str(e.getAsJsonObject(), "TableName"), str(e.getAsJsonObject(), "UpdatedAt"));
        JsonObject datas = tableAnswer(syncTables(c, u), since, false);
        JsonObject r = ok();
        r.addProperty("ResCodeType", datas.size() == 0 ? 0 : 1);
        if (datas.size() == 0) r.add("ConfigData", new JsonArray());
        else r.add("Datas", datas);
        return r;
    }

    private JsonObject allTableDatas(Call c) throws Fail {
        return ok("Datas", tableAnswer(syncTables(c, c.user()), Map.of(), true));
    }

    /** The user's tables and the ContentType rows the app reads page urls from (Name of Coded ABOUT_URL: 设置 → 关于). */
    private Map<String, Map<String, Row>> syncTables(Call c, User u) {
        Map<String, Map<String, Row>> all = new TreeMap<>(tables.getOrDefault(u.UserId, Map.of()));
        Row about = new Row();
        about.data = new JsonObject();
        about.data.addProperty("Id", "ABOUT_URL");
        about.data.addProperty("Coded", "ABOUT_URL");
        about.data.addProperty("Name", c.base + "web/static/html/about.html");
        about.at = contentTypesAt;
        all.put("ContentType", Map.of("ABOUT_URL", about));
        return all;
    }

    /** Share info of one of the user's invoice titles (rows of its InvoiceTitle table), with a page to open. */
    private JsonObject invoiceTitleShare(Call c) throws Fail {
        User u = c.user();
        Row row = tables.getOrDefault(u.UserId, Map.of()).getOrDefault("InvoiceTitle", Map.of()).get(c.str("Id"));
        if (row == null || row.deleted) throw fail("发票抬头不存在");
        JsonObject t = row.data;
        String key = newId();
        StringBuilder html = new StringBuilder("<h3>" + esc(str(t, "Name")) + "</h3>");
        String[][] fields = {{"TaxpayerCode", "税号"}, {"Address", "地址"}, {"TelPhone", "电话"}, {"BankName", "开户银行"}, {"BankAccount", "银行账号"}};
        for (String[] f : fields) if (!str(t, f[0]).isEmpty()) html.append("<p>").append(f[1]).append("：").append(esc(str(t, f[0]))).append("</p>");
        sharePages.put(key, html.toString());
        JsonObject r = ok();
        r.addProperty("Title", str(t, "Name") + "的开票信息");
        r.addProperty("Description", str(t, "TaxpayerCode").isEmpty() ? "发票抬头" : "税号：" + str(t, "TaxpayerCode"));
        r.addProperty("Url", c.base + "web/share/" + key);
        return r;
    }

    /** An order for the package, left unpaid: what the payment SDK gets to pay (PayType 1 Alipay, 0 WeChat). */
    private JsonObject openUserPackage(Call c) throws Fail {
        c.user();
        if (c.str("PackageId").isEmpty()) throw fail("请选择套餐");
        String id = newId(), appId = c.str("AppId");
        JsonObject order = new JsonObject();
        order.addProperty("Id", id);
        if (c.num("PayType", 1) == 1) {
            // The order string ends in a fixed sign instead of an RSA2 signature made with the
            // merchant key, so Alipay refuses it and no payment starts; total_amount is always
            // 0.01 whatever Amount was sent.
            order.addProperty("TradeNo", "app_id=" + appId + "&biz_content={\"out_trade_no\":\"" + id + "\",\"subject\":\"套餐\",\"total_amount\":\"0.01\"}"
                    + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2&version=1.0&sign=stand-in");
        } else {
            order.addProperty("TradeNo", "wx" + id);
            // PartnerId and PaySign are fixed words, not a merchant id and a signature over the
            // other fields, so WeChat Pay refuses the request.
            order.addProperty("PartnerId", "stand-in");
            JsonObject wx = new JsonObject();
            wx.addProperty("AppId", appId);
            wx.addProperty("NonceStr", id.substring(0, 16));
            wx.addProperty("TimeStamp", String.valueOf(System.currentTimeMillis() / 1000));
            wx.addProperty("Package", "Sign=WXPay");
            wx.addProperty("PaySign", "stand-in");
            order.add("WechatPayInfo", wx);
        }
        log.accept("[支付] 订单 " + id + " 已开出，未支付");
        return ok("Data", order);
    }

    static String esc(String s) { return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"); }

    private void routes() {
        routes.put("Ticket/Login", this::ticketLogin);
        routes.put("Ticket/Register", this::register);
        routes.put("Ticket/RefreshToken", this::refreshToken);
        routes.put("Ticket/GetMemberDetail", this::memberDetail);
        routes.put("Ticket/SaveMembers", this::saveMembers);
        routes.put("Ticket/SaveMembersByForm", this::saveAvatar);
        routes.put("Ticket/ChangePassword", this::changePassword);
        routes.put("Ticket/ResetPassword", this::resetPassword);
        routes.put("Ticket/SetPassword", this::setPasswordFirst);
        routes.put("Ticket/SaveComplaintSuggestionByForm", this::feedback);
        routes.put("Ticket/Invoice", c -> ok());
        routes.put("Account/OAuthLogin", this::oauthLogin);
        routes.put("Account/BindAuth", this::bindAuth);
        routes.put("Account/UnBindAuth", this::unbindAuth);
        routes.put("Account/GetAuths", this::getAuths);
        routes.put("Account/PhoneBind", this::phoneBind);
        routes.put("Account/ChangePhone", this::accountChangePhone);
        routes.put("Account/CheckAccountCancellation", this::checkCancellation);
        routes.put("Account/CancelAccount", this::cancelAccount);
        routes.put("Account/UndoAccountCancellation", this::undoCancellation);
        // No mail is sent: once the session is checked this always fails, so VerifiedSafeEmail,
        // which SaveMembers type 4 sets to false, never turns true against this server.
        routes.put("Account/VerifySafeEmail", c -> { c.user(); throw fail("邮件服务暂不可用"); });
        routes.put("ApiProtection/GetProtectionToken", this::protectionToken);
        routes.put("ApiProtection/GetStrategySetting", c -> {
            // what checkProtection does: a plain single-use token, no signature, no encryption
            JsonObject r = ok();
            for (String k : new String[]{"ChoiceStrategy", "CreateStrategy", "EncryptionStrategy", "PredecessorStrategy"}) r.addProperty(k, 0);
            r.addProperty("Version", 1);
            return r;
        });
        routes.put("Sms/SendSms", this::sendSms);
        // No image captcha is ever issued, so a screen that needs one cannot get past this call.
        routes.put("Captcha/CreateImageCaptcha", c -> { throw fail("图形验证码服务暂不可用"); });
        routes.put("Config/GetConfig", this::getConfig);
        routes.put("Config/GetCategoryMatchConfig", this::categoryMatchConfig);
        routes.put("Invoice/ValidateInvoice", this::validateInvoice);
        routes.put("InvoiceTitle/GetInvoiceTitleShareInfo", this::invoiceTitleShare);
        routes.put("TicketOffline/GetTimespanDatas", this::timespanDatas);
        routes.put("TicketOffline/GetAllTableDatasByUserId", this::allTableDatas);
        // Billing is not rebuilt: nothing is on sale, nothing is paid (an opened order stays unpaid)
        routes.put("Membership/GetPackages", c -> ok("Data", new JsonArray()));
        routes.put("CostPackage/GetUserPackages", c -> { c.user(); return ok("Data", new JsonArray()); });
        routes.put("CostPackage/OpenUserPackage", this::openUserPackage);
        // Because OpenUserPackage never records an order, no pending payment exists, and a
        // signed-in user always gets this failure.
        routes.put("Membership/GetMembershipPaymentInfo", c -> { c.user(); throw fail("没有待支付的订单"); });
        // No Alipay signature is ever given, so a client flow that needs one fails at this call.
        routes.put("Alipay/GetSignature", c -> { throw fail("支付宝服务暂不可用"); });
    }
}
