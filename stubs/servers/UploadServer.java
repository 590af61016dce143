// Stand-in for the upload service, which can't be had here: an HTTP server on this machine that takes a signed
// multipart form upload (POST /{bucket} with the file, "save-key" and "authorization"), stores the file under
// its bucket and save key, and answers with JSON naming it ("url"), or with code 400 and a message.
package servers;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UploadServer {
    private static final Pattern NAME = Pattern.compile("name=\"([^\"]*)\"");

    private final HttpServer server;
    private final File root;

    /** Listens on the loopback port given, 0 for any free one, and stores files below root. */
    public UploadServer(int port, File root) throws IOException {
        this.root = root;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::take);
        server.start();
    }

    public String url() {
        return "http://localhost:" + server.getAddress().getPort();
    }

    /** The file stored in bucket under saveKey. */
    public File stored(String bucket, String saveKey) {
        return new File(new File(root, bucket), saveKey);
    }

    public void stop() {
        server.stop(0);
    }

    private void take(HttpExchange exchange) throws IOException {
        String answer;
        int code = 200;
        try (InputStream in = exchange.getRequestBody()) {
            String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
            int boundary = type.indexOf("boundary=");
            if (!"POST".equals(exchange.getRequestMethod()) || boundary < 0) {
                throw new IllegalArgumentException("not a form upload");
            }
            Map<String, String> fields = new HashMap<>();
            // Latin-1 keeps each byte as one char, so the file part goes back to its bytes unchanged.
            String body = new String(in.readAllBytes(), StandardCharsets.ISO_8859_1);
            for (String part : body.split("--" + type.substring(boundary + "boundary=".length()))) {
                int end = part.indexOf("\r\n\r\n");
                Matcher name = NAME.matcher(end < 0 ? "" : part.substring(0, end));
                if (name.find()) {
                    fields.put(name.group(1), part.substring(end + 4, part.length() - 2));
                }
            }
            String saveKey = fields.get("save-key");
            // Only the start of the authorization field is checked here, not the signature that
            // the upload service verifies before storing a file.
            if (saveKey == null || fields.get("file") == null || !String.valueOf(fields.get("authorization")).startsWith("UPYUN ")) {
                throw new IllegalArgumentException("a signed upload needs file, save-key and authorization");
            }
            File target = stored(exchange.getRequestURI().getPath().substring(1), saveKey);
            target.getParentFile().mkdirs();
            Files.write(target.toPath(), fields.get("file").getBytes(StandardCharsets.ISO_8859_1));
            answer = "{\"code\":200,\"message\":\"ok\",\"url\":" + JSONObject.quote(saveKey) + ",\"time\":" + System.currentTimeMillis() / 1000 + "}";
        } catch (IllegalArgumentException e) {
            code = 400;
            answer = "{\"code\":400,\"message\":" + JSONObject.quote(e.getMessage()) + "}";
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
