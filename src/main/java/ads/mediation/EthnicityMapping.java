/*
 * Fixed lookup from t6.Race values to offerwall Ethnicity values, built once when the class loads.
 */
package ads.mediation;

import com.fyber.fairbid.ads.offerwall.user.Ethnicity;

import kotlin.Pair;

import id.MapFactory;

import java.util.Map;

public final class EthnicityMapping {
    public static final Map<t6.Race, Ethnicity> ethnicityByRace;

    static {
        // Only asian, black, hispanic and white have direct counterparts. The other five races
        // (indian, middle_eastern, native_american, pacific_islander, other) all map to
        // Ethnicity.OTHER, so the mapping cannot be reversed.
        ethnicityByRace = MapFactory.mapOf(new Pair[]{
                new Pair(t6.Race.asian, Ethnicity.ASIAN),
                new Pair(t6.Race.black, Ethnicity.BLACK),
                new Pair(t6.Race.hispanic, Ethnicity.HISPANIC),
                new Pair(t6.Race.indian, Ethnicity.OTHER),
                new Pair(t6.Race.middle_eastern, Ethnicity.OTHER),
                new Pair(t6.Race.native_american, Ethnicity.OTHER),
                new Pair(t6.Race.pacific_islander, Ethnicity.OTHER),
                new Pair(t6.Race.white, Ethnicity.WHITE),
                new Pair(t6.Race.other, Ethnicity.OTHER)
        });
    }
}
