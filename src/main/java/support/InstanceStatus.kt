/*
 * Appends three values to the given builder and returns all of its text, earlier content included;
 * a null value appends "null".
 */
package support

/**
 * String joins the SDK's code shares (compiled outlines): appends the parts to [builder] and returns
 * the whole text.
 */
object InstanceStatus {
    @JvmStatic
    fun concat(builder: StringBuilder, first: Any?, second: Any?, third: Any?): String =
        builder.append(first).append(second).append(third).toString()
}
