/*
 * Holds the endpoint, offer wall settings and query parameters of one install report or offer wall
 * request, and turns them into a URL with [buildUrl].
 */
package ads.mediation

/** An install report or offer wall request: the endpoint it goes to, the offer wall's settings and its query parameters. */
class InstallRequest(val endpoint: String?, val settings: SdkSettings?) {
    var parameters: HashMap<String, String>? = null
    var includeDefaultParams = false
    var includeDeviceParams = false

    /** The offer wall request's name for the endpoint it was built from, and its user-data options. */
    val name: String? get() = endpoint
    @JvmField var optionEnabled = false
    @JvmField var alternateOptionEnabled = false

    /** The endpoint with the parameters (and the default and device ones when asked) as its query. */
    fun buildUrl(): String? {
        // No endpoint means no URL at all, and the report task then sends nothing.
        val base = endpoint ?: return null
        val query = LinkedHashMap<String, String>()
        if (includeDefaultParams) {
            settings?.appId?.let { query["appid"] = it }
            query["timestamp"] = (System.currentTimeMillis() / 1000).toString()
        }
        if (includeDeviceParams) {
            query["os_version"] = android.os.Build.VERSION.RELEASE ?: ""
            query["phone_model"] = android.os.Build.MODEL ?: ""
            LocationSource.instance?.userAgent?.let { query["user_agent"] = it }
        }
        // Caller parameters go in last, so a key they share with a default or device parameter
        // replaces that value but keeps its earlier place in the LinkedHashMap.
        parameters?.let { query.putAll(it) }
        if (query.isEmpty()) return base
        // Joins with '&' when the endpoint already has a query. For example, base 'b' with
        // parameter k='v w' gives 'b?k=v+w', because URLEncoder encodes a space as '+'.
        val sep = if (base.contains('?')) "&" else "?"
        return base + sep + query.entries.joinToString("&") {
            java.net.URLEncoder.encode(it.key, "UTF-8") + "=" + java.net.URLEncoder.encode(it.value, "UTF-8")
        }
    }
}
