package app.color

/**
 * A function of one double value, such as a color transfer curve.
 */
interface GammaCurve {
    /**
     * Callers may pass values below zero or above one; each implementation below decides how those
     * map.
     */
    fun applyGamma(value: Double): Double
}
