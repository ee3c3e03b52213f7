/*
 * Wraps a numeric error code and looks up its message again on every read.
 */
package ads

import com.velvovik.internal.ErrorMessages

class AdError(val code: Int) {
    val message: String
        get() = ErrorMessages.describe(code)

    override fun toString(): String = message
}
