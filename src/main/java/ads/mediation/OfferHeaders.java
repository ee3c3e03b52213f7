/*
 * Holds five offer attributes. getMap turns them into X-IA-prefixed header entries, one per field.
 */
package ads.mediation;

import java.util.Map;

import base.Pair2;
import collections.Maps;

public final class OfferHeaders
implements MapProvider {
    public final String adNetwork;
    public final String advertiserDomain;
    public final String campaignId;
    public final String creativeId;
    public final String sessionId;

    public OfferHeaders(String adNetwork, String advertiserDomain, String campaignId, 
                 String creativeId,
                 String sessionId) {
        this.adNetwork = adNetwork;
        this.advertiserDomain = advertiserDomain;
        this.campaignId = campaignId;
        this.creativeId = creativeId;
        this.sessionId = sessionId;
    }

    @Override
    public final Map<String, String> getMap() {
        // Built anew on each call from the current field values, with fixed header names. For
        // example, a campaignId of "123" yields the entry X-IA-Campaign-ID: 123, and sessionId
        // goes under X-IA-Session.
        return Maps.mapOf(
            new Pair2<String, String>("X-IA-AdNetwork", this.adNetwork), 
            new Pair2<String, String>("X-IA-Adomain", this.advertiserDomain), 
            new Pair2<String, String>("X-IA-Campaign-ID", this.campaignId), 
            new Pair2<String, String>("X-IA-Creative-ID", this.creativeId), 
            new Pair2<String, String>("X-IA-Session", this.sessionId));
    }
}
