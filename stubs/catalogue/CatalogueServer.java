// Stand-in for the mod catalogue server: serves the catalogue JSON and the mod files shipped in stubs/catalogue/data.
package catalogue;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * GET /api/mods.json gives data/catalogue.json, each relative mod "path" turned into a URL on this
 * server; GET /files/NAME gives data/files/NAME. Everything else is 404.
 * The data folder is the system property "catalogue.dir", else stubs/catalogue/data found from the
 * working directory upwards.
 */
public final class CatalogueServer {

    public static final String CATALOGUE_PATH = "/api/mods.json";
    public static final String FILES_PATH = "/files/";

    private static CatalogueServer running;

    private final HttpServer server;
    private final File dataDir;

    private CatalogueServer(int port, File dataDir) throws IOException {
        this.dataDir = dataDir;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts the server on 127.0.0.1:port, or returns the one already running on that port. */
    public static synchronized CatalogueServer start(int port) throws IOException {
        if (running != null) {
            if (running.getPort() == port) {
                return running;
            }
            running.stop();
        }
        running = new CatalogueServer(port, findDataDir());
        return running;
    }

    /** Stops the running server, if any. */
    public static synchronized void stopRunning() {
        if (running != null) {
            running.stop();
        }
    }

    public synchronized void stop() {
        server.stop(0);
        if (running == this) {
            running = null;
        }
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public File getDataDir() {
        return dataDir;
    }

    private static File findDataDir() {
        String configured = System.getProperty("catalogue.dir");
        if (configured != null) {
            return new File(configured);
        }
        File dir = new File(System.getProperty("user.dir")).getAbsoluteFile();
        while (dir != null) {
            File candidate = new File(dir, "stubs/catalogue/data");
            if (candidate.isDirectory()) {
                return candidate;
            }
            dir = dir.getParentFile();
        }
        throw new IllegalStateException("stubs/catalogue/data not found; set -Dcatalogue.dir");
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath();
            if (!"GET".equals(method) && !"HEAD".equals(method)) {
                send(exchange, 405, "text/plain", "method not allowed".getBytes(StandardCharsets.UTF_8));
            } else if (CATALOGUE_PATH.equals(path)) {
                send(exchange, 200, "application/json; charset=utf-8", catalogue(exchange));
            } else if (path.startsWith(FILES_PATH)) {
                String name = path.substring(FILES_PATH.length());
                File file = new File(new File(dataDir, "files"), name);
                if (name.isEmpty() || name.contains("/") || name.contains("..") || !file.isFile()) {
                    send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(exchange, 200, "application/octet-stream", Files.readAllBytes(file.toPath()));
                }
            } else {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } finally {
            exchange.close();
        }
    }

    /** The shipped catalogue with each relative file path made absolute against this server. */
    private byte[] catalogue(HttpExchange exchange) throws IOException {
        String text = new String(Files.readAllBytes(new File(dataDir, "catalogue.json").toPath()), StandardCharsets.UTF_8);
        JsonObject root = JsonParser.parseString(text).getAsJsonObject();
        String host = exchange.getRequestHeaders().getFirst("Host");
        if (host == null) {
            host = "127.0.0.1:" + getPort();
        }
        if (root.has("mods")) {
            for (JsonElement element : root.getAsJsonArray("mods")) {
                JsonObject mod = element.getAsJsonObject();
                if (mod.has("path")) {
                    String modPath = mod.get("path").getAsString();
                    if (!modPath.startsWith("http://") && !modPath.startsWith("https://")) {
                        mod.addProperty("path", "http://" + host + "/" + modPath);
                    }
                }
            }
        }
        return root.toString().getBytes(StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        boolean head = "HEAD".equals(exchange.getRequestMethod());
        exchange.sendResponseHeaders(status, head ? -1 : body.length);
        if (!head) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }
}
