// Stand-in for the colour-space transfer function types (a library's, renamed package) that app.compat.NewApiCompat hands to android.graphics.ColorSpace.Rgb.
package colorspace

import java.util.function.DoubleUnaryOperator

fun interface OetfFunction : DoubleUnaryOperator

fun interface EotfFunction : DoubleUnaryOperator
