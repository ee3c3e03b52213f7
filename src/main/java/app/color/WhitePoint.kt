/*
 * Holds a white point as chromaticity coordinates x and y, compares them bit by bit, and converts
 * them to XYZ normalized so that Y is 1.
 */
package app.color

class WhitePoint(val chromaX: Float, val chromaY: Float) {
    /**
     * X = x/y and Z = (1 − x − y)/y; for example, x = 0.3 and y = 0.3 gives [1, 1, 1.333]. A
     * chromaY of 0 yields infinite or NaN components.
     */
    fun toXyz(): FloatArray =
        floatArrayOf(
            chromaX / chromaY,
            1f,
            (1f - chromaX - chromaY) / chromaY
        )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WhitePoint) return false
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which stays
        // consistent with the floatToIntBits hash.
        if (java.lang.Float.compare(
                chromaX,
                other.chromaX
            ) != 0
        ) return false
        return java.lang.Float.compare(chromaY, other.chromaY) == 0
    }

    override fun hashCode(): Int {
        var result = java.lang.Float.floatToIntBits(chromaX)
        result = 31 * result + java.lang.Float.floatToIntBits(chromaY)
        return result
    }

    override fun toString(): String {
        return "WhitePoint(x=$chromaX, y=$chromaY)"
    }
}
