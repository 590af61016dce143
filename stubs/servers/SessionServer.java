// Stand-in for the session tracking server, which can't be had here: an HTTP server on this machine that takes
// the POSTed uploads (a batch: the API header, a JSON array of sessions and the "#ping#" trailer; a merged
// upload: the API header and {"count":N,"session":{...}}), keeps what it took and answers as the server would.
package servers;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.GZIPInputStream;

public class SessionServer {
    private static final String HEADER = "#{\"api_version\":2}#";
    private static final String PING = "#ping#";

    private final HttpServer server;
    private final List<String> uploads = new CopyOnWriteArrayList<>();

    /** Listens on the loopback port given, 0 for any free one. */
    public SessionServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/session", this::take);
        server.start();
    }

    public String url() {
        return "http://localhost:" + server.getAddress().getPort() + "/session";
    }

    /** The bodies taken, in order. */
    public List<String> uploads() {
        return uploads;
    }

    public void stop() {
        server.stop(0);
    }

    private void take(HttpExchange exchange) throws IOException {
        int code = 200;
        String answer;
        try (InputStream raw = exchange.getRequestBody();
             InputStream in = "gzip".equals(exchange.getRequestHeaders().getFirst("Content-Encoding")) ? new GZIPInputStream(raw) : raw) {
            String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            if (!"POST".equals(exchange.getRequestMethod()) || !body.startsWith(HEADER)) {
                throw new IllegalArgumentException("not an upload");
            }
            String payload = body.substring(HEADER.length());
            int sessions = payload.endsWith(PING)
                    ? new JSONArray(payload.substring(0, payload.length() - PING.length())).length()
                    : new JSONObject(payload).getInt("count");
            uploads.add(body);
            answer = "{\"status\":\"ok\",\"sessions\":" + sessions + "}";
        } catch (IllegalArgumentException | JSONException e) {
            code = 400;
            answer = "{\"status\":\"error\",\"message\":" + JSONObject.quote(e.getMessage()) + "}";
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
