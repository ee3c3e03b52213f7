package ads.mediation

import org.json.JSONObject

/** A config section read from its JSON object (PlacementTimingConfig puts the keys it knows). */
open class JsonConfigSection(@JvmField val json: JSONObject?) : ChainedValueStore()
