/*
 * Immutable holder for a parsed ad response: its JSON body, the auction parameters as string
 * pairs, and the bid price.
 */
package ads.mediation;

import androidx.annotation.NonNull;

import java.util.Map;

import org.json.JSONObject;

public final class ParsedAdResponse {
    /**
     * The JSON must not be null; the params map and price are stored as given.
     */
    public ParsedAdResponse(@NonNull JSONObject plugin, Map<String, String> auctionParams, double bidPrice) {
        this.json = plugin;
        this.params = auctionParams;
        this.price = bidPrice;
    }
    public final JSONObject json;
    public final Map<String, String> params;
    public final double price;
}
