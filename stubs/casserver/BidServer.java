// Stand-in for the ad networks' bid servers (AdColony, myTarget, Vungle): answers their OpenRTB bid requests with a bid made from the request.
package casserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

/**
 * A tiny HTTP server on 127.0.0.1 that the "cas.bid.url" system property points the bidders at (any path: each bidder's own).
 * POST with an OpenRTB bid request answers one bid for its first impression: the request's id, the impression's id, a price
 * 0.5 above the impression's floor, the markup "<displaymanager> ad for <tagid>" and notice URLs (nurl, burl, lurl) on this
 * server; an impression whose tagid starts with "nobid" gets 204 (no bid). GET /notice/win, /notice/bill or /notice/loss keeps
 * the notice (its kind and query) in notices() and prints it.
 */
public final class BidServer {
    public static final String NOTICE_PATH = "/notice/";

    private static HttpServer server;
    private static final List<String> notices = new ArrayList<>();

    private BidServer() {
    }

    /** Starts the server (once) and sets "cas.bid.url" to it; returns that base URL. */
    public static synchronized String start(int port) throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            server.createContext("/", BidServer::bid);
            server.createContext(NOTICE_PATH, BidServer::notice);
            server.start();
        }
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        System.setProperty("cas.bid.url", base);
        return base;
    }

    /** The notices received so far, as "win?network=..&tagid=..&auction=..&price=..". */
    public static List<String> notices() {
        synchronized (notices) {
            return new ArrayList<>(notices);
        }
    }

    private static void bid(HttpExchange exchange) throws IOException {
        try {
            JSONObject request = new JSONObject(CasSettingsServer.readAll(exchange.getRequestBody()));
            JSONObject imp = request.getJSONArray("imp").getJSONObject(0);
            String tagId = imp.optString("tagid");
            if (tagId.startsWith("nobid")) {
                System.out.println("bid server: no bid for " + tagId);
                exchange.sendResponseHeaders(204, -1);
                exchange.close();
                return;
            }
            String network = imp.optString("displaymanager");
            double price = imp.optDouble("bidfloor", 0.0) + 0.5;
            String notice = "http://127.0.0.1:" + server.getAddress().getPort() + NOTICE_PATH;
            String query = "?network=" + network + "&tagid=" + tagId + "&auction=${AUCTION_ID}&price=${AUCTION_PRICE}";
            JSONObject bid = new JSONObject()
                    .put("id", "bid-" + imp.getString("id"))
                    .put("impid", imp.getString("id"))
                    .put("price", price)
                    .put("adm", network + " ad for " + tagId)
                    .put("nurl", notice + "win" + query)
                    .put("burl", notice + "bill" + query)
                    .put("lurl", notice + "loss" + query + "&reason=${AUCTION_LOSS}");
            System.out.println("bid server: " + network + " bids " + price + " for " + tagId);
            CasSettingsServer.send(exchange, 200, new JSONObject()
                    .put("id", request.getString("id"))
                    .put("cur", "USD")
                    .put("seatbid", new JSONArray().put(new JSONObject().put("bid", new JSONArray().put(bid))))
                    .toString());
        } catch (JSONException e) {
            CasSettingsServer.send(exchange, 400, "{\"error\":\"bad request\"}");
        }
    }

    private static void notice(HttpExchange exchange) throws IOException {
        String notice = exchange.getRequestURI().getPath().substring(NOTICE_PATH.length()) + "?" + exchange.getRequestURI().getQuery();
        synchronized (notices) {
            notices.add(notice);
        }
        System.out.println("bid server: notice " + notice);
        CasSettingsServer.send(exchange, 200, "{}");
    }
}
