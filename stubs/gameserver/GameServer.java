/*
 * Stand-in for the game's server that the SDK posts to under the settings' logUrl
 * (http://127.0.0.1:18082/server/). It runs on this machine only, answers each path in the JSON that the
 * callers parse, from what it is sent, with code 200, or code 400 where a request lacks a field it needs.
 * The settings a game server holds (its newest game version, its pay ways) can be changed by a test, and a
 * test can have the next request on a path answered as a failing server answers: another HTTP status or a body
 * that is not the JSON the callers parse.
 */
package gameserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

public class GameServer {

    public static final int PORT = 18082;
    public static final String BASE = "/server/";

    /** What the server received: the path after BASE and the form fields. */
    public static class Request {
        public final String path;
        public final Map<String, String> params;

        Request(String path, Map<String, String> params) {
            this.path = path;
            this.params = params;
        }
    }

    private static final Map<String, String[]> REQUIRED = new HashMap<String, String[]>();

    static {
        REQUIRED.put("api/login", new String[] { "token", "appKey", "sign" });
        REQUIRED.put("api/order", new String[] { "userId", "productId", "appKey", "sign" });
        REQUIRED.put("api/payway", new String[] { "userId", "appKey", "sign" });
        REQUIRED.put("api/wapOrder", new String[] { "transactionId", "appKey", "sign" });
        REQUIRED.put("api/wapPayOrder", new String[] { "transactionId", "appKey", "sign" });
        REQUIRED.put("api/versionVerify", new String[] { "gameVersion", "appKey", "sign" });
        for (String upload : new String[] { "api/submitInit", "api/submitLogin", "api/submitEntergame",
                "api/submitGameUserInfo", "api/payment", "client/log/payment" }) {
            REQUIRED.put(upload, new String[] { "sign" });
        }
    }

    private final HttpServer server;
    private final List<Request> received = new ArrayList<Request>();
    private final Map<String, Integer> refusals = new HashMap<String, Integer>();
    private final Map<String, Integer> failedStatuses = new HashMap<String, Integer>();
    private final Map<String, String> failedBodies = new HashMap<String, String>();
    private final Map<String, Integer> userIds = new HashMap<String, Integer>();
    private final Map<String, String> thirdIds = new HashMap<String, String>();
    private int nextUserId = 10001;
    private int nextTransaction = 1;
    private String gameVersion = "1.0";
    private boolean confineChannelPay;
    private boolean wapPay;
    private String wapPayUrl = "";

    public GameServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        server.createContext(BASE, new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                answer(exchange);
            }
        });
    }

    public GameServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** The newest game version the server offers; an older one sent to api/versionVerify needs an update. */
    public void setGameVersion(String gameVersion) {
        this.gameVersion = gameVersion;
    }

    /** The pay ways api/payway answers. */
    public void setPayWay(boolean confineChannelPay, boolean wapPay, String wapPayUrl) {
        this.confineChannelPay = confineChannelPay;
        this.wapPay = wapPay;
        this.wapPayUrl = wapPayUrl;
    }

    /** The next request to the path is answered with this error code. */
    public synchronized void refuseNext(String path, int code) {
        refusals.put(path, code);
    }

    /** The next request to the path is answered with this HTTP status and this body as it is. */
    public synchronized void failNext(String path, int status, String body) {
        failedStatuses.put(path, status);
        failedBodies.put(path, body);
    }

    /** The first request on the path not yet taken, waiting up to the given seconds; null where none came. */
    public synchronized Request awaitRequest(String path, int seconds) throws InterruptedException {
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (true) {
            for (Iterator<Request> it = received.iterator(); it.hasNext();) {
                Request request = it.next();
                if (request.path.equals(path)) {
                    it.remove();
                    return request;
                }
            }
            long left = end - System.currentTimeMillis();
            if (left <= 0) {
                return null;
            }
            wait(left);
        }
    }

    public synchronized void clearRequests() {
        received.clear();
    }

    private void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(BASE.length());
        Map<String, String> params = parse(exchange.getRequestURI().getRawQuery());
        params.putAll(parse(read(exchange.getRequestBody())));
        JSONObject body;
        try {
            body = respond(path, params);
        } catch (JSONException e) {
            throw new IOException(e);
        }
        Integer status;
        String text;
        synchronized (this) {
            received.add(new Request(path, params));
            notifyAll();
            status = failedStatuses.remove(path);
            text = failedBodies.remove(path);
        }
        byte[] bytes = (status == null ? body.toString() : text).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        exchange.sendResponseHeaders(status != null ? status : REQUIRED.containsKey(path) ? 200 : 404, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    private synchronized JSONObject respond(String path, Map<String, String> params) throws JSONException {
        String[] required = REQUIRED.get(path);
        if (required == null) {
            return error(404, "unknown path " + path);
        }
        for (String field : required) {
            if (params.get(field) == null || params.get(field).isEmpty() || "null".equals(params.get(field))) {
                return error(400, field + " is required");
            }
        }
        Integer refusal = refusals.remove(path);
        if (refusal != null) {
            return error(refusal, "refused");
        }
        JSONObject data = new JSONObject();
        if (path.equals("api/login")) {
            String thirdId = params.get("token");
            Integer userId = userIds.get(thirdId);
            if (userId == null) {
                userId = nextUserId++;
                userIds.put(thirdId, userId);
                thirdIds.put(String.valueOf(userId), thirdId);
            }
            data.put("userId", String.valueOf(userId));
            data.put("token", md5(thirdId + userId + System.nanoTime()));
            data.put("thirdId", thirdId);
        } else if (path.equals("api/order")) {
            String transactionId = "T" + System.currentTimeMillis() + (nextTransaction++);
            Map<String, String> order = new TreeMap<String, String>();
            order.put("accountId", String.valueOf(thirdIds.get(params.get("userId"))));
            order.put("amount", String.format("%.2f", Double.parseDouble(value(params, "money", "0"))));
            order.put("callbackInfo", value(params, "cpPrivateInfo", ""));
            order.put("cpOrderId", transactionId);
            order.put("notifyUrl", "http://127.0.0.1:" + PORT + BASE + "api/notify");
            String sign = md5(order.toString());
            JSONObject oExInfo = new JSONObject(order);
            oExInfo.put("sign", sign);
            data.put("transactionId", transactionId);
            data.put("channelProduct", params.get("productId"));
            data.put("oExInfo", oExInfo.toString());
            data.put("sign", sign);
        } else if (path.equals("api/payway")) {
            data.put("confineChannelPay", confineChannelPay);
            data.put("isWapPay", wapPay);
            data.put("exInfo", wapPayUrl);
        } else if (path.equals("api/wapOrder") || path.equals("api/wapPayOrder")) {
            data.put("oExInfo", new JSONObject().put("transactionId", params.get("transactionId"))
                    .put("payType", value(params, "payType", "")).toString());
        } else if (path.equals("api/versionVerify")) {
            data.put("needUpdate", !gameVersion.equals(params.get("gameVersion")));
            data.put("gameVersion", gameVersion);
            data.put("downloadUrl", "http://127.0.0.1:" + PORT + BASE + "download/" + gameVersion + ".apk");
        }
        return new JSONObject().put("code", 200).put("error_msg", "").put("data", data);
    }

    private static JSONObject error(int code, String message) throws JSONException {
        return new JSONObject().put("code", code).put("error_msg", message);
    }

    private static String value(Map<String, String> params, String key, String defaultValue) {
        String value = params.get(key);
        return value == null || value.isEmpty() || "null".equals(value) ? defaultValue : value;
    }

    private static Map<String, String> parse(String form) throws IOException {
        Map<String, String> params = new HashMap<String, String>();
        if (form == null || form.isEmpty()) {
            return params;
        }
        for (String pair : form.split("&")) {
            int split = pair.indexOf('=');
            String key = split < 0 ? pair : pair.substring(0, split);
            String value = split < 0 ? "" : pair.substring(split + 1);
            params.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
        return params;
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int count;
        while ((count = in.read(buffer)) > 0) {
            out.write(buffer, 0, count);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
