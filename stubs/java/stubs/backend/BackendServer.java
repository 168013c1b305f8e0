/* Stand-in for the app's backend server, which cannot be had here: an HTTP server on 127.0.0.1 that serves the
   five POST routes of app.common.api.ApiService with real state held in memory, and the pay channel's paid
   notification (the Alipay stand-in posts it). Tests and the README start command run it and point the app at
   it with the system property backend.url. */
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class BackendServer {
    private static final Map<Integer, String> SKU_PRICES = Map.of(1, "9.90", 2, "29.90", 3, "99.00");
    private final Gson gson = new Gson();
    private final HttpServer server;
    /** users by oaid, else androidId */
    public final Map<String, Map<String, Object>> users = new LinkedHashMap<>();
    public final List<Map<String, Object>> orders = new ArrayList<>();
    public final List<String> reports = new ArrayList<>();
    public String refundUrl = "https://www.app.example/refund/";

    public BackendServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        route("/torvafen/app/user/createUser", this::createUser);
        route("/torvafen/app/config/queryConfig", body -> ok(Map.of("refund_url", refundUrl)));
        route("/torvafen/app/pay/unifiedorder", this::unifiedOrder);
        route("/torvafen/app/pay/queryOrderListByAccount", this::queryOrders);
        route("/torvafen/app/pay/notify", body -> { // the pay channel's notification: that order is paid
            for (Map<String, Object> order : orders) if (str(body, "out_trade_no").equals(order.get("orderNo"))) order.put("status", "paid");
            return ok(null);
        });
        route("/torvafen/app/emergency/send", body -> {
            synchronized (reports) { reports.add(str(body, "content")); }
            return ok(null);
        });
        server.start();
    }

    /** The base URL to give the app as backend.url. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private interface Handler { Map<String, Object> handle(JsonObject body); }

    private void route(String path, Handler handler) {
        server.createContext(path, exchange -> {
            try {
                if (!"POST".equals(exchange.getRequestMethod())) { reply(exchange, 405, fail("POST only")); return; }
                JsonObject body = gson.fromJson(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8), JsonObject.class);
                Map<String, Object> answer;
                synchronized (this) { answer = handler.handle(body == null ? new JsonObject() : body); }
                reply(exchange, 200, answer);
            } catch (RuntimeException e) {
                reply(exchange, 400, fail("bad request: " + e.getMessage()));
            }
        });
    }

    private Map<String, Object> createUser(JsonObject body) {
        String key = !str(body, "oaid").isEmpty() ? str(body, "oaid") : str(body, "androidId");
        if (key.isEmpty()) return fail("oaid or androidId required");
        Map<String, Object> user = users.computeIfAbsent(key, k -> {
            Map<String, Object> created = new LinkedHashMap<>();
            created.put("userId", UUID.randomUUID().toString());
            created.put("oaid", str(body, "oaid"));
            return created;
        });
        Map<String, Object> answer = new LinkedHashMap<>(user);
        answer.put("isMember", paidOrders((String) user.get("userId")).isEmpty() ? "0" : "1");
        return ok(answer);
    }

    private Map<String, Object> unifiedOrder(JsonObject body) {
        String userId = str(body, "userId");
        int sku = body.has("sku") ? body.get("sku").getAsInt() : 0;
        String channel = str(body, "payChannel");
        if (users.values().stream().noneMatch(u -> userId.equals(u.get("userId")))) return fail("unknown user");
        if (!SKU_PRICES.containsKey(sku)) return fail("unknown sku " + sku);
        String orderNo = "NO" + System.nanoTime();
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("orderNo", orderNo);
        order.put("userId", userId);
        order.put("skuName", "会员套餐" + sku);
        order.put("price", SKU_PRICES.get(sku));
        order.put("payChannel", channel);
        order.put("status", "unpaid");
        order.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        orders.add(order);
        Map<String, Object> info = new LinkedHashMap<>();
        if ("alipay".equals(channel)) {
            info.put("payStr", "app_id=stand-in&out_trade_no=" + orderNo + "&total_amount=" + SKU_PRICES.get(sku));
        } else {
            Map<String, Object> wx = new LinkedHashMap<>();
            wx.put("appId", "wx_stand_in");
            wx.put("partnerid", "1900000109");
            wx.put("prepayid", "wx" + orderNo);
            wx.put("package", "Sign=WXPay");
            wx.put("nonceStr", UUID.randomUUID().toString().replace("-", ""));
            wx.put("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
            wx.put("sign", Integer.toHexString((orderNo + wx.get("nonceStr")).hashCode()));
            info.put("payParam", wx);
        }
        return ok(info);
    }

    private Map<String, Object> queryOrders(JsonObject body) {
        return ok(paidOrders(str(body, "userId")));
    }

    private List<Map<String, Object>> paidOrders(String userId) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> order : orders) {
            if (userId.equals(order.get("userId")) && "paid".equals(order.get("status"))) list.add(order);
        }
        return list;
    }

    private static String str(JsonObject body, String name) {
        return body.has(name) && !body.get(name).isJsonNull() ? body.get(name).getAsString() : "";
    }

    private static Map<String, Object> ok(Object data) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("succ", true);
        answer.put("code", 200);
        answer.put("data", data);
        return answer;
    }

    private static Map<String, Object> fail(String msg) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("succ", false);
        answer.put("code", 500);
        answer.put("msg", msg);
        return answer;
    }

    private void reply(HttpExchange exchange, int status, Map<String, Object> answer) throws IOException {
        byte[] bytes = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) { out.write(bytes); }
    }
}
