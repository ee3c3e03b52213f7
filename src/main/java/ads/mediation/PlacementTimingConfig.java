/*
 * Copies display_timeout and fill_cooldown_time from the JSON into the section; a null object
 * leaves both unset.
 */
package ads.mediation;

import org.json.JSONObject;

public final class PlacementTimingConfig extends JsonConfigSection {
    public PlacementTimingConfig(JSONObject jSONObject) {
        super(jSONObject);
        if (jSONObject != null) {
            put$fairbid_sdk_release("display_timeout", jSONObject.opt("display_timeout"));
            put$fairbid_sdk_release("fill_cooldown_time", jSONObject.opt("fill_cooldown_time"));
        }
    }
}
