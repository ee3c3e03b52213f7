/*
 * Exposes Kotlin's isNullOrEmpty to Java as a static method.
 */
package util

/**
 * String checks shared by the SDK's HTTP code.
 */
object StringUtils {
    @JvmStatic
    fun isNullOrEmpty(value: String?): Boolean = value.isNullOrEmpty()
}
