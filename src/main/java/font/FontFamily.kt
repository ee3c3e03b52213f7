/*
 * Holds fonts in constructor order and rejects any two entries that share a family name.
 */
package font

class FontFamily internal constructor(vararg fonts: FontEntry) {
    internal val fonts: List<FontEntry>

    init {
        // The LinkedHashMap keeps first-seen order. A family name that appears twice fails require
        // with an IllegalArgumentException that lists the clashing entries.
        val groups = LinkedHashMap<String, ArrayList<FontEntry>>()
        for (font in fonts) {
            groups.getOrPut(font.familyName()) { ArrayList() }.add(font)
        }
        val union = ArrayList<FontEntry>()
        for ((familyName, list) in groups) {
            require(list.size == 1) {
                "'$familyName' must be unique. Actual [ [${list.joinToString()}]"
            }
            union += list
        }
        this.fonts = ArrayList(union)
        this.fonts.any(FontEntry::isPreloaded)
    }


    /**
     * Equality and the hash code depend only on the ordered font list.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FontFamily) return false

        if (fonts != other.fonts) return false

        return true
    }

    override fun hashCode(): Int {
        return fonts.hashCode()
    }
}
