// Stand-in for an obfuscated Kotlin stdlib helper: q2(text, delimiters) is text.split(*delimiters).
package ig

object p_2 {
    @JvmStatic
    fun q2(text: String, delimiters: Array<String>): List<String> = text.split(*delimiters)
}
