// Stand-in for the app's own server (http://*.example:10453/MobileSecurityManager/..., not
// available): a small HTTP server on loopback that keeps what the app sends and answers each
// request code in the shape the app's own parser for it reads.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.zalbefen.mobileguard.communicate.ServerAddress;
import com.zalbefen.mobileguard.ui.login.util.AesUtil;
import com.zalbefen.mobileguard.util.Encryption;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the app's own server (http://*.example:10453/MobileSecurityManager/...): a small
 * HTTP server on loopback. It answers the request codes (UUID) that the app POSTs as the form
 * field jsonStringAndroid = Base64(JSON) (AES first for codes 133 and 162; the app's own Base64
 * alphabet, communicate/Base64), keeps what is sent
 * (channel registrations, feedback and replies, reported numbers and messages, speed results,
 * daily sign-ins and points, orders, backups, logs) and answers from what it keeps. Update checks
 * answer from its own setting of the newest version; data usage from the plans it keeps by number;
 * the virus database update and the cloud check from its own sample list. Register/login/
 * verification codes and billing (balance, data packages, no order paid) are plain stand-ins.
 * Requests sent through util/HttpUtil (carrying "Message":"event", or a backup) are answered in
 * Base64, as HttpUtil decodes them. Other paths (web pages, the update package, the speed-test
 * file, the virus samples) get content of its own. start() binds a free loopback port and sets the app's setting
 * (ServerAddress.SETTING) to it; main(port) runs it on its own.
 */
public class CloudServer {
    /** The newest version this server offers to update checks (UUID 23). */
    public static String newestVersion = "1.1";
    /** The verification code every request for one answers (plain stand-in). */
    public static final String VERIFICATION_CODE = "123456";
    public static final String PACKAGE_PATH = "/MobileSecurityManager/download?file=Security.apk";
    public static final byte[] PACKAGE = "Security update package (server stand-in)".getBytes();

    private static HttpServer server;
    private static String base;

    // what the server keeps
    public static final List<JSONObject> registrations = new ArrayList<JSONObject>();
    public static final List<JSONObject> feedback = new ArrayList<JSONObject>();
    public static final Map<String, List<JSONObject>> reportedNumbers = new LinkedHashMap<String, List<JSONObject>>();
    public static final List<JSONObject> reportedMessages = new ArrayList<JSONObject>();
    public static final List<JSONObject> speedResults = new ArrayList<JSONObject>();
    public static final Map<String, String> users = new HashMap<String, String>();
    /** The numbers a verification code was sent to. */
    public static final List<String> codesSent = new ArrayList<String>();
    /** Security question answers by user, given at registration (UUID 133). */
    public static final Map<String, String> answers = new HashMap<String, String>();
    public static final Map<String, List<String>> signDays = new HashMap<String, List<String>>();
    public static final Map<String, Integer> points = new HashMap<String, Integer>();
    public static final Map<String, List<String>> scoredToday = new HashMap<String, List<String>>();
    public static final List<JSONObject> orders = new ArrayList<JSONObject>();
    public static final List<String> backups = new ArrayList<String>();
    public static final List<JSONObject> logs = new ArrayList<JSONObject>();
    /** Phone bills by number (UUID 154; billing is a plain stand-in: unknown numbers owe nothing). */
    public static final Map<String, JSONObject> bills = new HashMap<String, JSONObject>();
    /** While set, every request of the app's protocol fails with HTTP 500 (a server error). */
    public static boolean failing;
    /** Home banners (UUID 160), the server's own content. */
    public static final List<JSONObject> banners = new ArrayList<JSONObject>();
    /**
     * Data plans by number (UUIDs 151 and 76), as the operator keeps them: "total" and "used" in
     * KB; optional "name", "minutes" and "minutesUsed", "sms" (messages left).
     */
    public static final Map<String, JSONObject> plans = new HashMap<String, JSONObject>();
    /** Paid products by number (UUID 149's ordered list, productInfo items): none unless a test puts one. */
    public static final Map<String, JSONArray> paidOrders = new HashMap<String, JSONArray>();
    /** Virus samples of its own, oldest first (file name, content), served under /MobileSecurityManager/virus/. */
    public static final Map<String, byte[]> samples = new LinkedHashMap<String, byte[]>();
    /** Sites the SMS link check (UUID 62) reports as dangerous. */
    public static final List<String> badSites = new ArrayList<String>();
    /** How long the speed test's download and upload each last at least, in ms. */
    static final int SPEED_TEST_MS = 3000;

    public static synchronized String start() {
        if (server == null) {
            try {
                start(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        System.setProperty(ServerAddress.SETTING, base);
        return base;
    }

    public static synchronized void start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                serve(exchange);
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        reset();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** Forgets everything kept and restores the default content. */
    public static synchronized void reset() {
        registrations.clear();
        feedback.clear();
        reportedNumbers.clear();
        reportedMessages.clear();
        speedResults.clear();
        users.clear();
        answers.clear();
        codesSent.clear();
        signDays.clear();
        points.clear();
        scoredToday.clear();
        orders.clear();
        backups.clear();
        BackupStore.reset();
        logs.clear();
        banners.clear();
        bills.clear();
        plans.clear();
        paidOrders.clear();
        samples.clear();
        badSites.clear();
        failing = false;
        newestVersion = "1.1";
        try {
            banners.add(new JSONObject().put("tittle", "Safety test").put("imgurl", base + "/MobileSecurityManager/img/banner1.png")
                    .put("clickurl", base + "/MobileSecurityManager/AndOrIosWxqa/index").put("type", "1").put("sort", 1));
            banners.add(new JSONObject().put("tittle", "Share with friends").put("imgurl", base + "/MobileSecurityManager/img/banner2.png")
                    .put("clickurl", base + "/MobileSecurityManager/share").put("type", "2").put("sort", 2));
            samples.put("sample1.apk", "Security server stand-in: virus sample 1\n".getBytes("UTF-8"));
            samples.put("sample2.apk", "Security server stand-in: virus sample 2\n".getBytes("UTF-8"));
            badSites.add("prize-claim.example");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Support answers a feedback message (the reply the app lists under UUID 153). */
    public static synchronized void reply(int index, String receipt) {
        try {
            feedback.get(index).put("Receipt", receipt);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 10453);
        System.out.println("server stand-in on " + base);
    }

    private static void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body;
        String type = "application/json; charset=utf-8";
        try {
            if (path.endsWith("/androidUploaded.do")) {
                // the upload stage of the speed test sends raw bytes: they only measure the line
                InputStream in = exchange.getRequestBody();
                byte[] b = new byte[8192];
                while (in.read(b) != -1) {
                    Thread.sleep(5); // about 1.6 MB/s, so the app's 3 s of upload give samples
                }
                body = answer(path, "").getBytes("UTF-8");
            } else if (path.endsWith("/getAndroidResult") || path.endsWith("/getPhoneNumber")) {
                if (failing) {
                    throw new IOException("server error");
                }
                String form = readBody(exchange.getRequestBody());
                body = answer(path, field(form, "jsonStringAndroid")).getBytes("UTF-8");
            } else if (path.endsWith(".rar")) {
                // the speed test's file: 256 KB paced over a few seconds, as over a real line
                exchange.sendResponseHeaders(200, 256 * 1024);
                OutputStream out = exchange.getResponseBody();
                for (int i = 0; i < 32; i++) {
                    out.write(new byte[8192]);
                    out.flush();
                    Thread.sleep(SPEED_TEST_MS / 32);
                }
                out.close();
                return;
            } else if (path.contains("/virus/")) {
                // a sample file, or its digest (".md5") as a line of the database update
                String name = path.substring(path.lastIndexOf('/') + 1);
                boolean digest = name.endsWith(".md5");
                byte[] sample = samples.get(digest ? name.substring(0, name.length() - 4) : name);
                type = digest ? "text/plain" : "application/octet-stream";
                body = digest ? (digest(sample) + "\n").getBytes("UTF-8") : sample.clone();
            } else if (path.endsWith("/download")) {
                type = "application/octet-stream";
                body = PACKAGE;
            } else if (path.endsWith(".png")) {
                type = "image/png";
                body = Base64.getDecoder().decode(PNG);
            } else {
                type = "text/html; charset=utf-8";
                body = ("<html><body><h1>Security</h1><p>" + path + "</p></body></html>").getBytes("UTF-8");
            }
        } catch (Exception e) {
            body = new byte[0];
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    private static String readBody(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[4096];
        int n;
        while ((n = in.read(b)) != -1) {
            buf.write(b, 0, n);
        }
        return buf.toString("UTF-8");
    }

    private static String field(String form, String name) throws IOException {
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals(name)) {
                return URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            }
        }
        return "";
    }

    /** Base64(JSON), or Base64(AES(JSON)) for the encrypted requests, in the app's own Base64 alphabet. */
    static JSONObject decode(String arg) throws Exception {
        byte[] raw = com.zalbefen.mobileguard.communicate.Base64.decode(arg.getBytes("ASCII"));
        String text = new String(raw, "UTF-8").trim();
        if (!text.startsWith("{")) {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(AesUtil.KEY.getBytes("UTF-8"), "AES"));
            text = new String(cipher.doFinal(raw), "UTF-8");
        }
        return new JSONObject(text);
    }

    public static synchronized String answer(String path, String arg) throws Exception {
        if (path.endsWith("/getPhoneNumber")) {
            // the number of the line a request came over is the operator's to know
            return new JSONObject().put("phone", "null").toString();
        }
        if (path.endsWith("/androidUploaded.do")) {
            // the upload stage of the speed test: the bytes only measure the line
            return new JSONObject().put("Status", "true").toString();
        }
        JSONObject req = decode(arg);
        String reply = answer(req);
        // util/HttpUtil decodes its answers from Base64
        if ("event".equals(req.optString("Message")) || !PLAIN.contains(req.optInt("UUID", -1))) {
            return com.zalbefen.mobileguard.communicate.Base64.encodeString(reply, "utf-8");
        }
        return reply;
    }

    /** The codes the app sends through communicate/NetworkAsyncTask, answered in plain JSON. */
    private static final List<Integer> PLAIN = java.util.Arrays.asList(1, 2, 3, 22, 23, 57, 63, 65, 78, 79, 84, 85,
            109, 116, 133, 134, 136, 137, 144, 146, 147, 148, 149, 151, 152, 153, 154, 155, 156, 157, 158, 159, 160,
            162, 163, 164, 165, 166);

    private static JSONObject item(JSONObject req) throws JSONException {
        Object body = req.opt("Message-body");
        if (body instanceof JSONArray) {
            return ((JSONArray) body).length() > 0 ? ((JSONArray) body).getJSONObject(0) : new JSONObject();
        }
        return body instanceof JSONObject ? (JSONObject) body : new JSONObject();
    }

    private static String body(JSONObject... items) throws JSONException {
        JSONArray array = new JSONArray();
        for (JSONObject o : items) {
            array.put(o);
        }
        return new JSONObject().put("Message-body", array).toString();
    }

    private static String result(boolean ok) throws JSONException {
        return body(new JSONObject().put("Result", ok));
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    private static List<String> listOf(Map<String, List<String>> map, String key) {
        List<String> list = map.get(key);
        if (list == null) {
            list = new ArrayList<String>();
            map.put(key, list);
        }
        return list;
    }

    private static int rankOf(String account) {
        int rank = 1;
        int mine = points.containsKey(account) ? points.get(account) : 0;
        for (Map.Entry<String, Integer> e : points.entrySet()) {
            if (!e.getKey().equals(account) && e.getValue() > mine) {
                rank++;
            }
        }
        return rank;
    }

    private static int continuousDays(List<String> days) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        int n = 0;
        long day = System.currentTimeMillis();
        while (days.contains(f.format(new Date(day)))) {
            n++;
            day -= 24L * 3600 * 1000;
        }
        return n;
    }

    private static String answer(JSONObject req) throws Exception {
        int uuid = req.optInt("UUID", -1);
        JSONObject item = item(req);
        String phone = req.has("phone") ? req.getString("phone") : item.optString("phone");
        switch (uuid) {
            case 1: // channel registration
                registrations.add(new JSONObject(item.toString()).put("IMEI", req.optString("IMEI")));
                return result(true);
            case 2: { // a number reported
                String number = item.optString("Address");
                List<JSONObject> list = reportedNumbers.get(number);
                if (list == null) {
                    list = new ArrayList<JSONObject>();
                    reportedNumbers.put(number, list);
                }
                list.add(item);
                return result(true);
            }
            case 57: { // who else marked this number
                String number = item.optString("PhoneNo");
                List<JSONObject> list = reportedNumbers.get(number);
                if (list == null || list.isEmpty()) {
                    return body();
                }
                // "<mark> <how many>": the last mark given, and the number of reports
                String mark = list.get(list.size() - 1).optString("ReportCtt").replace(' ', '_');
                return body(new JSONObject().put("Content", "被标注为" + (mark.length() > 0 ? mark : "骚扰电话")
                        + " " + list.size() + "人").put("Result", true));
            }
            case 3: case 63: { // reported messages, intercepted SMS
                Object b = req.opt("Message-body");
                if (b instanceof JSONArray) {
                    for (int i = 0; i < ((JSONArray) b).length(); i++) {
                        reportedMessages.add(((JSONArray) b).getJSONObject(i));
                    }
                } else {
                    reportedMessages.add(item);
                }
                return result(true);
            }
            case 22: case 155: // feedback message: the old screen (22) reads [{Result}], the new one {Status}
                feedback.add(new JSONObject().put("IMEI", req.optString("IMEI")).put("Message", item.optString("Message"))
                        .put("Receipt", "").put("createTime", System.currentTimeMillis()));
                if (uuid == 22) {
                    return result(true);
                }
                return new JSONObject().put("Message-body", new JSONObject().put("Status", true)).toString();
            case 153: { // verification code (with a phone) or the feedback list with replies
                if (req.has("phone")) {
                    codesSent.add(req.getString("phone"));
                    return body(new JSONObject().put("Result", "1").put("Msg", VERIFICATION_CODE));
                }
                JSONArray list = new JSONArray();
                for (JSONObject f : feedback) {
                    if (f.optString("IMEI").equals(req.optString("IMEI"))) {
                        list.put(new JSONObject().put("Message", f.getString("Message"))
                                .put("Receipt", f.getString("Receipt")).put("createTime", f.getLong("createTime")));
                    }
                }
                return new JSONObject().put("Message-body", list).toString();
            }
            case 23: { // update check against the newest version
                if (compareVersions(newestVersion, item.optString("Version")) <= 0) {
                    return body(new JSONObject().put("MD5", "").put("Msg", "").put("URL", "").put("Size", ""));
                }
                MessageDigest md = MessageDigest.getInstance("MD5");
                StringBuilder md5 = new StringBuilder();
                for (byte b : md.digest(PACKAGE)) {
                    md5.append(String.format("%02x", b));
                }
                return body(new JSONObject().put("MD5", md5.toString()).put("Msg", "Version " + newestVersion)
                        .put("URL", base + PACKAGE_PATH).put("Size", String.valueOf(PACKAGE.length))
                        .put("updateLog", "Version " + newestVersion + "\r\nFixes and improvements"));
            }
            case 133: // register (plain stand-in: always accepted)
                users.put(req.optString("user"), req.optString("password"));
                answers.put(req.optString("user"), req.optString("answer"));
                return new JSONObject().put("Result", true).put("user", req.optString("user")).toString();
            case 137: { // is this user registered
                String user = req.optString("user");
                return new JSONObject().put("Result", users.containsKey(user)).put("user", user).toString();
            }
            case 136: { // password login (plain stand-in)
                String user = req.optString("user");
                String pwd = users.get(user);
                boolean ok = pwd != null && (pwd.length() == 0 || pwd.equals(req.optString("password")));
                return new JSONObject().put("Result", ok).put("user", user).put("msg", ok ? "" : "Wrong user or password").toString();
            }
            case 134: { // security question check (code 0): answers the stored password
                String user = item.optString("user");
                String answer = answers.get(user);
                boolean ok = users.containsKey(user) && (answer == null || answer.length() == 0 || answer.equals(item.optString("ans")));
                return body(new JSONObject().put("code", ok ? 0 : 1).put("msg", ok ? "" : "Wrong user or answer")
                        .put("user", user).put("password", ok ? users.get(user) : ""));
            }
            case 144: { // password reset (code 0), given the current password
                String user = item.optString("user");
                boolean ok = users.containsKey(user) && users.get(user).equals(item.optString("password"));
                if (ok) {
                    users.put(user, item.optString("password_new"));
                }
                return body(new JSONObject().put("code", ok ? 0 : 1).put("msg", ok ? "Password changed" : "Wrong user or password"));
            }
            case 159: { // daily sign-in
                List<String> days = listOf(signDays, phone);
                if (days.contains(today())) {
                    return body(new JSONObject().put("Status", 0));
                }
                days.add(today());
                return body(new JSONObject().put("Status", 1));
            }
            case 158: { // sign-in record
                List<String> days = listOf(signDays, phone);
                return body(new JSONObject().put("Status", days.contains(today()) ? 1 : 0)
                        .put("Sum", String.valueOf(days.size())).put("continueDate", continuousDays(days)));
            }
            case 163: { // points for a sign-in (the user's id) or an activity (its id)
                String account = item.optString("account");
                String id = item.optString("id");
                List<String> done = listOf(scoredToday, account + "/" + today());
                if (done.contains(id)) {
                    return body(new JSONObject().put("Status", 0));
                }
                done.add(id);
                boolean signIn = id.equals(account);
                int score = signIn ? 5 : 10;
                int sum = (points.containsKey(account) ? points.get(account) : 0) + score;
                points.put(account, sum);
                if (signIn) {
                    listOf(signDays, account).add(today());
                }
                return body(new JSONObject().put("Status", 1).put("Score", score).put("Type", signIn ? 1 : 0)
                        .put("Sum", sum).put("Sort", rankOf(account)));
            }
            case 164: { // sign status for points
                String account = item.optString("account");
                boolean signed = listOf(scoredToday, account + "/" + today()).contains(item.optString("id"));
                return body(new JSONObject().put("Status", signed ? 1 : 0)
                        .put("Sum", points.containsKey(account) ? points.get(account) : 0).put("Sort", rankOf(account))
                        .put("continueDate", continuousDays(listOf(signDays, account))));
            }
            case 165: { // current points
                String account = item.optString("account");
                int sum = points.containsKey(account) ? points.get(account) : 0;
                return body(new JSONObject().put("Score", sum).put("Sum", sum).put("Sort", rankOf(account)).put("Type", 0));
            }
            case 166: { // points ranking
                List<Map.Entry<String, Integer>> list = new ArrayList<Map.Entry<String, Integer>>(points.entrySet());
                java.util.Collections.sort(list, new java.util.Comparator<Map.Entry<String, Integer>>() {
                    @Override
                    public int compare(Map.Entry<String, Integer> a, Map.Entry<String, Integer> b) {
                        return b.getValue() - a.getValue();
                    }
                });
                JSONArray rank = new JSONArray();
                for (Map.Entry<String, Integer> e : list) {
                    rank.put(new JSONObject().put("phone", e.getKey()).put("points", String.valueOf(e.getValue())));
                }
                return new JSONObject().put("Message-body", rank).toString();
            }
            case 156: // speed result
                speedResults.add(item);
                return new JSONObject().put("Status", "true").put("Message-body", new JSONArray().put(new JSONObject().put("Result", true))).toString();
            case 157: { // share of kept speed results below this one, all in Mb/s
                double speed = mbps(item.optString("networkspeed"));
                int below = 0;
                int all = 0;
                for (JSONObject r : speedResults) {
                    double s = mbps(r.optString("networkspeed"));
                    if (s >= 0) {
                        all++;
                        if (s < speed) {
                            below++;
                        }
                    }
                }
                int rate = all == 0 ? 50 : below * 100 / all;
                return body(new JSONObject().put("Rate", rate + "%"));
            }
            case 160: // home banners
                return new JSONObject().put("Message-body", new JSONArray(banners.toString())).toString();
            case 162: // share text
                return body(new JSONObject().put("url", base + "/MobileSecurityManager/share")
                        .put("content", "I keep my phone safe with Security. Get it here:"));
            case 149: case 148: // orders (billing: plain stand-in, nothing is charged)
                if (uuid == 149 && req.has("TYPE")) { // a package order: its code is sent (TYPE 1); billing leaves it unpaid (TYPE 2)
                    orders.add(new JSONObject(req.toString()));
                    boolean codeSent = req.getInt("TYPE") == 1;
                    return body(new JSONObject().put("result", new JSONObject().put("code", codeSent ? "1" : "0")
                            .put("message", codeSent ? "Order code sent" : "Not paid")));
                }
                if (uuid == 149 && !item.has("orderId")) {
                    // the list of what this number ordered and paid for
                    JSONArray paid = paidOrders.get(phone);
                    return body(new JSONObject().put("result", new JSONObject().put("code", "1").put("message",
                            new JSONObject().put("productInfo", paid != null ? paid : new JSONArray()))));
                }
                orders.add(new JSONObject(req.toString()));
                return body(new JSONObject().put("result", new JSONObject().put("code", "0").put("message", "Order received")));
            case 154: // phone bill (billing: plain stand-in) or free data package state
                if (req.has("phone")) {
                    return new JSONObject().put("Message-body", new JSONObject().put("result",
                            new JSONObject().put("code", "3").put("message", "No free data package for this number"))).toString();
                }
                JSONObject bill = bills.get(item.optString("phone"));
                return body(new JSONObject().put("Status", "0").put("Msg", "").put("BillDetail", bill != null ? bill
                        : new JSONObject().put("realTimeBill", "0.00").put("credit", "0.00").put("balanceBill", "0.00").put("stopCallBill", "0.00")));
            case 152: // free data package order (plain stand-in) or the running activity
                if (req.has("phone")) {
                    return new JSONObject().put("Message-body", new JSONObject().put("result",
                            new JSONObject().put("code", "3").put("message", "No free data package for this number"))).toString();
                }
                return new JSONObject().put("Message-body", new JSONObject().put("Msg", "").put("Status", false)).toString();
            case 151: { // data usage of a number, from its plan, in the two shapes the app reads
                JSONObject plan = plans.get(phone);
                if (plan == null) {
                    return body(new JSONObject().put("Status", "1").put("Msg", "No plan known for this number")
                            .put("result", new JSONObject().put("code", "0").put("message", "No plan known for this number")));
                }
                String total = plan.getString("total");
                String used = plan.getString("used");
                String left = String.valueOf(plan.getLong("total") - plan.getLong("used"));
                return body(new JSONObject().put("Status", "0").put("Msg", "")
                        .put("GPRS", new JSONObject().put("total", total).put("unuse", left).put("used", used).put("usedflag", "1"))
                        .put("result", new JSONObject().put("code", "1").put("message", new JSONObject().put("userFlowInfo",
                                new JSONObject().put("fee", balance(phone)).put("total", total).put("totalall", total)
                                        .put("unused", left).put("used", used).put("usedflag", "1")))));
            }
            case 76: { // the carrier's realtime query: plan, balance, minutes and messages of a number
                JSONObject plan = plans.get(item.optString("Mobile"));
                JSONObject answer = new JSONObject().put("Type", plan != null ? plan.optString("name", "Data plan") : "")
                        .put("Balance", balance(item.optString("Mobile"))).put("Msg", "");
                if (plan == null) {
                    // a number the operator doesn't know is bound first (the app's SMS step)
                    return body(answer.put("Status", 1));
                }
                long total = plan.getLong("total");
                long used = plan.getLong("used");
                answer.put("Status", 0).put("GprsState", true).put("GPRS", new JSONObject().put("Total", total + "KB")
                        .put("Used", used + "KB").put("Surplus", (total - used) + "KB"));
                answer.put("MsgState", plan.has("sms")).put("ResiMsg", plan.optString("sms"));
                answer.put("VoiceState", plan.has("minutes"));
                if (plan.has("minutes")) {
                    answer.put("Voice", new JSONObject().put("Total", plan.getString("minutes"))
                            .put("Used", plan.optString("minutesUsed", "0"))
                            .put("Surplus", plan.getInt("minutes") - plan.optInt("minutesUsed")));
                }
                return body(answer);
            }
            case 65: { // virus database update: a digest file for each sample newer than the last one sent
                List<String> names = new ArrayList<String>(samples.keySet());
                int from = 0;
                for (int i = 0; i < names.size(); i++) {
                    if (digest(samples.get(names.get(i))).equals(item.optString("VirusLastID"))) {
                        from = i + 1;
                    }
                }
                JSONArray urls = new JSONArray();
                for (String name : names.subList(from, names.size())) {
                    urls.put(new JSONObject().put("Url", base + "/MobileSecurityManager/virus/" + name + ".md5"));
                }
                return body(new JSONObject().put("VirusUrl", urls));
            }
            case 78: case 109: { // cloud virus check: the asked digests that are samples of its own
                JSONArray found = new JSONArray();
                Object asked = req.opt("Message-body");
                for (int i = 0; asked instanceof JSONArray && i < ((JSONArray) asked).length(); i++) {
                    String md5 = ((JSONArray) asked).getJSONObject(i).optString("MD5");
                    for (Map.Entry<String, byte[]> sample : samples.entrySet()) {
                        if (digest(sample.getValue()).equals(md5)) {
                            found.put(new JSONObject().put("MD5", md5).put("Detail", "Virus sample " + sample.getKey()));
                        }
                    }
                }
                return new JSONObject().put("Message-body", found).toString();
            }
            case 62: { // link check of an SMS: dangerous when it names a site on the list
                String content = item.optString("Content");
                for (String site : badSites) {
                    if (content.contains(site)) {
                        return body(new JSONObject().put("Result", true).put("Msg", "Dangerous link: " + site));
                    }
                }
                return body(new JSONObject().put("Result", false).put("Msg", ""));
            }
            case 84: case 85: case 64: case 116: case 79: case 146: case 147:
                logs.add(req);
                return result(true);
            default:
                if ("event".equals(req.optString("Message"))) {
                    logs.add(req);
                    return new JSONObject().put("Message-body", new JSONArray()).toString();
                }
                if (BackupStore.handles(req)) {
                    return BackupStore.answer(req);
                }
                // a backup line sent through HttpUtil.createPostRequest: kept, and all kept lines
                // answer a restore
                backups.add(req.toString());
                return new JSONObject().put("Result", true).put("PageTotal", 1)
                        .put("Message-body", new JSONArray(backups.toString())).toString();
        }
    }

    /** The balance billing keeps for a number (plain stand-in: unknown numbers owe nothing). */
    private static String balance(String phone) {
        JSONObject bill = bills.get(phone);
        return bill != null ? bill.optString("balanceBill", "0.00") : "0.00";
    }

    /** A sample file's digest in the app's form (util/Encryption of the file's MD5, as the scan makes it). */
    static String digest(byte[] file) throws Exception {
        StringBuilder md5 = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(file)) {
            md5.append(String.format("%02X", b));
        }
        synchronized (Encryption.class) {
            return Encryption.encrypt(md5.toString());
        }
    }

    /** A speed as the app writes it ("300Kb/s", "2.0Mb/s", "1MB/s") in Mb/s; a bare number is Mb/s, as 157 sends it. */
    static double mbps(String speed) {
        Matcher m = Pattern.compile("([0-9.]+)\\s*([KMG]?)([bB]?)").matcher(speed);
        if (!m.find()) {
            return -1;
        }
        double v = Double.parseDouble(m.group(1)) * ("G".equals(m.group(2)) ? 1000 : "K".equals(m.group(2)) ? 0.001
                : m.group(2).isEmpty() && m.group(3).length() > 0 ? 0.000001 : 1);
        return "B".equals(m.group(3)) ? v * 8 : v;
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parse(x[i]) : 0;
            int q = i < y.length ? parse(y[i]) : 0;
            if (p != q) {
                return p < q ? -1 : 1;
            }
        }
        return 0;
    }

    private static int parse(String s) {
        try {
            return Integer.parseInt(s.replaceAll("[^0-9]", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A 1x1 blue PNG for the banner images. */
    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==";
}
