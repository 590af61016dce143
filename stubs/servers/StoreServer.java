// Stand-in for the sticker store's server, which can't be had here: an HTTP server on this machine under
// /api/v1 that issues tokens, checks each request's token and that it carries a signature (not what it is), keeps
// each user's collection (sync, add, delete, top), serves the categories with their recommended and preloaded packages, the packages, the emojis
// and their images, the shop id, and takes the statistics reports. Every answer is the store's envelope: error_code, message, and data or
// data_list.
package servers;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.imageio.ImageIO;

/**
 * Each /api/v1 request goes through serve, which strips the prefix, decodes the query and hands
 * the path, parameters and body to answer. Answer first needs openid and signature, then binds a
 * fresh UUID token to the openid on /token, and asks every other path for an access_token bound to
 * that same openid. Faults come back inside the envelope with HTTP status 200, and a query or body
 * the JSON parser rejects yields error_code 400.
 */
public class StoreServer {
    private final HttpServer server;
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final Map<String, LinkedList<JSONObject>> collections = new ConcurrentHashMap<>();
    private final List<String> reports = new CopyOnWriteArrayList<>();
    private volatile long tokenLifetime = 7200;

    /** Listens on the loopback port given, 0 for any free one. */
    public StoreServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/v1/", this::serve);
        server.createContext("/api/v1/images/", this::image);
        server.start();
    }

    /** The base URL of the API, for the app's sticker.store.url. */
    public String url() {
        return "http://localhost:" + server.getAddress().getPort() + "/api/v1";
    }

    public void stop() {
        server.stop(0);
    }

    /** Seconds the tokens issued from now on last. */
    public void setTokenLifetime(long seconds) {
        tokenLifetime = seconds;
    }

    /** The user's collection, newest first, as "type:id". */
    public List<String> collection(String openId) {
        List<String> items = new LinkedList<>();
        for (JSONObject item : collections.getOrDefault(openId, new LinkedList<>())) {
            items.add(item.optString("type") + ":" + item.optString("id"));
        }
        return items;
    }

    /** The statistics reports taken, as "path action-or-body". */
    public List<String> reports() {
        return reports;
    }

    private static Map<String, String> query(String query) {
        Map<String, String> params = new HashMap<>();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    private static JSONObject envelope(int code, String message) throws JSONException {
        return new JSONObject().put("error_code", code).put("message", message);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String answer;
        try {
            answer = answer(exchange.getRequestURI().getPath().substring("/api/v1".length()),
                    query(exchange.getRequestURI().getRawQuery()),
                    new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).toString();
        } catch (JSONException e) {
            answer = "{\"error_code\":400,\"message\":" + JSONObject.quote(e.getMessage()) + "}";
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JSONObject answer(String path, Map<String, String> params, String body) throws JSONException {
        String openId = params.get("openid");
        if (openId == null || params.get("signature") == null) {
            return envelope(1001, "openid and signature are required");
        }
        if (path.equals("/token")) {
            String token = UUID.randomUUID().toString();
            tokens.put(token, openId);
            return envelope(0, "ok").put("expires_in", tokenLifetime)
                    .put("data", new JSONObject().put("token", token).put("expires_in", tokenLifetime));
        }
        // Tokens are kept with no issue time and are never removed, so one stays valid until stop
        // whatever setTokenLifetime says; the lifetime only sets the expires_in that is reported,
        // whereas the store's tokens lapse after it.
        if (!openId.equals(tokens.get(String.valueOf(params.get("access_token"))))) {
            return envelope(1002, "invalid access token");
        }
        LinkedList<JSONObject> collection = collections.computeIfAbsent(openId, user -> new LinkedList<>());
        synchronized (collection) {
            switch (path) {
                case "/collection/sync":
                    return envelope(0, "ok").put("data", new JSONArray(collection));
                case "/collection/add": {
                    JSONObject item = new JSONObject().put("type", params.get("type")).put("id", params.get("id"));
                    remove(collection, item);
                    collection.addFirst(item);
                    return envelope(0, "ok").put("data", item);
                }
                case "/collection/delete":
                case "/collection/top": {
                    JSONArray items = new JSONArray(params.get("items"));
                    for (int i = items.length() - 1; i >= 0; i--) {
                        boolean found = remove(collection, items.getJSONObject(i));
                        if (found && path.endsWith("top")) {
                            collection.addFirst(items.getJSONObject(i));
                        }
                    }
                    return envelope(0, "ok").put("data", "true");
                }
                default:
                    break;
            }
        }
        if (path.startsWith("/category/code/")) {
            JSONArray categories = new JSONArray();
            for (String code : path.substring("/category/code/".length()).split("\\$")) {
                if (code.equals("recommend")) {
                    categories.put(new JSONObject().put("code", code).put("recommend_enabled", true)
                            .put("recommend_packages", new JSONArray().put(new JSONObject().put("guid", "pkg-cats")).put(new JSONObject().put("guid", "pkg-dogs"))));
                } else if (code.equals("preloads")) {
                    categories.put(new JSONObject().put("code", code)
                            .put("preloads", new JSONArray().put(new JSONObject().put("package_name", "classic"))));
                }
            }
            return envelope(0, "ok").put("expires_in", 3600).put("data_list", categories);
        }
        if (path.startsWith("/category/presets/")) {
            JSONArray presets = new JSONArray();
            for (String guid : path.substring("/category/presets/".length()).split("\\$")) {
                presets.put(new JSONObject().put("code", "package").put("guid", guid));
            }
            return envelope(0, "ok").put("data_list", presets);
        }
        if (path.startsWith("/emojis/")) {
            JSONArray emojis = new JSONArray();
            for (String code : path.substring("/emojis/".length()).split("\\$")) {
                emojis.put(new JSONObject().put("code", code).put("resource", url() + "/images/" + code + ".png"));
            }
            return envelope(0, "ok").put("data_list", emojis);
        }
        if (path.startsWith("/callback/")) {
            reports.add(path + " " + (params.containsKey("action") ? params.get("action") : body));
            return envelope(0, "ok").put("data", "ok");
        }
        if (path.equals("/shop/info")) {
            return envelope(0, "ok").put("data", new JSONObject().put("shop_id", "shop-1"));
        }
        return envelope(404, "no such API: " + path);
    }

    /** Every sticker's and GIF's image: a 64-pixel square in a colour of its name. */
    private void image(HttpExchange exchange) throws IOException {
        BufferedImage square = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = square.createGraphics();
        graphics.setColor(new Color(exchange.getRequestURI().getPath().hashCode() | 0x404040));
        graphics.fillRect(0, 0, 64, 64);
        graphics.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(square, "png", png);
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, png.size());
        try (OutputStream out = exchange.getResponseBody()) {
            png.writeTo(out);
        }
    }

    private static boolean remove(List<JSONObject> collection, JSONObject item) {
        return collection.removeIf(held -> held.optString("type").equals(item.optString("type"))
                && held.optString("id").equals(item.optString("id")));
    }
}
