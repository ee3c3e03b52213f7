// Stand-in for the second mediation SDK's servers (config, auction, events): one small HTTP server on 127.0.0.1.
package fairbidserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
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
import java.util.ArrayList;
import java.util.List;

/**
 * GET or POST /config answers the SDK config: the file named by the "fairbid.stub.config" system property, else
 * {"app_id": <app_id query or body field>, "placements": []}; with the "fairbid.stub.testsuite.delay" property, its header
 * showMediationDebugSuiteDelay asks the SDK to open the test suite after that many seconds. POST /auction (an AuctionRequest body) answers the
 * config file's "auction" entry (a fallback auction, header X-FairBid-Fallback: "fallback_auction") for the request's unit_params.placement_id (status, type, winner, price, markup ...;
 * status "fill", type "exchange" and an expiration of 3600 s unless given) with tracking/completion urls on /events
 * (the fields AuctionData reads); without an entry, or when the "fairbid.stub.nofill" property is "true", 204 (no fill). GET or POST
 * /events keeps the event (body, else the query as {"query": ...}), prints an SDK event's id and placement, and answers {"init_timestamp": its receive time}. Start it and hand its base to the SDK as the fairbid.*.url properties (ServerSettings).
 */
public final class FairBidServer {
    private static HttpServer server;
    private static final List<JSONObject> events = new ArrayList<>();
    private static final List<JSONObject> auctions = new ArrayList<>();

    private FairBidServer() {
    }

    /** Starts the server once (port 0 = any free port) and sets fairbid.config/auction/events.url; returns the base URL. */
    public static synchronized String start(int port) throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            server.createContext("/config", FairBidServer::config);
            server.createContext("/auction", FairBidServer::auction);
            server.createContext("/events", FairBidServer::event);
            server.start();
        }
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        System.setProperty("fairbid.config.url", base + "/config");
        System.setProperty("fairbid.auction.url", base + "/auction");
        System.setProperty("fairbid.events.url", base + "/events");
        return base;
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** The event bodies received so far. */
    public static List<JSONObject> events() {
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }

    private static void config(HttpExchange exchange) throws IOException {
        try {
            String file = System.getProperty("fairbid.stub.config");
            // the dashboard's "open the test suite on this device" answer: its delay in seconds
            String testSuiteDelay = System.getProperty("fairbid.stub.testsuite.delay");
            if (testSuiteDelay != null) exchange.getResponseHeaders().set("showMediationDebugSuiteDelay", testSuiteDelay);
            if (file != null) {
                send(exchange, 200, new String(Files.readAllBytes(new File(file).toPath()), StandardCharsets.UTF_8));
                return;
            }
            String appId = null;
            String query = exchange.getRequestURI().getQuery();
            if (query != null) {
                for (String part : query.split("&")) {
                    if (part.startsWith("app_id=")) appId = part.substring(7);
                }
            }
            String body = readAll(exchange.getRequestBody());
            if (appId == null && !body.trim().isEmpty()) appId = new JSONObject(body).optString("app_id", null);
            JSONObject config = new JSONObject();
            config.put("app_id", appId == null ? JSONObject.NULL : appId);
            config.put("placements", new JSONArray());
            send(exchange, 200, config.toString());
        } catch (JSONException e) {
            send(exchange, 400, "{\"error\":\"bad request\"}");
        }
    }

    private static void auction(HttpExchange exchange) throws IOException {
        try {
            if (!"POST".equals(exchange.getRequestMethod())) {
                send(exchange, 405, "{\"error\":\"POST only\"}");
                return;
            }
            JSONObject request = new JSONObject(readAll(exchange.getRequestBody()));
            synchronized (auctions) {
                auctions.add(request);
            }
            JSONObject unit = request.optJSONObject("unit_params");
            String placement = unit != null ? String.valueOf(unit.opt("placement_id")) : request.optString("placement_id", "");
            boolean fallback = "true".equals(exchange.getRequestHeaders().getFirst("X-FairBid-Fallback"));
            JSONObject answers = configJson().optJSONObject(fallback ? "fallback_auction" : "auction");
            JSONObject answer = answers == null ? null : answers.optJSONObject(placement);
            if ("true".equals(System.getProperty("fairbid.stub.nofill")) || answer == null) {
                exchange.sendResponseHeaders(204, -1);
                exchange.close();
                return;
            }
            String base = "http://127.0.0.1:" + server.getAddress().getPort();
            JSONObject reply = new JSONObject(answer.toString());
            if (!reply.has("status")) reply.put("status", "fill");
            if (!reply.has("type")) reply.put("type", "exchange");
            if (!reply.has("expiration")) reply.put("expiration", 3600);
            reply.put("placement_id", placement);
            JSONObject tracking = new JSONObject();
            tracking.put("impression", base + "/events?type=impression&placement=" + placement);
            tracking.put("click", base + "/events?type=click&placement=" + placement);
            reply.put("tracking_urls", tracking);
            reply.put("completion_callback", new JSONObject().put("url", base + "/events?type=completion&placement=" + placement));
            // the ad type header the SDK reads the winner's kind from: 11 programmatic, 15 exchange
            exchange.getResponseHeaders().set("X-IA-Ad-Type", "pmn".equals(reply.optString("type")) ? "11" : "15");
            send(exchange, 200, reply.toString());
        } catch (JSONException e) {
            send(exchange, 400, "{\"error\":\"bad request\"}");
        }
    }

    /** The auction request bodies received so far. */
    public static List<JSONObject> auctions() {
        synchronized (auctions) {
            return new ArrayList<>(auctions);
        }
    }

    /** The config file's JSON (fairbid.stub.config), else an empty object. */
    private static JSONObject configJson() throws IOException, JSONException {
        String file = System.getProperty("fairbid.stub.config");
        if (file == null) return new JSONObject();
        return new JSONObject(new String(Files.readAllBytes(new File(file).toPath()), StandardCharsets.UTF_8));
    }

    private static void event(HttpExchange exchange) throws IOException {
        try {
            String body = readAll(exchange.getRequestBody());
            JSONObject event = body.trim().isEmpty() ? new JSONObject() : new JSONObject(body);
            if (body.trim().isEmpty() && exchange.getRequestURI().getQuery() != null) {
                event.put("query", exchange.getRequestURI().getQuery());
            }
            synchronized (events) {
                events.add(event);
            }
            if (event.has("event_id")) System.out.println("events server: event " + event.optInt("event_id") + " placement " + event.opt("placement_id"));
            send(exchange, 200, new JSONObject().put("init_timestamp", System.currentTimeMillis()).toString());
        } catch (JSONException e) {
            send(exchange, 400, "{\"error\":\"bad request\"}");
        }
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toString("UTF-8");
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
