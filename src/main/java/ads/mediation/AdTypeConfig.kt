/*
 * Copies every key of an optional JSON object into a chained value store, attaching the fallback
 * config first when one is given.
 */
package ads.mediation

import org.json.JSONObject

/**
 * The settings of one ad type: the keys of its JSON object, falling back to the settings of the fallback set's same
 * ad type for keys missing here.
 */
class AdTypeConfig(json: JSONObject?, fallback: AdTypeConfig?) : ChainedValueStore() {
    init {
        if (fallback != null) {
            setDefaultValueProvider(fallback)
        }
        // A null object adds no keys, and each value is stored as org.json returns it, nested
        // objects included.
        json?.keys()?.forEach { key -> put(key, json.opt(key)) }
    }
}
