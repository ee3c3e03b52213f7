// Stand-in for androidx.interpolator's lookup-table interpolator (its base class is library-internal): maps an input in [0, 1] onto evenly spaced samples.
package animation

import android.view.animation.Interpolator

open class SampledInterpolator(private val values: FloatArray, private val kind: Int) : Interpolator {
    private val stepSize = 1f / (values.size - 1)

    override fun getInterpolation(input: Float): Float {
        if (input >= 1.0f) return 1.0f
        if (input <= 0f) return 0f
        val position = ((values.size - 1) * input).toInt().coerceAtMost(values.size - 2)
        val quantized = position * stepSize
        val weight = (input - quantized) / stepSize
        return values[position] + weight * (values[position + 1] - values[position])
    }
}
