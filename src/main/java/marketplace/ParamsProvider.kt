/*
 * Declares one method that produces the JSON params for an auction request.
 */
package marketplace

import org.json.JSONObject

/** Builds the marketplace SDK params an auction request carries. */
interface ParamsProvider {
    fun buildParams(): JSONObject
}
