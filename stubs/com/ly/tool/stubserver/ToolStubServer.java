/*
 * Stand-in for the tool module's server (BuildConfig.BASE_URL + the paths in ServiceApiKotlin), a
 * sign-in, config and order service. It is not that server: a small HTTP server on loopback that
 * keeps users, tokens, feedback and orders in memory and reads the configs, the features a new user
 * gets and the products from tool-server-data.json beside this class. Orders are never paid.
 *
 * Every path takes a POST with a JSON body and answers HTTP 200 with {"code", "message"} and, for
 * the paths that return data, "data". Code 200 is success, 500 a refusal, 900 a missing or unknown
 * token. The user of a request is the one named by its "token" header (given out at login).
 */
package com.ly.tool.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ToolStubServer {
    public static final int CODE_OK = 200;
    public static final int CODE_FAIL = 500;
    public static final int CODE_TOKEN = 900;
    public static final String TOKEN_HEADER = "token";
    private static final String API = "/xly/webcloud/";
    private static final String DATA_FILE = "tool-server-data.json";

    private final Gson gson = new Gson();
    private final JsonObject configs;
    private final JsonArray newUserFeatures;
    private final JsonArray products;

    // All guarded by this.
    private final Map<String, User> users = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, JsonObject> orders = new LinkedHashMap<>();
    private final List<JsonObject> feedbacks = new ArrayList<>();
    private long orderSeq;

    private HttpServer server;
    private ExecutorService executor;

    private static final class User {
        final String name;
        final String password;
        final JsonArray features;

        User(String name, String password, JsonArray features) {
            this.name = name;
            this.password = password;
            this.features = features;
        }
    }

    public ToolStubServer() {
        JsonObject data;
        try (InputStream in = ToolStubServer.class.getResourceAsStream(DATA_FILE)) {
            if (in == null) {
                throw new IllegalStateException(DATA_FILE + " is not on the class path");
            }
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + DATA_FILE, e);
        }
        configs = data.getAsJsonObject("configs");
        newUserFeatures = data.getAsJsonArray("newUserFeatures");
        products = data.getAsJsonArray("products");
    }

    /**
     * Listens on 127.0.0.1 at port (0 = any free port) and returns the base URL, e.g.
     * "http://127.0.0.1:40123", for the system property com.ly.tool.baseUrl.
     */
    public synchronized String start(int port) throws IOException {
        if (server != null) {
            return getBaseUrl();
        }
        HttpServer httpServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "tool-stub-server");
            thread.setDaemon(true);
            return thread;
        });
        httpServer.setExecutor(executor);
        httpServer.createContext("/", this::exchange);
        // The dispatcher thread takes its daemon flag from the thread that starts it: started from a
        // daemon thread, a server that a test forgets to stop does not keep the JVM alive.
        Thread starter = new Thread(httpServer::start);
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        server = httpServer;
        return getBaseUrl();
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
            executor = null;
        }
    }

    private String getBaseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public synchronized boolean hasUser(String userName) {
        return users.containsKey(userName);
    }

    /**
     * Copies of the orders (orderNo, userName, sku, payType, price, payStatus), oldest first.
     */
    public synchronized List<JsonObject> getOrders() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject order : orders.values()) {
            list.add(order.deepCopy());
        }
        return list;
    }

    private void exchange(HttpExchange exchange) throws IOException {
        int status = 200;
        JsonObject answer;
        try {
            if (!"POST".equals(exchange.getRequestMethod())) {
                status = 405;
                answer = fail(CODE_FAIL, "只接受POST");
            } else {
                JsonObject body;
                try (Reader reader = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
                    JsonElement element = JsonParser.parseReader(reader);
                    body = element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
                }
                answer = answer(exchange.getRequestURI().getPath(), body,
                        exchange.getRequestHeaders().getFirst(TOKEN_HEADER));
                if (answer == null) {
                    status = 404;
                    answer = fail(CODE_FAIL, "没有这个接口");
                }
            }
        } catch (RuntimeException e) {
            status = 500;
            answer = fail(CODE_FAIL, "服务器错误: " + e);
        }
        byte[] bytes = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * Null for a path the server does not have.
     */
    private synchronized JsonObject answer(String path, JsonObject body, String token) {
        switch (path) {
            case API + "user/register_secure":
                return register(body);
            case API + "user/register_login":
                return registerLogin(body);
            case API + "user/login_secure":
                return login(body);
            case API + "user/delete_user_by_self":
                return deleteUserBySelf(body, token);
            case API + "user/user_features":
                return userFeatures(token);
            case API + "config/configs":
                return ok(configs.deepCopy());
            case API + "product/list":
                return productList(body);
            case API + "order/confirm_order":
                return confirmOrder(body, token);
            case API + "order/order_status":
                return orderStatus(body);
            case API + "feedback/addfeedback":
                return addFeedback(body, token);
            default:
                return null;
        }
    }

    /**
     * A taken or empty name, or an empty password, is refused.
     */
    private JsonObject register(JsonObject body) {
        String name = string(body, "userName");
        String password = string(body, "password");
        if (name.isEmpty() || password.isEmpty()) {
            return fail(CODE_FAIL, "用户名和密码不能为空");
        }
        if (users.containsKey(name)) {
            return fail(CODE_FAIL, "用户名已存在");
        }
        users.put(name, new User(name, password, newUserFeatures.deepCopy()));
        return ok("注册成功");
    }

    /**
     * Logs in, creating the user first when the name is new.
     */
    private JsonObject registerLogin(JsonObject body) {
        String name = string(body, "userName");
        String password = string(body, "password");
        if (name.isEmpty() || password.isEmpty()) {
            return fail(CODE_FAIL, "用户名和密码不能为空");
        }
        if (!users.containsKey(name)) {
            users.put(name, new User(name, password, newUserFeatures.deepCopy()));
        }
        return login(body);
    }

    /**
     * data: {userName, token, configs, userFeatures}.
     */
    private JsonObject login(JsonObject body) {
        User user = users.get(string(body, "userName"));
        if (user == null || !user.password.equals(string(body, "password"))) {
            return fail(CODE_FAIL, "用户名或密码错误");
        }
        String token = UUID.randomUUID().toString();
        tokens.put(token, user.name);
        JsonObject login = new JsonObject();
        login.addProperty("userName", user.name);
        login.addProperty("token", token);
        login.add("configs", configs.deepCopy());
        login.add("userFeatures", user.features.deepCopy());
        return ok(login);
    }

    private JsonObject deleteUserBySelf(JsonObject body, String token) {
        User user = user(token);
        if (user == null) {
            return fail(CODE_TOKEN, "请先登录");
        }
        if (!user.password.equals(string(body, "password"))) {
            return fail(CODE_FAIL, "密码错误");
        }
        users.remove(user.name);
        Iterator<Map.Entry<String, String>> it = tokens.entrySet().iterator();
        while (it.hasNext()) {
            if (it.next().getValue().equals(user.name)) {
                it.remove();
            }
        }
        return ok("注销成功");
    }

    private JsonObject userFeatures(String token) {
        User user = user(token);
        if (user == null) {
            return fail(CODE_TOKEN, "请先登录");
        }
        return ok(user.features.deepCopy());
    }

    /**
     * The products with a feature of the asked name; all products when no feature is asked for.
     */
    private JsonObject productList(JsonObject body) {
        String feature = string(body, "feature");
        JsonArray list = new JsonArray();
        for (JsonElement element : products) {
            JsonObject product = element.getAsJsonObject();
            boolean match = feature.isEmpty();
            for (JsonElement productFeature : product.getAsJsonArray("productFeatures")) {
                match |= feature.equals(string(productFeature.getAsJsonObject(), "feature"));
            }
            if (match) {
                list.add(product.deepCopy());
            }
        }
        return ok(list);
    }

    /**
     * data: {orderNo, paymentData}; paymentData is an Alipay-style order string for ALIPAY_APP and
     * the JSON of the WeChat request for WXPAY_APP. The price is the product's own.
     */
    private JsonObject confirmOrder(JsonObject body, String token) {
        User user = user(token);
        if (user == null) {
            return fail(CODE_TOKEN, "请先登录");
        }
        JsonObject product = null;
        for (JsonElement element : products) {
            if (string(element.getAsJsonObject(), "sku").equals(string(body, "sku"))) {
                product = element.getAsJsonObject();
            }
        }
        if (product == null) {
            return fail(CODE_FAIL, "商品不存在");
        }
        String payType = string(body, "payType");
        String orderNo = "SO" + System.currentTimeMillis() + (++orderSeq);
        String paymentData;
        if ("ALIPAY_APP".equals(payType)) {
            paymentData = "app_id=stand-in&out_trade_no=" + orderNo + "&total_amount="
                    + product.get("price").getAsBigDecimal().toPlainString() + "&subject=" + string(product, "name");
        } else if ("WXPAY_APP".equals(payType)) {
            JsonObject wx = new JsonObject();
            wx.addProperty("appId", string(configs, "wxappId"));
            wx.addProperty("partnerId", "stand-in");
            wx.addProperty("prepayId", "stand-in-" + orderNo);
            wx.addProperty("packageValue", "Sign=WXPay");
            wx.addProperty("nonceStr", UUID.randomUUID().toString().replace("-", ""));
            wx.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
            wx.addProperty("sign", "stand-in");
            paymentData = gson.toJson(wx);
        } else {
            return fail(CODE_FAIL, "不支持的支付方式");
        }
        JsonObject order = new JsonObject();
        order.addProperty("orderNo", orderNo);
        order.addProperty("userName", user.name);
        order.addProperty("sku", string(product, "sku"));
        order.addProperty("payType", payType);
        order.add("price", product.get("price"));
        order.addProperty("payStatus", "PENDING");
        orders.put(orderNo, order);

        JsonObject data = new JsonObject();
        data.addProperty("orderNo", orderNo);
        data.addProperty("paymentData", paymentData);
        return ok(data);
    }

    /**
     * data: {orderNo, payStatus}; an order here is never paid, so payStatus stays PENDING.
     */
    private JsonObject orderStatus(JsonObject body) {
        JsonObject order = orders.get(string(body, "orderNo"));
        if (order == null) {
            return fail(CODE_FAIL, "订单不存在");
        }
        JsonObject data = new JsonObject();
        data.add("orderNo", order.get("orderNo"));
        data.add("payStatus", order.get("payStatus"));
        return ok(data);
    }

    /**
     * Keeps the body (with the user's name when a known token came with it).
     */
    private JsonObject addFeedback(JsonObject body, String token) {
        JsonObject feedback = body.deepCopy();
        User user = user(token);
        if (user != null) {
            feedback.addProperty("userName", user.name);
        }
        feedbacks.add(feedback);
        return ok("提交成功");
    }

    private User user(String token) {
        String name = token == null ? null : tokens.get(token);
        return name == null ? null : users.get(name);
    }

    private static String string(JsonObject object, String key) {
        JsonElement element = object.get(key);
        return element == null || element.isJsonNull() ? "" : element.getAsString();
    }

    private static JsonObject ok(String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", CODE_OK);
        answer.addProperty("message", message);
        return answer;
    }

    private static JsonObject ok(JsonElement data) {
        JsonObject answer = ok("成功");
        answer.add("data", data);
        return answer;
    }

    private static JsonObject fail(int code, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("message", message);
        return answer;
    }

    /**
     * Runs the server until the process ends: ToolStubServer [port] (default 8089, 0 = any free).
     */
    public static void main(String[] args) throws IOException, InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        ToolStubServer stubServer = new ToolStubServer();
        String baseUrl = stubServer.start(port);
        Runtime.getRuntime().addShutdownHook(new Thread(stubServer::stop));
        System.out.println("Tool stand-in server at " + baseUrl + " (run the app with -Dcom.ly.tool.baseUrl=" + baseUrl + ")");
        new CountDownLatch(1).await();
    }
}
