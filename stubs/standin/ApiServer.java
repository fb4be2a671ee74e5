package standin;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/**
 * Stand-in for the HTTP API behind Constants.BASE_URL: every ApiService endpoint on the JDK's
 * HttpServer with in-memory users, codes, devices and faults. Codes are printed, not sent.
 * The user is named by the request header userId. Replies are {"status":200|500,"msg":..,"data":..}.
 */
public class ApiServer {
    private static final String[] TYPES = {"Pump type 1", "Pump type 2", "Pump type 3"};
    // Value tiles of every device type: id (DevicesActivity's value id), Chinese, English, unit
    private static final String[][] PARAMS = {
            {"1", "线电流", "Line current", "A"}, {"2", "母线电压", "Bus voltage", "V"},
            {"3", "输出功率", "Output power", "W"}, {"4", "累计运行时间", "Total run time", "min"},
            {"5", "模拟电压输入", "Analog voltage input", "V"}, {"6", "IPM温度", "IPM temperature", "℃"},
            {"7", "设定转速", "Set speed", "rpm"}, {"8", "实际转速", "Actual speed", "rpm"},
            {"9", "本次运行时间", "Run time", "min"}, {"10", "模拟电流输入", "Analog current input", "mA"},
            {"11", "运行模式", "Run mode", ""}};
    private static final String[] DEVICE_FIELDS = {"macid", "typeid", "is_top", "wifi_name", "gonglv", "name", "zhuansu"};

    private final HttpServer server;
    private final Gson gson = new Gson();
    private final Random random = new Random();
    private final JsonElement modes;
    private final Map<String, Map<String, String>> users = new HashMap<>(); // account -> id, password, nickName
    private final Map<String, String> codes = new HashMap<>();               // account -> code sent
    private final Set<String> verified = new HashSet<>();                   // accounts past judgeSmscode
    private final Map<String, Map<String, Map<String, Object>>> devices = new HashMap<>(); // user id -> device id -> device
    private final Map<String, List<Map<String, String>>> faults = new HashMap<>();
    private int nextId = 1;

    private static class Fail extends RuntimeException {
        Fail(String msg) {
            super(msg);
        }
    }

    private ApiServer(int port) throws IOException {
        modes = JsonParser.parseString(readData());
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static ApiServer start(int port) {
        try {
            return new ApiServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) {
        System.out.println("[api] serving " + start(args.length > 0 ? Integer.parseInt(args[0]) : 8090).url());
    }

    /** The app's own data file, from the project root or the classpath. */
    private static String readData() throws IOException {
        Path path = Path.of("src/main/assets/devicesData.json");
        if (Files.exists(path)) return Files.readString(path);
        try (InputStream in = ApiServer.class.getResourceAsStream("/assets/devicesData.json")) {
            if (in == null) throw new FileNotFoundException("devicesData.json");
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<>();
        parse(ex.getRequestURI().getRawQuery(), p);
        parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), p);
        Object reply;
        try {
            reply = dispatch(ex.getRequestURI().getPath(), p, ex.getRequestHeaders().getFirst("userId"));
        } catch (Fail e) {
            reply = result(500, e.getMessage(), null);
        } catch (RuntimeException e) {
            reply = result(500, "bad request: " + e.getMessage(), null);
        }
        byte[] body = gson.toJson(reply == null ? result(404, "not found", null) : reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(reply == null ? 404 : 200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static void parse(String s, Map<String, String> p) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) p.put(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    private Object dispatch(String path, Map<String, String> p, String userId) {
        switch (path) {
            case "/app/login/sendSms":
                return sendCode(need(p, "loginName"));
            case "/app/login/sendEmail":
                if (!need(p, "loginName").contains("@")) throw new Fail("invalid email");
                return sendCode(p.get("loginName"));
            case "/app/login/judgeSmscode":
                checkCode(need(p, "userphone"), need(p, "smscode"));
                verified.add(p.get("userphone"));
                return ok(null);
            case "/app/login/register": {
                String account = need(p, "userphone");
                if (users.containsKey(account)) throw new Fail("account already registered");
                String password = need(p, "password");
                checkCode(account, need(p, "smscode"));
                Map<String, String> user = new HashMap<>();
                user.put("id", String.valueOf(nextId++));
                user.put("password", password);
                user.put("nickName", p.getOrDefault("nickName", ""));
                users.put(account, user);
                return ok(null);
            }
            case "/app/login/fogetPassword": {
                Map<String, String> user = users.get(need(p, "userphone"));
                if (user == null) throw new Fail("account does not exist");
                String password = need(p, "password");
                if (!verified.remove(p.get("userphone"))) throw new Fail("verification code not checked");
                user.put("password", password);
                return ok(null);
            }
            case "/app/login/login": {
                Map<String, String> user = users.get(need(p, "userphone"));
                if (user == null) throw new Fail("account does not exist");
                if (!user.get("password").equals(need(p, "password"))) throw new Fail("wrong password");
                Map<String, String> info = new LinkedHashMap<>();
                info.put("id", user.get("id"));
                info.put("userphone", p.get("userphone"));
                info.put("nickName", user.get("nickName"));
                return ok(info);
            }
            case "/app/login/delAccount": {
                String id = user(userId);
                users.values().removeIf(u -> u.get("id").equals(id));
                devices.remove(id);
                faults.remove(id);
                return ok(null);
            }
            case "/app/login/selectAppCommon": {
                Map<String, String> c = new LinkedHashMap<>();
                c.put("aboutUs", "<h3>About us</h3><p>An app to run and set up water pumps.</p>");
                c.put("privacy", "<h3>Privacy</h3><p>Your account and device list are kept only to run this app.</p>");
                c.put("caozuo", "<h3>Operating guide</h3><p>Connect to a pump, then use start, stop and the speed dial.</p>");
                c.put("zhinanone", "<h3>Quick start</h3><p>Add a pump by Bluetooth, Wi-Fi or its hotspot.</p>");
                c.put("zhinantwo", "<h3>Schedule</h3><p>Each day holds three plans: start time, end time and speed.</p>");
                return ok(c);
            }
            case "/app/home/selectTypeList": {
                List<Map<String, Object>> list = new ArrayList<>();
                for (int i = 0; i < TYPES.length; i++) list.add(Map.of("id", i + 1, "name", TYPES[i]));
                return ok(list);
            }
            case "/app/home/selectTypeParamsList": {
                checkTypeId(p);
                int lang = "1".equals(p.get("type")) ? 1 : 2;
                List<Map<String, String>> list = new ArrayList<>();
                for (String[] r : PARAMS) list.add(Map.of("id", r[0], "name", r[lang], "cNumber", "0", "unit", r[3]));
                return ok(list);
            }
            case "/app/home/selectModeValuesList":
                checkTypeId(p);
                return ok(modes);
            case "/app/home/selectUserTypeList": {
                String typeid = p.get("typeid");
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map<String, Object> d : devicesOf(user(userId)).values())
                    if (typeid == null || typeid.isEmpty() || typeid.equals(d.get("typeid"))) list.add(d);
                list.sort(Comparator.comparing(d -> (Integer) d.getOrDefault("is_top", 2))); // pinned (1) first
                int rows = Integer.parseInt(p.getOrDefault("rows", "50"));
                int from = Math.min(list.size(), (Integer.parseInt(p.getOrDefault("page", "1")) - 1) * rows);
                return ok(list.subList(from, Math.min(list.size(), from + rows)));
            }
            case "/app/home/addUserType": {
                Map<String, Map<String, Object>> mine = devicesOf(user(userId));
                String macid = need(p, "macid");
                Map<String, Object> d = mine.values().stream().filter(x -> macid.equals(x.get("macid"))).findFirst().orElse(null);
                if (d == null) {
                    d = new LinkedHashMap<>();
                    d.put("id", String.valueOf(nextId++));
                    mine.put((String) d.get("id"), d);
                }
                setFields(d, p);
                return ok(null);
            }
            case "/app/home/updateUserType": {
                Map<String, Object> d = devicesOf(user(userId)).get(need(p, "id"));
                if (d == null) throw new Fail("device not found");
                if ("".equals(p.get("name"))) throw new Fail("device name is empty");
                setFields(d, p);
                return ok(null);
            }
            case "/app/home/deleUserType":
                if (devicesOf(user(userId)).remove(need(p, "id")) == null) throw new Fail("device not found");
                return ok(null);
            case "/app/home/addGuzhang": {
                Map<String, String> f = new LinkedHashMap<>();
                f.put("content", need(p, "content"));
                f.put("content_tilte", p.get("content_tilte"));
                f.put("typeid", p.get("typeid"));
                f.put("time", String.valueOf(System.currentTimeMillis()));
                faults.computeIfAbsent(user(userId), k -> new ArrayList<>()).add(f);
                return ok(null);
            }
            default:
                return null;
        }
    }

    private Object sendCode(String account) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(account, code);
        System.out.println("[api] code for " + account + ": " + code);
        return ok(null);
    }

    /** A code is good once. */
    private void checkCode(String account, String code) {
        if (!code.equals(codes.get(account))) throw new Fail("wrong verification code");
        codes.remove(account);
    }

    private String user(String userId) {
        if (userId == null || users.values().stream().noneMatch(u -> u.get("id").equals(userId)))
            throw new Fail("please log in");
        return userId;
    }

    private Map<String, Map<String, Object>> devicesOf(String userId) {
        return devices.computeIfAbsent(userId, k -> new LinkedHashMap<>());
    }

    private static void checkTypeId(Map<String, String> p) {
        int id = Integer.parseInt(need(p, "typeid"));
        if (id < 1 || id > TYPES.length) throw new Fail("unknown device type");
    }

    /** Copies the device fields the form fills (an empty one keeps the value); is_top is a number. */
    private static void setFields(Map<String, Object> d, Map<String, String> p) {
        for (String k : DEVICE_FIELDS)
            if (p.containsKey(k) && !p.get(k).isEmpty()) d.put(k, k.equals("is_top") ? Integer.parseInt(p.get(k)) : p.get(k));
    }

    private static String need(Map<String, String> p, String key) {
        String v = p.get(key);
        if (v == null || v.isEmpty()) throw new Fail("missing " + key);
        return v;
    }

    private static Map<String, Object> ok(Object data) {
        return result(200, "success", data);
    }

    private static Map<String, Object> result(int status, String msg, Object data) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("status", status);
        r.put("msg", msg);
        if (data != null) r.put("data", data);
        return r;
    }
}
