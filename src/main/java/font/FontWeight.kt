package font

/**
 * [FontWeight] defines font's boldness (degree of blackness).
 */
class FontWeight(
    /**
     * Weight in range [1, 1000]
     */
    val weight: Int
) : Comparable<FontWeight> {

    init {
        // Weights outside 1..1000, such as 0 or 1001, throw IllegalArgumentException at
        // construction.
        require(weight in 1..1000) {
            "Font weight can be in range [1, 1000]. Current value: $weight"
        }
    }

    /**
     * Ordering, equality and hashCode all use only the numeric weight, so FontWeight(700) equals
     * BOLD.
     */
    override fun compareTo(other: FontWeight) = weight.compareTo(other.weight)

    override fun equals(other: Any?) = other is FontWeight && weight == other.weight

    override fun hashCode() = weight

    override fun toString() = "FontWeight(weight=$weight)"

    companion object {
        /** Weight of 100 - thin */
        val THIN: FontWeight = FontWeight(100)
        /** Weight of 200 - extra-light */
        val EXTRA_LIGHT: FontWeight = FontWeight(200)
        /** Weight of 300 - light */
        val LIGHT: FontWeight = FontWeight(300)
        /** Weight of 400 - normal */
        val NORMAL: FontWeight = FontWeight(400)
        /** Weight of 500 - medium */
        val MEDIUM: FontWeight = FontWeight(500)
        /** Weight of 600 - semi-bold */
        val SEMI_BOLD: FontWeight = FontWeight(600)
        /** Weight of 700 - bold */
        val BOLD: FontWeight = FontWeight(700)
        /** Weight of 800 - extra-bold */
        val EXTRA_BOLD: FontWeight = FontWeight(800)
        /** Weight of 900 - black */
        val BLACK: FontWeight = FontWeight(900)

        /** Aliases */
        val REGULAR: FontWeight = NORMAL
        /**
         * MEDIUM_ALIAS and REGULAR are the same instances as MEDIUM and NORMAL, so ALL holds nine
         * distinct weights in ascending order from 100 to 900.
         */
        val MEDIUM_ALIAS: FontWeight = MEDIUM

        /** List of all available [FontWeight]. Thin; Extra Light; Light; Normal/Regular; Medium; Semi Bold; Bold; Extra Bold; Black. */
        val ALL: List<FontWeight> = listOf(THIN, EXTRA_LIGHT, LIGHT, REGULAR, MEDIUM_ALIAS, SEMI_BOLD, BOLD, EXTRA_BOLD, BLACK)
    }
}
