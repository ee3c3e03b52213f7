/*
 * Fixed lookup table from the profile OrientationType values to the SDK's SexualOrientation enum,
 * built once when the class loads.
 */
package ads.mediation;

import com.fyber.fairbid.ads.offerwall.user.SexualOrientation;

import java.util.Map;

import collections.Maps;
import base.Pair2;
import profile.OrientationType;

public final class SexualOrientationMapper {

    /**
     * Four entries, with unknown mapped to OTHER; a value missing from the table gets null from
     * get.
     */
    public static final Map<OrientationType, SexualOrientation> orientationMap = Maps.mapOf(new Pair2[]{
            new Pair2<>(OrientationType.straight, SexualOrientation.HETEROSEXUAL),
            new Pair2<>(OrientationType.bisexual, SexualOrientation.BISEXUAL),
            new Pair2<>(OrientationType.gay, SexualOrientation.HOMOSEXUAL),
            new Pair2<>(OrientationType.unknown, SexualOrientation.OTHER)
    });

}
