/*
 * Parses a JSON object whose values are nested config objects into AdConfigSet entries stored
 * under the same keys. parentConfig is both the fallback for missing values and the parent of each
 * child.
 */
package ads.mediation

import org.json.JSONException
import org.json.JSONObject

internal class RemoteConfigMap(
    json: JSONObject?,
    private val parentConfig: AdConfigSet
) : ChainedValueStore() {
    init {
        defaultValueProvider = DefaultValueHolder(parentConfig)
        // each key holds a nested config object
        val iter = json?.keys()
        // A null json leaves the store empty, since the loop condition is then false.
        while (iter?.hasNext() == true) {
            val key = iter.next()
            val configJson = json?.getJSONObject(key)
            // Only a JSONException thrown while building the AdConfigSet is caught. That key then
            // gets AdConfigSet(null, null), with no parent, and the other keys are still parsed.
            put(key, try {
                AdConfigSet(configJson, parentConfig)
            } catch (e: JSONException) {
                AdConfigSet(null, null)
            })
        }
    }
}
