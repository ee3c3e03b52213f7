/*
 * Each call parses with a new Gson instance, and the caller casts the result.
 */
package androidx.fragment.app

import com.google.gson.Gson

/**
 * JSON to object through Gson; a null or empty text gives null.
 */
object Deserializer {
    fun deserialize(json: String?, type: Class<*>): Any? {
        return Gson().fromJson(json, type)
    }
}
