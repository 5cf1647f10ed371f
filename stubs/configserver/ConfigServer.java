/*
 * Stand-in for the config server the app asks (api/queryConfigByKey, api/getPolicyInfo), which
 * can't be had here: a small JDK HTTP server on 127.0.0.1. Each answer comes from a JSON file in
 * the data folder: "<key>.json" for queryConfigByKey's form field key, "policy-<type>.json" for
 * getPolicyInfo's form field type. A file holds the answer's fields (obj, closeAd...); the server
 * adds code 200, or answers code 0 when there is no file.
 */
package configserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

public class ConfigServer {
    private final HttpServer server;
    private final Path dataDir;

    public ConfigServer(Path dataDir) throws IOException {
        this.dataDir = dataDir;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The base URL to hand the app, e.g. http://127.0.0.1:40123/m/ */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/m/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) {
                form.put(URLDecoder.decode(kv[0], "UTF-8"), URLDecoder.decode(kv[1], "UTF-8"));
            }
        }
        String path = exchange.getRequestURI().getPath();
        String file = null;
        if (path.endsWith("/api/queryConfigByKey")) {
            file = form.get("key") + ".json";
        } else if (path.endsWith("/api/getPolicyInfo")) {
            file = "policy-" + form.get("type") + ".json";
        }
        JsonObject answer = new JsonObject();
        Path source = file == null ? null : dataDir.resolve(file);
        if (source != null && Files.isRegularFile(source)) {
            answer = JsonParser.parseString(Files.readString(source)).getAsJsonObject();
            answer.addProperty("code", 200);
        } else {
            answer.addProperty("code", 0);
            answer.addProperty("msg", "no config for " + path);
        }
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(file == null ? 404 : 200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
