// Stand-in for the ad service's settings endpoint: answers InitRequest with settings read from cas-settings.json.
package casserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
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

/**
 * A tiny HTTP server on 127.0.0.1. POST /v1/settings with the SDK's request body returns the
 * settings file with the session count of that manager id and the caller's address filled in.
 * The file is the "cas.stub.settings" system property, else stubs/casserver/cas-settings.json
 * under the working directory, else the class path resource casserver/cas-settings.json.
 */
public final class CasSettingsServer {
    public static final String PATH = "/v1/settings";
    /** The public-address service: GET answers the caller's address as plain text (the SDK's "cas.ip.url"). */
    public static final String IP_PATH = "/v1/ip";

    private static HttpServer server;
    private static final Map<String, Integer> sessions = new HashMap<>();

    private CasSettingsServer() {
    }

    /**
     * Starts the server (once) and returns the settings URL to give the SDK as "cas.settings.url".
     */
    public static synchronized String start(int port) throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            server.createContext(PATH, CasSettingsServer::handle);
            server.createContext(IP_PATH, CasSettingsServer::handleIp);
            server.start();
        }
        return "http://127.0.0.1:" + server.getAddress().getPort() + PATH;
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private static void handle(HttpExchange exchange) throws IOException {
        try {
            if (!"POST".equals(exchange.getRequestMethod())) {
                send(exchange, 405, "{\"error\":\"POST only\"}");
                return;
            }
            JSONObject request = new JSONObject(readAll(exchange.getRequestBody()));
            String id = request.optString("id", "");
            if (id.isEmpty()) {
                send(exchange, 400, "{\"error\":\"missing id\"}");
                return;
            }
            JSONObject settings = new JSONObject(loadSettingsFile());
            int session;
            synchronized (sessions) {
                session = sessions.getOrDefault(id, 0) + 1;
                sessions.put(id, session);
            }
            settings.put("session", session);
            // A settings file that sets "ip" (null included) keeps it: with null the SDK looks its address up itself.
            if (!settings.has("ip")) settings.put("ip", exchange.getRemoteAddress().getAddress().getHostAddress());
            if (!settings.has("country") && !request.optString("country").isEmpty()) {
                settings.put("country", request.optString("country"));
            }
            send(exchange, 200, settings.toString());
        } catch (JSONException e) {
            send(exchange, 400, "{\"error\":\"bad request\"}");
        }
    }

    private static void handleIp(HttpExchange exchange) throws IOException {
        String address = exchange.getRemoteAddress().getAddress().getHostAddress();
        byte[] bytes = (address + "\n").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String loadSettingsFile() throws IOException {
        String path = System.getProperty("cas.stub.settings");
        File file = new File(path != null ? path : "stubs/casserver/cas-settings.json");
        if (file.isFile()) {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        }
        InputStream resource = CasSettingsServer.class.getResourceAsStream("/casserver/cas-settings.json");
        if (resource == null) throw new IOException("cas-settings.json not found");
        try (InputStream in = resource) {
            return readAll(in);
        }
    }

    static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int read;
        while ((read = in.read(buffer)) != -1) out.write(buffer, 0, read);
        return out.toString("UTF-8");
    }

    static void send(HttpExchange exchange, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
