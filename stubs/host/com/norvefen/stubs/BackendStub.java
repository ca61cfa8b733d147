/*
 * Stand-in for the app's REST backend and its OSS object store, on this machine (JDK HttpServer,
 * plain HTTP). BackendStub.start() starts it and SntpStub, and sets the system properties the app
 * reads: aed.baseUrl, aed.ossScheme (http) and aed.ntpServer (host:port).
 * Seed data: stubs/host/seed.json (path relative to the project directory).
 */
package com.norvefen.stubs;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.norvefen.base.util.EncryptUtil;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

public final class BackendStub {
    /** Last SMS code or mail link "sent", keyed by phone or e-mail. */
    public static final Map<String, String> OUTBOX = new ConcurrentHashMap<>();
    static final SecureRandom RND = new SecureRandom();
    static final Pattern AK = Pattern.compile("(?:OSS |Credential=|q-ak=)([^:/&,\\s]+)");
    static String base, ossEndpoint, ntpServer;
    static JSONObject seed;
    static final Map<String, JSONObject> users = new HashMap<>(), codes = new HashMap<>(), sessions = new HashMap<>(),
            mailTokens = new HashMap<>(), bindings = new HashMap<>(), shares = new HashMap<>(), otaTasks = new HashMap<>(),
            tickets = new HashMap<>(), reports = new HashMap<>(), creds = new HashMap<>();
    static final Map<String, String> aedSettings = new HashMap<>(), sosSettings = new HashMap<>(), objectTypes = new HashMap<>();
    static final Map<String, JSONArray> contacts = new HashMap<>();
    static final Map<String, byte[]> objects = new HashMap<>();
    static int seq;

    static class Fail extends RuntimeException {
        final int http;
        final String code;
        Fail(int http, String code, String msg) {
            super(msg);
            this.http = http;
            this.code = code;
        }
    }

    /** Starts the servers once; on every call points the app at them and returns the API base URL. */
    public static synchronized String start() throws Exception {
        if (base == null) {
            seed = JSON.parseObject(new String(Files.readAllBytes(Paths.get("stubs/host/seed.json")), StandardCharsets.UTF_8));
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            http.createContext("/", BackendStub::handle);
            http.start();
            ossEndpoint = "127.0.0.1:" + http.getAddress().getPort();
            base = "http://" + ossEndpoint + "/";
            for (String key : new String[]{"aedModels", "sosTypes"}) {
                for (JSONObject m : seed.getJSONArray(key).toJavaList(JSONObject.class)) objects.put("/" + m.getString("imgUrl"), png(m.getString("color")));
            }
            for (JSONObject t : seed.getJSONArray("sosTypes").toJavaList(JSONObject.class)) objects.put("/files/ota/" + t.getString("otaFile"), zip(t));
            ntpServer = "127.0.0.1:" + SntpStub.start();
        }
        System.setProperty("aed.baseUrl", base);
        System.setProperty("aed.ossScheme", "http");
        System.setProperty("aed.ntpServer", ntpServer);
        return base;
    }

    /** Forgets every account, code, binding, setting, ticket and mail, as a fresh backend would have none. */
    public static synchronized void reset() {
        for (Map<String, ?> m : List.of(users, codes, sessions, mailTokens, bindings, shares, otaTasks, tickets, reports, creds,
                aedSettings, sosSettings, contacts, OUTBOX)) m.clear();
    }

    static byte[] png(String color) throws Exception {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = img.createGraphics();
        g.setColor(Color.decode(color));
        g.fillRect(0, 0, 64, 64);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    static byte[] zip(JSONObject type) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream z = new ZipOutputStream(out)) {
            z.putNextEntry(new ZipEntry(type.getString("typeName") + "_" + type.getString("otaVersion") + ".bin"));
            z.write((type.getString("typeName") + " firmware " + type.getString("otaVersion")).getBytes(StandardCharsets.UTF_8));
        }
        return out.toByteArray();
    }

    static void handle(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> q = new HashMap<>();
            String raw = ex.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String kv : raw.split("&")) {
                    int i = kv.indexOf('=');
                    if (i > 0) q.put(kv.substring(0, i), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
                }
            }
            byte[] body = ex.getRequestBody().readAllBytes();
            if (path.startsWith("/api/")) {
                api(ex, path.substring(5), q, body.length == 0 ? new JSONObject() : JSON.parseObject(new String(body, StandardCharsets.UTF_8)));
            } else if (path.equals("/stub/mail")) {
                mailLink(ex, q.get("token"));
            } else {
                object(ex, path, body);
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    static synchronized void api(HttpExchange ex, String p, Map<String, String> q, JSONObject b) {
        Object data;
        try {
            data = route(ex, p, q, b);
        } catch (Fail f) {
            reply(ex, f.http, o("code", f.code, "msg", f.getMessage(), "success", false, "data", null));
            return;
        }
        if (data instanceof Page) {
            reply(ex, 200, ((Page) data).json);
        } else {
            reply(ex, 200, o("code", "200", "msg", "ok", "success", true, "data", data));
        }
    }

    static final class Page {
        final JSONObject json;
        Page(JSONObject json) {
            this.json = json;
        }
    }

    static Object route(HttpExchange ex, String p, Map<String, String> q, JSONObject b) {
        long now = System.currentTimeMillis();
        switch (p) {
            case "m650app/account/phonecode": {
                String phone = dec(b.getString("phone"));
                long ts = b.getLongValue("timestamp");
                if (phone == null || !Objects.equals(EncryptUtil.getCheckSum(phone, b.getString("appCode"), ts), b.getString("sign"))) {
                    throw fail("1002", "bad sign");
                }
                String codeId = id(), code = String.format("%06d", RND.nextInt(1000000));
                codes.put(codeId, o("phone", phone, "code", code, "exp", now + 5 * 60000L));
                send(phone, code);
                return o("codeId", codeId, "validMins", 5);
            }
            case "m650app/account/phonelogin": {
                String phone = dec(b.getString("phone"));
                JSONObject c = codes.get(b.getString("codeId"));
                if (c == null || !c.getString("phone").equals(phone) || !c.getString("code").equals(b.getString("code")) || c.getLongValue("exp") < now) {
                    throw fail("1003", "验证码错误");
                }
                codes.remove(b.getString("codeId"));
                JSONObject u = find("phone", phone);
                if (u == null) u = newUser("phone", phone);
                u.put("activated", true);
                return login(u, b.getString("deviceId"));
            }
            case "m650app/account/EmailLogin": {
                JSONObject u = find("email", dec(b.getString("email")));
                if (u == null || !Objects.equals(u.getString("password"), dec(b.getString("password")))) throw fail("1004", "wrong e-mail or password");
                if (!u.getBooleanValue("activated")) throw fail("1005", "account not activated");
                return login(u, b.getString("deviceID"));
            }
            case "m650app/account/emailregister": {
                String email = dec(b.getString("email"));
                JSONObject u = find("email", email);
                if (u != null && u.getBooleanValue("activated")) throw fail("1006", "account exists");
                if (u == null) u = newUser("email", email);
                u.put("password", dec(b.getString("password")));
                return o("userId", u.getString("uid"));
            }
            case "m650app/account/SendEmailVerification":
            case "m650app/resetpw/SendEmailVerification": {
                boolean reset = p.startsWith("m650app/resetpw");
                String email = dec(b.getString("email"));
                JSONObject u = reset ? find("email", email) : users.get(b.getString("userId"));
                if (u == null || !Objects.equals(u.getString("email"), email)) throw fail("1007", "account not found");
                String t = id();
                mailTokens.put(t, o("uid", u.getString("uid"), "reset", reset));
                send(email, base + "stub/mail?token=" + t);
                return null;
            }
            case "m650app/account/emailresetpw": {
                JSONObject u = find("email", dec(b.getString("email")));
                if (u == null) throw fail("1007", "account not found");
                u.put("newPassword", dec(b.getString("password")));
                return o("userId", u.getString("uid"));
            }
            case "m650app/account/refreshtoken": {
                for (JSONObject s : sessions.values()) {
                    if (s.getString("uid").equals(b.getString("uid")) && Objects.equals(s.getString("deviceId"), b.getString("deviceID"))
                            && s.getLongValue("refreshExp") > now) {
                        sessions.remove(s.getString("access"));
                        return issue(s);
                    }
                }
                throw fail("1009", "session ended");
            }
            case "m650app/version/GetVersionContent": {
                JSONObject u = privacyUser(b), pv = seed.getJSONObject("privacy");
                JSONObject r = (JSONObject) pv.clone();
                r.put("privacy_flag", u == null || !pv.getString("privacy_version").equals(u.getString("privacyAccepted")));
                r.put("user_flag", u == null || !pv.getString("user_version").equals(u.getString("userAccepted")));
                return r;
            }
            case "m650app/version/AcceptVersionContent": {
                JSONObject u = privacyUser(b), pv = seed.getJSONObject("privacy");
                if (u == null) throw fail("1007", "account not found");
                u.put("privacyAccepted", pv.getString("privacy_version"));
                u.put("userAccepted", pv.getString("user_version"));
                return null;
            }
            default:
        }
        String token = String.valueOf(ex.getRequestHeaders().getFirst("Authorization")).replaceFirst("(?i)^bearer ", "");
        JSONObject s = sessions.get(token);
        if (s == null || s.getLongValue("accessExp") < now || !users.containsKey(s.getString("uid"))) {
            throw new Fail(401, "401", "unauthorized");
        }
        JSONObject u = users.get(s.getString("uid"));
        String uid = u.getString("uid");
        switch (p) {
            case "m650app/account/logout":
                sessions.remove(token);
                return null;
            case "m650app/account/cancel":
                users.remove(uid);
                sessions.values().removeIf(x -> x.getString("uid").equals(uid));
                bindings.values().removeIf(x -> x.getString("userUid").equals(uid));
                return null;
            case "m650app/aedsetting": {
                String aedNum = q.get("aedNum");
                if (aedNum == null || aedNum.isEmpty()) {
                    JSONObject last = null;
                    for (JSONObject x : myBindings(uid)) if (x.getIntValue("deviceCategory") == 1) last = x;
                    aedNum = last == null ? null : last.getString("deviceNum");
                }
                return o("machineSettingsJson", aedSettings.get(aedNum));
            }
            case "m650app/aedsetting/save":
                aedSettings.put(b.getString("aedNum"), b.getString("machineSettingsJson"));
                return null;
            case "helpsetting":
                return o("machineSettingsJson", sosSettings.get(q.get("HelpNum")));
            case "helpsetting/save":
                sosSettings.put(b.getString("HelpNum"), b.getString("machineSettingsJson"));
                return null;
            case "m650app/aedmodel":
                return model(seedItem("aedModels", "modelName", q.get("modelName")));
            case "m650app/aeddevicemodel":
                return o("modelName", device(q.get("aedNum"), 1).getString("modelName"));
            case "helpequipment/image":
                return model(seedItem("sosTypes", "typeName", q.get("typeName")));
            case "m650app/aed/binding":
                return bind(uid, b.getString("aedNum"), 1, null);
            case "device/Binding":
                return bind(uid, b.getString("HelpNum"), 2, b.getString("HelpType"));
            case "device/UnBinding": {
                String num = b.getString("HelpNum") == null || b.getString("HelpNum").isEmpty() ? b.getString("AEDNum") : b.getString("HelpNum");
                ownBinding(uid, num);
                bindings.remove(num);
                return null;
            }
            case "device/UpdateBinding": {
                JSONObject x = ownBinding(uid, b.getString("deviceNum"));
                x.put("deviceType", b.getString("deviceType"));
                if (x.getIntValue("deviceCategory") == 2) x.put("imgUrl", imgOf("sosTypes", "typeName", b.getString("deviceType")));
                x.put("updateTime", time(now));
                return x;
            }
            case "issuefeedback/add": {
                JSONObject t = o("uid", id(), "userUid", uid, "orderNumber", "FB" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%04d", ++seq),
                        "submitTime", time(now), "orderState", 1);
                tickets.put(t.getString("uid"), fillTicket(t, b));
                return null;
            }
            case "issuefeedback/update": {
                JSONObject t = tickets.get(b.getString("uid"));
                if (t == null || !t.getString("userUid").equals(uid)) throw fail("1014", "ticket not found");
                fillTicket(t, b);
                return null;
            }
            case "issuefeedback/category/search": {
                String model = q.get("modelCode");
                if ((model == null || model.isEmpty()) && q.get("aedNum") != null) model = device(q.get("aedNum"), 0).getString("modelCode");
                List<JSONObject> list = new ArrayList<>();
                for (JSONObject c : seed.getJSONArray("categories").toJavaList(JSONObject.class)) {
                    if (c.getString("modelCode").equals(model) && c.getString("categoryLanguage").equals(q.get("categoryLanguage"))) list.add(c);
                }
                return o("list", list);
            }
            case "issuefeedback/search": {
                List<JSONObject> list = new ArrayList<>();
                String states = "," + q.getOrDefault("orderState", "") + ",";
                for (JSONObject t : tickets.values()) {
                    if (t.getString("userUid").equals(uid) && (states.equals(",,") || states.contains("," + t.getIntValue("orderState") + ","))) list.add(t);
                }
                list.sort((x, y) -> y.getString("orderNumber").compareTo(x.getString("orderNumber")));
                int size = q.get("pageSize") == null ? list.size() : Integer.parseInt(q.get("pageSize"));
                return o("list", list.subList(0, Math.min(size, list.size())));
            }
            case "issuefeedback/get": {
                JSONObject t = tickets.get(q.get("id"));
                if (t == null || !t.getString("userUid").equals(uid)) throw fail("1014", "ticket not found");
                return t;
            }
            case "issuefeedback/changestate": {
                JSONObject t = tickets.get(b.getString("Uid"));
                if (t == null || !t.getString("userUid").equals(uid)) throw fail("1014", "ticket not found");
                t.put("orderState", b.getIntValue("OrderState"));
                return null;
            }
            case "m650app/getproperty/share": {
                JSONObject sh = shares.get(q.get("aedNum"));
                return sh != null ? sh : o("aedNum", q.get("aedNum"), "toShare", false, "address", "");
            }
            case "m650app/property/share":
                shares.put(b.getString("aedNum"), o("aedNum", b.getString("aedNum"), "toShare", b.getBooleanValue("toShare"), "address", dec(b.getString("address"))));
                return null;
            case "m650app/getproperty/version": {
                JSONObject d = device(q.get("aedNum"), 1), fw = seed.getJSONObject("firmware").getJSONObject(d.getString("modelName"));
                return o("aedNum", d.getString("deviceNum"), "versionB", d.getString("versionB"),
                        "versionBState", fw.getString("latestVersionB").equals(d.getString("versionB")) ? 0 : 1,
                        "latestVersionB", fw.getString("latestVersionB"), "latestFirmwareBId", fw.getString("latestFirmwareBId"),
                        "upgrades", fw.getJSONArray("upgrades"), "lastUpdateTask", otaTasks.get(d.getString("deviceNum")), "silence", false);
            }
            case "m650app/property/version": {
                JSONObject d = device(b.getString("aedNum"), 1), fw = seed.getJSONObject("firmware").getJSONObject(d.getString("modelName"));
                if (!fw.getString("latestFirmwareBId").equals(b.getString("latestFirmwareBId"))) throw fail("1015", "unknown firmware");
                otaTasks.put(d.getString("deviceNum"), o("uid", id(), "updateState", 0));
                return null;
            }
            case "m650app/feedback/add":
                reports.put(b.getString("aedNum"), fillReport(o("uid", id(), "aedNum", b.getString("aedNum"), "createTime", time(now), "isSolve", 0, "isDelete", 0), b));
                return null;
            case "m650app/feedback/update": {
                JSONObject r = reports.get(b.getString("aedNum"));
                if (r == null) throw fail("1016", "no report for this device");
                fillReport(r, b);
                return null;
            }
            case "m650app/feedback/searchFeedback":
                return reports.get(q.get("aedNum"));
            case "m650app/feedback/solveFeedback":
                for (JSONObject r : reports.values()) {
                    if (r.getString("uid").equals(q.get("uid"))) {
                        r.put("isSolve", 1);
                        return null;
                    }
                }
                throw fail("1016", "report not found");
            case "m650app/aed/task/getInfoByProductDeviceId": {
                JSONObject d = device(q.get("deviceId"), 2), x = bindings.get(d.getString("deviceNum"));
                JSONObject t = seedItem("sosTypes", "typeName", x != null && x.getString("deviceType") != null && !x.getString("deviceType").isEmpty()
                        ? x.getString("deviceType") : d.getString("deviceType"));
                return o("Version", t.getString("otaVersion"), "Url", base + "files/ota/" + t.getString("otaFile"), "Remark", t.getString("otaRemark"));
            }
            case "Helpequipment/countryPhone/list":
                return seed.getJSONArray("countryPhones");
            case "Helpequipment/medicalPhone/list": {
                List<JSONObject> list = new ArrayList<>();
                for (Object n : seed.getJSONArray("medicalPhones")) list.add(o("PhoneNumber", n));
                return list;
            }
            case "Helpequipment/emergencyContact/list":
                return contacts.getOrDefault(q.get("DeviceNum"), new JSONArray());
            case "Helpequipment/emergencyContact/sync": {
                JSONArray list = new JSONArray();
                for (JSONObject c : b.getJSONArray("Dtos").toJavaList(JSONObject.class)) {
                    list.add(o("PhoneName", c.getString("PhoneName"), "PhoneNumber", c.getString("PhoneNumber"), "CountryCode", "", "SortOrder", String.valueOf(list.size() + 1)));
                }
                contacts.put(b.getString("DeviceNum"), list);
                return null;
            }
            case "deviceList/search": {
                List<JSONObject> mine = myBindings(uid);
                int page = Math.max(1, Integer.parseInt(q.getOrDefault("Page", "1"))), size = Math.max(1, Integer.parseInt(q.getOrDefault("PageSize", "10")));
                int from = Math.min((page - 1) * size, mine.size()), to = Math.min(from + size, mine.size());
                JSONObject pg = o("totalItemCount", mine.size(), "pageSize", size, "totalPageCount", (mine.size() + size - 1) / size,
                        "startRecordIndex", from, "endRecordIndex", to, "currentPageIndex", page, "nextRecordIndex", to);
                return new Page(o("code", "200", "msg", "ok", "success", true, "list", mine.subList(from, to), "page", pg));
            }
            case "m650app/GetSts":
            case "m650app/GetStsForLog": {
                JSONObject c = cred(uid, now);
                return o("accessKeyId", c.getString("ak"), "accessKeySecret", c.getString("sk"), "securityToken", c.getString("token"),
                        "bucket", seed.getJSONObject("oss").getString("bucket"), "folder", "M650AppLog".equals(q.get("type")) ? "log" : "report",
                        "endpoint", ossEndpoint, "expiration", time(c.getLongValue("exp")));
            }
            case "m650App/app/ossConfig": {
                JSONObject c = cred(uid, now), oss = seed.getJSONObject("oss");
                return o("accelerate", "0", "accessKey", c.getString("ak"), "appId", oss.getString("appId"), "bucketName", oss.getString("bucket"),
                        "configRegion", q.get("region"), "region", oss.getString("region"), "secretId", c.getString("ak"), "secretKey", c.getString("sk"));
            }
            default:
                throw new Fail(404, "404", "no such endpoint: " + p);
        }
    }

    static Fail fail(String code, String msg) {
        return new Fail(200, code, msg);
    }

    static String dec(String s) {
        return s == null ? null : EncryptUtil.decryptionAES(s);
    }

    static String id() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    static String time(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms));
    }

    static JSONObject o(Object... kv) {
        JSONObject j = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) j.put((String) kv[i], kv[i + 1]);
        return j;
    }

    static void send(String to, String text) {
        OUTBOX.put(to, text);
        System.out.println("[BackendStub] to " + to + ": " + text);
    }

    static JSONObject find(String key, String value) {
        if (value == null || value.isEmpty()) return null;
        for (JSONObject u : users.values()) if (value.equals(u.getString(key))) return u;
        return null;
    }

    static JSONObject newUser(String key, String value) {
        JSONObject u = o("uid", id(), key, value, "roleType", 1, "activated", false);
        users.put(u.getString("uid"), u);
        return u;
    }

    static JSONObject privacyUser(JSONObject b) {
        JSONObject u = find("phone", b.getString("phone"));
        return u != null ? u : find("email", b.getString("email"));
    }

    static JSONObject login(JSONObject u, String deviceId) {
        sessions.values().removeIf(x -> x.getString("uid").equals(u.getString("uid")) && Objects.equals(x.getString("deviceId"), deviceId));
        long ttl = Long.getLong("aed.stub.refreshTtl", 30L * 24 * 3600);
        return issue(o("uid", u.getString("uid"), "deviceId", deviceId, "refresh", id(), "refreshExp", System.currentTimeMillis() + ttl * 1000));
    }

    /** New access token for a session (TTL in seconds from aed.stub.accessTtl, default 2 h). */
    static JSONObject issue(JSONObject s) {
        s.put("access", id());
        s.put("accessExp", System.currentTimeMillis() + Long.getLong("aed.stub.accessTtl", 7200L) * 1000);
        sessions.put(s.getString("access"), s);
        return o("accessToken", s.getString("access"), "refreshToken", s.getString("refresh"), "accessExpiration", time(s.getLongValue("accessExp")),
                "refreshExpiration", time(s.getLongValue("refreshExp")), "userUID", s.getString("uid"), "roleType", users.get(s.getString("uid")).getIntValue("roleType"));
    }

    static JSONObject seedItem(String list, String key, String value) {
        for (JSONObject m : seed.getJSONArray(list).toJavaList(JSONObject.class)) if (m.getString(key).equalsIgnoreCase(String.valueOf(value))) return m;
        throw fail("1010", "unknown " + key + " " + value);
    }

    static String imgOf(String list, String key, String value) {
        return base + seedItem(list, key, value).getString("imgUrl");
    }

    static JSONObject model(JSONObject m) {
        return o("uid", m.getString("uid"), "modelCode", m.getString("modelCode"), "modelName", m.getString(m.containsKey("modelName") ? "modelName" : "typeName"),
                "imgUrl", base + m.getString("imgUrl"), "createTime", m.getString("createTime"), "updateTime", m.getString("createTime"));
    }

    /** A registered device; category 0 accepts either. */
    static JSONObject device(String num, int category) {
        for (JSONObject d : seed.getJSONArray("devices").toJavaList(JSONObject.class)) {
            if (d.getString("deviceNum").equals(num) && (category == 0 || d.getIntValue("category") == category)) return d;
        }
        throw fail("1011", "device not registered: " + num);
    }

    static JSONObject bind(String uid, String num, int category, String type) {
        JSONObject d = device(num, category), x = bindings.get(num);
        if (x != null && !x.getString("userUid").equals(uid)) throw fail("1012", "device is bound to another account");
        long now = System.currentTimeMillis();
        String t = type != null && !type.isEmpty() ? type : d.getString(category == 1 ? "modelName" : "deviceType");
        if (x == null) {
            x = o("uid", id(), "userUid", uid, "deviceNum", num, "deviceCategory", category, "createTime", time(now), "seq", ++seq);
            bindings.put(num, x);
        }
        x.put("deviceType", t);
        x.put("imgUrl", category == 1 ? imgOf("aedModels", "modelName", t) : imgOf("sosTypes", "typeName", t));
        x.put("updateTime", time(now));
        return o("aedModel", t, "aedNum", num);
    }

    static JSONObject ownBinding(String uid, String num) {
        JSONObject x = bindings.get(num);
        if (x == null || !x.getString("userUid").equals(uid)) throw fail("1013", "device not bound to this account");
        return x;
    }

    static List<JSONObject> myBindings(String uid) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject x : bindings.values()) if (x.getString("userUid").equals(uid)) list.add(x);
        list.sort((a, c) -> Integer.compare(a.getIntValue("seq"), c.getIntValue("seq")));
        return list;
    }

    static JSONObject fillTicket(JSONObject t, JSONObject b) {
        for (String k : new String[]{"issueDescription", "aedNum", "modelCode", "modelName", "place"}) if (b.containsKey(k)) t.put(k, b.getString(k));
        if (b.containsKey("attachmentList")) {
            List<JSONObject> atts = new ArrayList<>();
            for (String url : b.getJSONArray("attachmentList").toJavaList(String.class)) {
                atts.add(o("attachmentType", url.endsWith(".mp4") ? "video" : "image", "bizId", t.getString("uid"), "bizType", "issueFeedback",
                        "fileName", url.substring(url.lastIndexOf('/') + 1), "url", url, "userId", t.getString("userUid")));
            }
            t.put("attachmentList", atts);
        }
        if (b.containsKey("issueCategoryList")) {
            List<JSONObject> cats = new ArrayList<>();
            for (JSONObject c : seed.getJSONArray("categories").toJavaList(JSONObject.class)) {
                if (b.getJSONArray("issueCategoryList").contains(c.getString("uid"))) cats.add(c);
            }
            t.put("issueFeedbackCategorys", cats);
        }
        return t;
    }

    static JSONObject fillReport(JSONObject r, JSONObject b) {
        r.put("description", b.getString("description"));
        r.put("imgUrls", b.getJSONArray("imgUrls"));
        r.put("phone", dec(b.getString("phone")));
        r.put("email", dec(b.getString("email")));
        r.put("updateTime", time(System.currentTimeMillis()));
        return r;
    }

    /** STS-like credentials, valid 1 h, accepted by the object store. */
    static JSONObject cred(String uid, long now) {
        JSONObject c = o("ak", "STS." + id().substring(0, 16), "sk", id(), "token", id(), "uid", uid, "exp", now + 3600000L);
        creds.put(c.getString("ak"), c);
        return c;
    }

    static synchronized void mailLink(HttpExchange ex, String token) {
        JSONObject t = token == null ? null : mailTokens.remove(token);
        JSONObject u = t == null ? null : users.get(t.getString("uid"));
        if (u != null && t.getBooleanValue("reset")) {
            if (u.containsKey("newPassword")) u.put("password", u.remove("newPassword"));
        } else if (u != null) {
            u.put("activated", true);
        }
        send(ex, u == null ? 404 : 200, "text/plain", (u == null ? "invalid link" : "verified").getBytes(StandardCharsets.UTF_8));
    }

    /** Object store (path style /bucket/key): PUT and DELETE with issued credentials, GET, HEAD. */
    static synchronized void object(HttpExchange ex, String path, byte[] body) throws Exception {
        String method = ex.getRequestMethod();
        if (method.equals("PUT") || method.equals("DELETE")) {
            // Only the access key id is pulled from the Authorization header and looked up in the
            // credentials this stub issued; the request signature itself is never checked, unlike
            // OSS, which recomputes it from the secret and rejects a mismatch with 403.
            Matcher m = AK.matcher(String.valueOf(ex.getRequestHeaders().getFirst("Authorization")));
            JSONObject c = m.find() ? creds.get(m.group(1)) : null;
            // A missing x-oss-security-token header passes here, unlike OSS, which refuses
            // requests made with STS temporary credentials that do not carry the matching security
            // token.
            String token = ex.getRequestHeaders().getFirst("x-oss-security-token");
            if (c == null || c.getLongValue("exp") < System.currentTimeMillis() || (token != null && !token.equals(c.getString("token")))) {
                send(ex, 403, "application/xml", "<Error><Code>AccessDenied</Code><Message>bad credentials</Message></Error>".getBytes(StandardCharsets.UTF_8));
                return;
            }
        }
        ex.getResponseHeaders().add("x-oss-request-id", id());
        if (method.equals("PUT")) {
            // The whole path, bucket segment included, is the storage key, and any bucket name is
            // accepted; OSS instead answers NoSuchBucket for a bucket that does not exist.
            objects.put(path, body);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            objectTypes.put(path, type == null ? "application/octet-stream" : type);
            StringBuilder md5 = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(body)) md5.append(String.format("%02X", x & 0xff));
            ex.getResponseHeaders().add("ETag", "\"" + md5 + "\"");
            send(ex, 200, null, new byte[0]);
        } else if (method.equals("DELETE")) {
            objects.remove(path);
            send(ex, 204, null, null);
        } else {
            // GET and HEAD are served with no credential check at all, whereas OSS checks
            // credentials unless the object or bucket is readable by the public.
            byte[] data = objects.get(path);
            if (data == null) {
                send(ex, 404, "application/xml", "<Error><Code>NoSuchKey</Code><Message>not found</Message></Error>".getBytes(StandardCharsets.UTF_8));
            } else {
                ex.getResponseHeaders().add("Content-Type", objectTypes.getOrDefault(path, path.endsWith(".png") ? "image/png" : "application/zip"));
                if (method.equals("HEAD")) {
                    ex.getResponseHeaders().add("Content-Length", String.valueOf(data.length));
                    ex.sendResponseHeaders(200, -1);
                } else {
                    send(ex, 200, null, data);
                }
            }
        }
    }

    static void reply(HttpExchange ex, int code, JSONObject json) {
        send(ex, code, "application/json;charset=UTF-8", JSON.toJSONString(json, SerializerFeature.WriteMapNullValue).getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange ex, int code, String type, byte[] body) {
        try {
            if (type != null) ex.getResponseHeaders().add("Content-Type", type);
            ex.sendResponseHeaders(code, body == null || body.length == 0 ? -1 : body.length);
            if (body != null && body.length > 0) ex.getResponseBody().write(body);
        } catch (Exception ignored) {
        }
    }
}
