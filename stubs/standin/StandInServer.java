// Local stand-in for the app's servers: the maker's backend (/xly/webcloud/...: register, login,
// configs, scenic-spot search, countries, VIP products, orders and their features, delete
// account) and the web services that the code calls by fixed plain-http URL (sv.map.baidu.com
// panorama lookup, api.map.baidu.com place search, www.maps.example map downloads, privacy.example
// privacy policy). Every answer is computed from the request and from data.json beside this file;
// registered users, logins and orders live in memory for the server's life. No order is ever paid
// here. pointAppHere() points the app at it: the base URL setting for the backend, the JVM's
// http(s) proxy for the fixed hosts.
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringReader;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import fi.iki.elonen.NanoHTTPD;
import fi.iki.elonen.NanoHTTPD.IHTTPSession;
import fi.iki.elonen.NanoHTTPD.Response;
import fi.iki.elonen.NanoHTTPD.Response.Status;
import lib.app.core.util.CoordinateConverter;

/**
 * Answers every request through serve(), which takes the host from the Host header (or from the
 * absolute URL in the request line when the JVM proxy sent it), drops any port, and dispatches on
 * that host; an IOException or runtime exception becomes a 500 text answer. Backend requests run
 * one at a time under the server's own lock, because accounts, tokens, feature terms and orders
 * are plain maps shared by NanoHTTPD's request threads. load(), run once by start(), writes this
 * server's address over ${base} in data.json, converts panorama points to Mercator metres for the
 * radius search, and collects the image names that /img/ answers.
 */
public class StandInServer {
    private static final String API = "/xly/webcloud/";
    private static final int CODE_OK = 0;
    private static final int CODE_FAIL = 1;
    private static final int CODE_LOGIN_EXPIRED = 900;
    /** Panoramas farther than this (Baidu Mercator metres) from the asked point are not found. */
    private static final double PANO_RADIUS = 200;
    private static final int PLACE_PAGE_SIZE = 10;
    private static final String JSON = "application/json; charset=UTF-8";
    private static final int[] COLOURS = {0x5B8DEF, 0x43A047, 0xFB8C00, 0xD81B60, 0x8E24AA, 0x00897B, 0x6D4C41};
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final NanoHTTPD http = new NanoHTTPD("127.0.0.1", 0) {
        @Override
        public Response serve(IHTTPSession session) {
            return StandInServer.this.serve(session);
        }
    };
    private final SecureRandom random = new SecureRandom();

    private JsonObject configs;
    private JsonArray spots;
    private JsonArray countries;
    private JsonArray products;
    private JsonArray places;
    private JsonArray privacyPolicy;
    private String partnerId;
    /** Baidu panoramas: id, Mercator x and y. */
    private final List<Object[]> panoramas = new ArrayList<>();
    /** The image names that the data refers to under /img/. */
    private final Set<String> images = new HashSet<>();
    private final Map<String, String> passwords = new LinkedHashMap<>();
    private final Map<String, JsonArray> userFeatures = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private int orderCount;

    private static final class Order {
        String orderNo;
        String userName;
        JsonObject product;
        String status = "UNPAID";
        boolean merged;
    }

    private StandInServer() {
    }

    /**
     * Starts a server on 127.0.0.1 on a free port, in daemon threads, with data.json loaded.
     */
    public static StandInServer start() {
        StandInServer server = new StandInServer();
        try {
            server.http.start(NanoHTTPD.SOCKET_READ_TIMEOUT, true);
            server.load();
        } catch (IOException e) {
            server.http.stop();
            throw new UncheckedIOException(e);
        }
        return server;
    }

    public int getPort() {
        return http.getListeningPort();
    }

    public void stop() {
        http.stop();
    }

    /**
     * Points the app at this server: the backend's base URL (api.base.url), and the JVM's http
     * proxy, so that plain-http requests to the fixed hosts arrive here.
     */
    public void pointAppHere() {
        System.setProperty("api.base.url", base());
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(getPort()));
        // https to other hosts (crash reporting, images) ends here too, and is refused: no run
        // or test reaches out of this machine
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(getPort()));
    }

    private String base() {
        return "http://127.0.0.1:" + getPort();
    }

    private void load() throws IOException {
        InputStream in = StandInServer.class.getResourceAsStream("data.json");
        if (in == null) {
            throw new IOException("standin/data.json not on the class path");
        }
        String text;
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            StringBuilder sb = new StringBuilder();
            char[] buf = new char[8192];
            for (int n; (n = reader.read(buf)) > 0; ) {
                sb.append(buf, 0, n);
            }
            text = sb.toString().replace("${base}", base());
        }
        // Lenient: the file starts with a comment.
        JsonObject data = JsonParser.parseReader(new StringReader(text)).getAsJsonObject();
        configs = data.getAsJsonObject("configs");
        spots = data.getAsJsonArray("spots");
        countries = data.getAsJsonArray("countries");
        products = data.getAsJsonArray("products");
        places = data.getAsJsonArray("places");
        privacyPolicy = data.getAsJsonArray("privacyPolicy");
        partnerId = str(data, "wxPartnerId");
        for (JsonElement e : data.getAsJsonArray("users")) {
            passwords.put(str(e.getAsJsonObject(), "userName"), str(e.getAsJsonObject(), "password"));
        }
        String imagePrefix = base() + "/img/";
        for (JsonElement e : spots) {
            JsonObject spot = e.getAsJsonObject();
            if ("BAIDU".equals(str(spot, "openType")) && !str(spot, "panoId").isEmpty()) {
                addPanorama(str(spot, "panoId"), spot);
            }
            images.add(str(spot, "poster"));
            for (JsonElement poster : spot.getAsJsonArray("posters")) {
                images.add(str(poster.getAsJsonObject(), "url"));
            }
        }
        for (JsonElement e : data.getAsJsonArray("panoramas")) {
            addPanorama(str(e.getAsJsonObject(), "id"), e.getAsJsonObject());
        }
        for (JsonElement e : countries) {
            String picture = str(e.getAsJsonObject(), "picimage");
            if (picture.startsWith(imagePrefix)) {
                images.add(picture.substring(imagePrefix.length()));
            }
        }
    }

    private void addPanorama(String id, JsonObject point) {
        Map<String, Double> mc = CoordinateConverter.convert(point.get("longitude").getAsDouble(),
                point.get("latitude").getAsDouble());
        panoramas.add(new Object[]{id, mc.get("x"), mc.get("y")});
    }

    private Response serve(IHTTPSession session) {
        String uri = session.getUri();
        String host = session.getHeaders().get("host");
        String path = uri;
        // A proxy request names the host in the request line.
        if (uri.startsWith("http://")) {
            int slash = uri.indexOf('/', 7);
            host = uri.substring(7, slash < 0 ? uri.length() : slash);
            path = slash < 0 ? "/" : uri.substring(slash);
        }
        host = host == null ? "127.0.0.1" : host.replaceFirst(":\\d+$", "").toLowerCase(Locale.ROOT);
        try {
            switch (host) {
                case "127.0.0.1":
                case "localhost":
                    return serveOwn(session, path);
                case "sv.map.baidu.com":
                    return panoramaLookup(session, path);
                case "api.map.baidu.com":
                    return placeSearch(session, path);
                case "www.maps.example":
                    return mapDownload(path);
                case "privacy.example":
                    return privacyPage(session, path);
                default:
                    return text(Status.NOT_FOUND, "unknown host " + host);
            }
        } catch (IOException | RuntimeException e) {
            return text(Status.INTERNAL_ERROR, String.valueOf(e));
        }
    }

    private Response serveOwn(IHTTPSession session, String path) throws IOException {
        if (path.startsWith(API)) {
            if (session.getMethod() != NanoHTTPD.Method.POST) {
                return text(Status.METHOD_NOT_ALLOWED, "POST only");
            }
            String body = readBody(session);
            JsonObject answer;
            synchronized (this) {
                answer = api(path.substring(API.length()), session.getHeaders().get("token"), body);
            }
            return answer == null ? text(Status.NOT_FOUND, "no such request " + path) : json(answer);
        }
        if (path.startsWith("/img/") && images.contains(path.substring(5))) {
            return image(path);
        }
        if (path.startsWith("/pano/")) {
            return panoramaPage(path.substring(6));
        }
        return text(Status.NOT_FOUND, "not found " + path);
    }

    private static String readBody(IHTTPSession session) throws IOException {
        String length = session.getHeaders().get("content-length");
        byte[] body = new byte[length == null ? 0 : Integer.parseInt(length.trim())];
        new DataInputStream(session.getInputStream()).readFully(body);
        return new String(body, StandardCharsets.UTF_8);
    }

    // ---- the app's backend ----

    /** The envelope for one backend request, or null for an unknown path. */
    private JsonObject api(String name, String token, String text) {
        JsonObject body;
        try {
            JsonElement parsed = JsonParser.parseString(text);
            if (!parsed.isJsonObject()) {
                return envelope(CODE_FAIL, "请求格式错误", null);
            }
            body = parsed.getAsJsonObject();
        } catch (RuntimeException e) {
            return envelope(CODE_FAIL, "请求格式错误", null);
        }
        switch (name) {
            case "user/register":
                return register(str(body, "userName"), str(body, "password"));
            case "user/login":
                return login(str(body, "userName"), str(body, "password"));
            case "config/configs":
                return ok(configs);
            case "mapvr/search_scenicspots":
                return ok(searchSpots(body));
            case "mapvr/countries":
                return ok(countries);
            case "product/products":
                return ok(products(str(body, "feature")));
            case "order/create":
            case "user/merge_feature_from_order":
            case "user/delete_by_self":
                String userName = token == null ? null : tokens.get(token);
                if (userName == null || !passwords.containsKey(userName)) {
                    return envelope(CODE_LOGIN_EXPIRED, "登录已过期", null);
                }
                return userRequest(name, userName, token, body);
            default:
                return null;
        }
    }

    private JsonObject userRequest(String name, String userName, String token, JsonObject body) {
        if ("order/create".equals(name)) {
            return createOrder(userName, body);
        }
        if ("user/delete_by_self".equals(name)) {
            if (!passwords.get(userName).equals(str(body, "password"))) {
                return fail("密码错误");
            }
            passwords.remove(userName);
            userFeatures.remove(userName);
            tokens.values().removeIf(userName::equals);
            orders.values().removeIf(order -> order.userName.equals(userName));
            return ok(null);
        }
        Order order = orders.get(str(body, "orderNo"));
        if (order == null || !order.userName.equals(userName)) {
            return fail("订单不存在");
        }
        if (!"PAID".equals(order.status)) {
            return fail("订单未支付");
        }
        // A paid order gives its features once, however often it is merged.
        if (!order.merged) {
            order.merged = true;
            for (JsonElement e : order.product.getAsJsonArray("productFeatures")) {
                addFeature(userName, e.getAsJsonObject());
            }
        }
        return ok(loginData(userName, token));
    }

    private JsonObject register(String userName, String password) {
        if (userName.isEmpty() || password.isEmpty()) {
            return fail("用户名和密码不能为空");
        }
        if (passwords.containsKey(userName)) {
            return fail("用户名已存在");
        }
        passwords.put(userName, password);
        return ok(null);
    }

    private JsonObject login(String userName, String password) {
        String known = passwords.get(userName);
        if (known == null) {
            return fail("用户不存在");
        }
        if (!known.equals(password)) {
            return fail("密码错误");
        }
        String token = "t-" + randomHex(16);
        tokens.put(token, userName);
        return ok(loginData(userName, token));
    }

    private JsonObject loginData(String userName, String token) {
        JsonObject login = new JsonObject();
        login.addProperty("token", token);
        login.addProperty("userName", userName);
        login.add("configs", configs.deepCopy());
        JsonArray features = userFeatures.get(userName);
        login.add("userFeatures", features == null ? new JsonArray() : features.deepCopy());
        return login;
    }

    /** Gives the user a paid product feature, its term counted from now or from its running end. */
    private void addFeature(String userName, JsonObject productFeature) {
        JsonArray features = userFeatures.computeIfAbsent(userName, k -> new JsonArray());
        String feature = str(productFeature, "feature");
        JsonObject held = null;
        for (JsonElement e : features) {
            if (feature.equals(str(e.getAsJsonObject(), "feature"))) {
                held = e.getAsJsonObject();
            }
        }
        if (held != null && lng(held, "expireTime") == 0) {
            return;
        }
        long expireTime = 0;
        if (bool(productFeature, "limitExpireTime")) {
            long now = System.currentTimeMillis();
            ZonedDateTime from = Instant.ofEpochMilli(held == null ? now : Math.max(now, lng(held, "expireTime")))
                    .atZone(ZoneId.systemDefault());
            long length = lng(productFeature, "expireLength");
            String unit = str(productFeature, "expireUnit");
            ZonedDateTime end = "DAY".equals(unit) ? from.plusDays(length)
                    : "MONTH".equals(unit) ? from.plusMonths(length) : from.plusYears(length);
            expireTime = end.toInstant().toEpochMilli();
        }
        if (held == null) {
            held = new JsonObject();
            held.addProperty("feature", feature);
            features.add(held);
        }
        held.addProperty("expireTime", expireTime);
    }

    private JsonObject searchSpots(JsonObject dto) {
        String keyword = str(dto, "keyword").toLowerCase(Locale.ROOT);
        String tag = str(dto, "tag");
        long countryId = lng(dto, "countryId");
        long provinceId = lng(dto, "provinceId");
        boolean userUpload = bool(dto, "userUpload");
        JsonElement international = dto.get("international");
        String openType = str(dto, "openType");
        JsonArray found = new JsonArray();
        for (JsonElement e : spots) {
            JsonObject spot = e.getAsJsonObject();
            if ((keyword.isEmpty() || str(spot, "title").toLowerCase(Locale.ROOT).contains(keyword))
                    && (tag.isEmpty() || hasTag(str(spot, "tags"), tag))
                    && (countryId == 0 || countryId == lng(spot, "countryId"))
                    && (provinceId == 0 || provinceId == lng(spot, "provinceId"))
                    && (international == null || international.isJsonNull()
                    || international.getAsBoolean() == bool(spot, "international"))
                    && userUpload == bool(spot, "userUpload")
                    && (openType.isEmpty() || openType.equals(str(spot, "openType")))) {
                found.add(spot);
            }
        }
        int pageSize = (int) lng(dto, "pageSize");
        pageSize = pageSize <= 0 ? 20 : pageSize;
        int pageIndex = Math.max(0, (int) lng(dto, "pageIndex"));
        JsonObject page = new JsonObject();
        page.add("content", slice(found, pageIndex, pageSize));
        page.addProperty("pageIndex", pageIndex);
        page.addProperty("pageSize", pageSize);
        page.addProperty("totalElements", found.size());
        page.addProperty("totalPages", (found.size() + pageSize - 1) / pageSize);
        return page;
    }

    private static boolean hasTag(String tags, String tag) {
        for (String t : tags.split(",")) {
            if (t.trim().equalsIgnoreCase(tag)) {
                return true;
            }
        }
        return false;
    }

    private JsonArray products(String feature) {
        JsonArray found = new JsonArray();
        for (JsonElement e : products) {
            for (JsonElement f : e.getAsJsonObject().getAsJsonArray("productFeatures")) {
                if (feature.isEmpty() || feature.equals(str(f.getAsJsonObject(), "feature"))) {
                    found.add(e);
                    break;
                }
            }
        }
        return found;
    }

    /** A new unpaid order, answered with the WeChat pay request fields that belong to it. */
    private JsonObject createOrder(String userName, JsonObject body) {
        JsonObject product = null;
        try {
            long productId = lng(body, "productId");
            for (JsonElement e : products) {
                if (lng(e.getAsJsonObject(), "id") == productId) {
                    product = e.getAsJsonObject();
                }
            }
        } catch (NumberFormatException e) {
            product = null;
        }
        if (product == null) {
            return fail("商品不存在");
        }
        Order order = new Order();
        order.orderNo = String.format(Locale.ROOT, "o-%d-%04d", System.currentTimeMillis(), ++orderCount);
        order.userName = userName;
        order.product = product;
        orders.put(order.orderNo, order);
        Map<String, String> pay = new LinkedHashMap<>();
        pay.put("appid", str(configs, "wxappId"));
        pay.put("noncestr", randomHex(16));
        pay.put("package", "Sign=WXPay");
        pay.put("partnerid", partnerId);
        // The prepay id is random hex that WeChat Pay never issued, so a real pay client handed
        // these fields cannot complete a payment with them.
        pay.put("prepayid", "wx" + randomHex(14));
        pay.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        // The sign is the upper-case hex MD5 of the six fields joined as key=value with &, in the
        // insertion order above (which is already alphabetical). WeChat Pay's own app signing
        // appends &key= and the merchant's API key before hashing; this stub leaves that out, so
        // the sign cannot be verified against a real merchant key.
        StringBuilder signed = new StringBuilder();
        for (Map.Entry<String, String> e : pay.entrySet()) {
            signed.append(signed.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(e.getValue());
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("orderNo", order.orderNo);
        answer.addProperty("appId", pay.get("appid"));
        answer.addProperty("partnerId", pay.get("partnerid"));
        answer.addProperty("prepayId", pay.get("prepayid"));
        answer.addProperty("packageValue", pay.get("package"));
        answer.addProperty("nonceStr", pay.get("noncestr"));
        answer.addProperty("timeStamp", pay.get("timestamp"));
        answer.addProperty("sign", md5(signed.toString()));
        return ok(answer);
    }

    // ---- the web services called by fixed URL ----

    /** sv.map.baidu.com/?qt=qsdata&x=..&y=..: the panoramas near a Baidu Mercator point. */
    private Response panoramaLookup(IHTTPSession session, String path) {
        if (!"/".equals(path) || !"qsdata".equals(param(session, "qt"))) {
            return text(Status.NOT_FOUND, "not found " + path);
        }
        double x;
        double y;
        try {
            x = Double.parseDouble(param(session, "x"));
            y = Double.parseDouble(param(session, "y"));
        } catch (RuntimeException e) {
            return text(Status.BAD_REQUEST, "x and y are required");
        }
        List<JsonObject> near = new ArrayList<>();
        for (Object[] pano : panoramas) {
            double dist = Math.hypot((double) pano[1] - x, (double) pano[2] - y);
            if (dist <= PANO_RADIUS) {
                JsonObject found = new JsonObject();
                found.addProperty("ID", (String) pano[0]);
                found.addProperty("X", Math.round((double) pano[1]));
                found.addProperty("Y", Math.round((double) pano[2]));
                found.addProperty("Dist", Math.round(dist));
                near.add(found);
            }
        }
        near.sort(Comparator.comparingLong(o -> o.get("Dist").getAsLong()));
        JsonArray content = new JsonArray();
        near.forEach(content::add);
        JsonObject answer = new JsonObject();
        answer.add("content", content);
        return json(answer);
    }

    /**
     * api.map.baidu.com/place/v2/suggestion: places whose name holds query, in region (a city;
     * 全国 = in China, 全球 = abroad, empty = anywhere), page_num / page_size (0 / 10 by default).
     */
    private Response placeSearch(IHTTPSession session, String path) {
        // No ak key parameter is read or checked here, unlike Baidu's place suggestion service,
        // which answers with an error status when a valid ak is missing.
        if (!"/place/v2/suggestion".equals(path)) {
            return text(Status.NOT_FOUND, "not found " + path);
        }
        JsonObject answer = new JsonObject();
        String query = param(session, "query").toLowerCase(Locale.ROOT);
        if (query.isEmpty()) {
            answer.addProperty("status", 2);
            answer.addProperty("message", "参数错误");
            answer.add("result", new JsonArray());
            return json(answer);
        }
        String region = param(session, "region");
        JsonArray found = new JsonArray();
        for (JsonElement e : places) {
            JsonObject place = e.getAsJsonObject();
            boolean abroad = bool(place, "international");
            boolean inRegion = region.isEmpty() || ("全球".equals(region) ? abroad
                    : "全国".equals(region) ? !abroad : str(place, "city").contains(region));
            if (inRegion && str(place, "name").toLowerCase(Locale.ROOT).contains(query)) {
                JsonObject result = place.deepCopy();
                result.remove("international");
                found.add(result);
            }
        }
        int pageSize = intParam(session, "page_size", PLACE_PAGE_SIZE);
        answer.addProperty("status", 0);
        answer.addProperty("message", "ok");
        answer.add("result", slice(found, intParam(session, "page_num", 0), pageSize <= 0 ? PLACE_PAGE_SIZE : pageSize));
        return json(answer);
    }

    /** www.maps.example: a map image file of the regional map downloads. */
    private Response mapDownload(String path) {
        String lower = path.toLowerCase(Locale.ROOT);
        if (lower.endsWith(".png") || lower.endsWith(".jpg") || lower.endsWith(".jpeg")) {
            return image(path);
        }
        return text(Status.NOT_FOUND, "not found " + path);
    }

    /**
     * privacy.example/earthdq.html?n=..&gs=..&qq=..: the privacy policy of data.json, naming the
     * app (n), its company (gs) and customer-service QQ (qq) of the request.
     */
    private Response privacyPage(IHTTPSession session, String path) {
        if (!"/earthdq.html".equals(path)) {
            return text(Status.NOT_FOUND, "not found " + path);
        }
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>隐私政策</title></head><body>");
        for (JsonElement e : privacyPolicy) {
            String line = e.getAsString();
            for (String key : new String[]{"n", "gs", "qq"}) {
                line = line.replace("{" + key + "}", param(session, key).replace("&", "&amp;").replace("<", "&lt;"));
            }
            // the first line is the heading
            html.append(html.indexOf("<h1>") < 0 ? "<h1>" + line + "</h1>" : "<p>" + line + "</p>");
        }
        return NanoHTTPD.newFixedLengthResponse(Status.OK, "text/html; charset=UTF-8", html.append("</body></html>").toString());
    }

    /** The page a BAIDU or URL (VR) spot opens: its title and poster. */
    private Response panoramaPage(String panoId) {
        for (JsonElement e : spots) {
            JsonObject spot = e.getAsJsonObject();
            if (!panoId.isEmpty() && panoId.equals(str(spot, "panoId"))) {
                String title = str(spot, "title").replace("&", "&amp;").replace("<", "&lt;");
                String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title
                        + "</title></head><body><h1>" + title + "</h1><img src=\"/img/" + str(spot, "poster")
                        + "\" width=\"100%\"><p>" + spot.get("latitude") + ", " + spot.get("longitude")
                        + "</p></body></html>";
                return NanoHTTPD.newFixedLengthResponse(Status.OK, "text/html; charset=UTF-8", html);
            }
        }
        return text(Status.NOT_FOUND, "no panorama " + panoId);
    }

    /** A small solid PNG whose colour follows the path, so that different pictures differ. */
    private static Response image(String path) {
        int rgb = COLOURS[Math.floorMod(path.hashCode(), COLOURS.length)];
        byte[] png = png(rgb, 48, 32);
        return NanoHTTPD.newFixedLengthResponse(Status.OK, "image/png", new ByteArrayInputStream(png), png.length);
    }

    private static byte[] png(int rgb, int width, int height) {
        try {
            ByteArrayOutputStream pixels = new ByteArrayOutputStream();
            try (DeflaterOutputStream deflater = new DeflaterOutputStream(pixels)) {
                for (int row = 0; row < height; row++) {
                    deflater.write(0);
                    for (int col = 0; col < width; col++) {
                        deflater.write(new byte[]{(byte) (rgb >> 16), (byte) (rgb >> 8), (byte) rgb});
                    }
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            DataOutputStream data = new DataOutputStream(out);
            data.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            chunk(data, "IHDR", ByteBuffer.allocate(13).putInt(width).putInt(height).put((byte) 8).put((byte) 2).array());
            chunk(data, "IDAT", pixels.toByteArray());
            chunk(data, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static void chunk(DataOutputStream out, String type, byte[] data) throws IOException {
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        out.writeInt(data.length);
        out.write(name);
        out.write(data);
        out.writeInt((int) crc.getValue());
    }

    // ---- helpers ----

    private static JsonArray slice(JsonArray all, int pageIndex, int pageSize) {
        JsonArray page = new JsonArray();
        for (long i = Math.max(0, (long) pageIndex * pageSize); i < all.size() && page.size() < pageSize; i++) {
            page.add(all.get((int) i));
        }
        return page;
    }

    private static JsonObject ok(JsonElement data) {
        return envelope(CODE_OK, "ok", data);
    }

    private static JsonObject fail(String message) {
        return envelope(CODE_FAIL, message, null);
    }

    private static JsonObject envelope(int code, String message, JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("message", message);
        answer.add("data", data);
        return answer;
    }

    private static Response json(JsonElement answer) {
        return NanoHTTPD.newFixedLengthResponse(Status.OK, JSON, GSON.toJson(answer));
    }

    private static Response text(Status status, String message) {
        return NanoHTTPD.newFixedLengthResponse(status, NanoHTTPD.MIME_PLAINTEXT, message);
    }

    /** A text member, "" when absent or null. */
    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static long lng(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsLong();
    }

    private static boolean bool(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    private static String param(IHTTPSession session, String key) {
        List<String> values = session.getParameters().get(key);
        return values == null || values.isEmpty() || values.get(0) == null ? "" : values.get(0).trim();
    }

    private static int intParam(IHTTPSession session, String key, int def) {
        try {
            return Integer.parseInt(param(session, key));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte x : digest) {
                sb.append(String.format("%02X", x));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
