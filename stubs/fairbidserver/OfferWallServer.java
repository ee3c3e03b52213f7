// Stand-in for the offer wall's servers (offer page, virtual currency): one small HTTP server on 127.0.0.1.
package fairbidserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * GET /ofw answers the offer page of the query's appid/uid (one link per offer to /ofw/complete). GET
 * /ofw/complete?appid=&uid=&amount=[&currency_id=] credits that many coins as a new transaction. GET
 * /vcs?appid=&uid=&ltid=[&currency_id=] answers the coins credited after transaction ltid ("NO_TRANSACTION" = all)
 * as {delta_of_coins, latest_transaction_id, currency_id, currency_name, is_default}; an unknown appid is 404
 * {"code": "ERROR_INVALID_APPID", "message": ...}. Each request's X-User-Data header is recorded by path. start() sets fairbid.ofw.url.
 */
public final class OfferWallServer {
    private static final String DEFAULT_CURRENCY = "coins";
    private static HttpServer server;
    /** Per appid/uid/currency: the amounts credited, one transaction each (id = index + 1). */
    private static final Map<String, List<Double>> transactions = new HashMap<>();
    private static final List<String> apps = new ArrayList<>();
    private static final Map<String, String> userData = new HashMap<>();

    private OfferWallServer() {
    }

    /** Starts the server once (port 0 = any free port) for the offer wall of {@code appId}; returns the base URL. */
    public static synchronized String start(int port, String appId) throws IOException {
        synchronized (apps) {
            if (!apps.contains(appId)) apps.add(appId);
        }
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            server.createContext("/ofw", OfferWallServer::offerWall);
            server.createContext("/vcs", OfferWallServer::currency);
            server.start();
        }
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        System.setProperty("fairbid.ofw.url", base);
        return base;
    }

    /** The X-User-Data header of the last request to {@code path}. */
    public static String userData(String path) {
        synchronized (userData) {
            return userData.get(path);
        }
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private static void offerWall(HttpExchange exchange) throws IOException {
        Map<String, String> query = query(exchange);
        if (exchange.getRequestURI().getPath().endsWith("/complete")) {
            String key = key(query);
            synchronized (transactions) {
                transactions.computeIfAbsent(key, k -> new ArrayList<>()).add(Double.parseDouble(query.getOrDefault("amount", "0")));
            }
            send(exchange, 200, "text/html", "<html><body>Offer completed</body></html>");
            return;
        }
        String link = "/ofw/complete?appid=" + query.get("appid") + "&uid=" + query.getOrDefault("uid", "");
        send(exchange, 200, "text/html", "<html><body><h1>Offers</h1><a href=\"" + link + "&amount=10\">Earn 10 coins</a>"
                + "<br><a href=\"" + link + "&amount=50\">Earn 50 coins</a></body></html>");
    }

    private static void currency(HttpExchange exchange) throws IOException {
        Map<String, String> query = query(exchange);
        boolean known;
        synchronized (apps) {
            known = apps.contains(query.get("appid"));
        }
        if (!known) {
            send(exchange, 404, "application/json", "{\"code\":\"ERROR_INVALID_APPID\",\"message\":\"unknown app id\"}");
            return;
        }
        String ltid = query.getOrDefault("ltid", "NO_TRANSACTION");
        int after = "NO_TRANSACTION".equals(ltid) ? 0 : Integer.parseInt(ltid);
        double delta = 0;
        int latest;
        synchronized (transactions) {
            List<Double> list = transactions.getOrDefault(key(query), new ArrayList<>());
            for (int i = after; i < list.size(); i++) delta += list.get(i);
            latest = list.size();
        }
        try {
            String currency = query.getOrDefault("currency_id", DEFAULT_CURRENCY);
            JSONObject answer = new JSONObject();
            answer.put("delta_of_coins", delta);
            answer.put("latest_transaction_id", latest == 0 ? ltid : String.valueOf(latest));
            answer.put("currency_id", currency);
            answer.put("currency_name", currency.substring(0, 1).toUpperCase() + currency.substring(1));
            answer.put("is_default", currency.equals(DEFAULT_CURRENCY));
            send(exchange, 200, "application/json", answer.toString());
        } catch (JSONException e) {
            send(exchange, 500, "application/json", "{\"message\":\"" + e.getMessage() + "\"}");
        }
    }

    private static String key(Map<String, String> query) {
        return query.get("appid") + "/" + query.getOrDefault("uid", "") + "/" + query.getOrDefault("currency_id", DEFAULT_CURRENCY);
    }

    private static Map<String, String> query(HttpExchange exchange) throws IOException {
        synchronized (userData) {
            userData.put(exchange.getRequestURI().getPath(), exchange.getRequestHeaders().getFirst("X-User-Data"));
        }
        Map<String, String> map = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw == null) return map;
        for (String part : raw.split("&")) {
            int eq = part.indexOf('=');
            if (eq > 0) map.put(URLDecoder.decode(part.substring(0, eq), "UTF-8"), URLDecoder.decode(part.substring(eq + 1), "UTF-8"));
        }
        return map;
    }

    private static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
