// Stand-in for the app's backend (not here): a small HTTP server on this machine that answers the
// app's endpoints from servers.json beside this file: the server list by page, a search by country
// and keyword, and the app version check against the caller's versionName header.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

public final class BackendServer {
    private final HttpServer server;
    private final JsonObject data;

    private BackendServer(HttpServer server, JsonObject data) {
        this.server = server;
        this.data = data;
    }

    /** Starts on localhost (port 0: any free port) with the given data file. */
    public static BackendServer start(File dataFile, int port) throws IOException {
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        BackendServer backend = new BackendServer(HttpServer.create(new InetSocketAddress("localhost", port), 0), data);
        backend.server.createContext("/api/servers", backend::servers);
        backend.server.createContext("/api/search", backend::search);
        backend.server.createContext("/api/version", backend::version);
        backend.server.start();
        return backend;
    }

    /** The base URL the app's setting (fast.api.url) takes. */
    public String baseUrl() {
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void servers(HttpExchange exchange) throws IOException {
        Map<String, String> query = query(exchange);
        int page = Math.max(1, Integer.parseInt(query.getOrDefault("page", "1")));
        int perPage = Math.max(1, Integer.parseInt(query.getOrDefault("per_page", "20")));
        JsonArray all = data.getAsJsonArray("servers");
        JsonArray pageItems = new JsonArray();
        for (int i = (page - 1) * perPage; i < Math.min(all.size(), page * perPage); i++) {
            pageItems.add(all.get(i));
        }
        answer(exchange, 0, "ok", pageItems);
    }

    private void search(HttpExchange exchange) throws IOException {
        Map<String, String> query = query(exchange);
        String country = query.getOrDefault("country", "");
        String keyword = query.getOrDefault("keyword", "").toLowerCase();
        JsonArray found = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("servers")) {
            JsonObject s = e.getAsJsonObject();
            if ((country.isEmpty() || s.get("country").getAsString().equalsIgnoreCase(country))
                    && s.get("title").getAsString().toLowerCase().contains(keyword)) {
                found.add(s);
            }
        }
        answer(exchange, 0, "ok", found);
    }

    private void version(HttpExchange exchange) throws IOException {
        JsonObject latest = data.getAsJsonObject("version").deepCopy();
        String current = exchange.getRequestHeaders().getFirst("versionName");
        latest.addProperty("update", current != null && compare(current, latest.get("versionName").getAsString()) < 0);
        answer(exchange, 0, "ok", latest);
    }

    /** Compares dotted versions number by number: "1.2" < "1.10". */
    static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0, i < y.length ? Integer.parseInt(y[i]) : 0);
            if (d != 0) return d;
        }
        return 0;
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> map = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    map.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return map;
    }

    private static void answer(HttpExchange exchange, int code, String msg, JsonElement payload) throws IOException {
        JsonObject body = new JsonObject();
        body.addProperty("code", code);
        body.addProperty("msg", msg);
        body.add("data", payload);
        byte[] bytes = new Gson().toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(bytes);
        }
    }
}
