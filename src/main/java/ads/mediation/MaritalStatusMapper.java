/*
 * Static lookup from profile marital status values to the offer-wall MaritalStatus enum, built
 * once when the class loads.
 */
package ads.mediation;

import com.fyber.fairbid.ads.offerwall.user.MaritalStatus;

import java.util.Map;

import base.Pair2;
import collections.Maps;
import profile.MaritalStatusValue;

public final class MaritalStatusMapper {
    /**
     * Five values map one to one by name; any MaritalStatusValue not listed has no entry, so
     * callers must handle a missing result.
     */
    public static final Map<MaritalStatusValue, MaritalStatus> MARITAL_STATUS_MAP = Maps.mapOf(
        new Pair2<MaritalStatusValue, MaritalStatus>(MaritalStatusValue.single, MaritalStatus.SINGLE),
        new Pair2<MaritalStatusValue, MaritalStatus>(MaritalStatusValue.married, MaritalStatus.MARRIED),
        new Pair2<MaritalStatusValue, MaritalStatus>(MaritalStatusValue.divorced, MaritalStatus.DIVORCED),
        new Pair2<MaritalStatusValue, MaritalStatus>(MaritalStatusValue.engaged, MaritalStatus.ENGAGED),
        new Pair2<MaritalStatusValue, MaritalStatus>(MaritalStatusValue.relationship, MaritalStatus.RELATIONSHIP)
    );
}
