/*
 * Holds stateless static helpers: building a MeasureResult, merging one foreground style over
 * another, mapping small integer codes to labels, and joining strings for log output. No helper
 * calls another or keeps state, so they can be called in any order. The class itself serves three
 * interfaces at once: create() returns a new Product on each call, get() returns a shared default,
 * and invoke() fires an event listener.
 */
package androidx.activity

import analytics.EventListener
import androidx.compose.foundation.layout.LayoutWeightElement
import com.fyber.fairbid.internal.Utils
import com.ironsource.mediationsdk.logger.IronLog
import com.my.target.j9_2
import common.CompletionHandler
import common.Logger
import factory.Factory
import factory.Product
import functions.DelayedAction
import functions.FallbackAvailableCallback
import inject.ValueProvider
import layout.MeasureResult
import layout.MeasureScope
import shared.SharedValues
import style.AlphaFallback
import style.BrushStyle
import style.ForegroundStyle
import style.StyleFallback

// The constructor arguments are accepted but not kept.
class b0_2(value: Int, event: EventListener.Event, flag: Boolean) :
    CompletionHandler.CompletionCallback, ValueProvider, Factory {
    override fun create(): Product {
        return Product()
    }

    override fun get(): Any? {
        return SharedValues.DEFAULT_VALUE
    }

    /**
     * A non-EventListener argument throws ClassCastException, and null throws NullPointerException
     * from the cast.
     */
    override fun invoke(o: Any?) {
        (o as EventListener).onEvent()
    }

    companion object {
        @JvmStatic
        fun b(
            layoutWidth: Int,
            layoutHeight: Int,
            scope: MeasureScope,
            alignmentLines: Map<*, *>,
            placementBlock: FallbackAvailableCallback
        ): MeasureResult {
            return MeasureResult(layoutWidth, layoutHeight, scope, alignmentLines, placementBlock)
        }

        // Merges an incoming style over the current one; a NaN alpha on a brush style falls back to the current alpha.
        @JvmStatic
        fun c(mergingDp: ForegroundStyle, x: ForegroundStyle): ForegroundStyle {
            // Four cases by kind: both brush styles give a new BrushStyle, an incoming brush over
            // a non-brush wins as it is, two non-brush styles let x decide through orElse with the
            // current style as fallback, and a non-brush over a brush keeps the current one.
            return when {
                x is BrushStyle && mergingDp is BrushStyle -> {
                    val o = x.alpha()
                    val resolvedAlpha = if (java.lang.Float.isNaN(o)) (AlphaFallback(
                        mergingDp
                    ).invoke() as Number).toFloat() else o
                    // Example: an incoming alpha of 0.5 is kept, giving BrushStyle(x.brush, 0.5);
                    // only NaN consults the current style.
                    BrushStyle(x.brush, resolvedAlpha)
                }
                x is BrushStyle && mergingDp !is BrushStyle -> {
                    x
                }
                x !is BrushStyle && mergingDp !is BrushStyle -> {
                    x.orElse(StyleFallback(mergingDp))
                }
                else -> mergingDp
            }
        }

        @JvmStatic
        fun e(sourceRes: Int): String {
            // Codes 1 to 4 give source names; any other code throws NullPointerException.
            return when (sourceRes) {
                1 -> "auction"
                2 -> "PMN"
                3 -> "exchange"
                4 -> "exchange_fallback"
                else -> throw NullPointerException()
            }
        }

        @JvmStatic
        fun d(brush: ForegroundStyle, other: DelayedAction): ForegroundStyle {
            // The DelayedAction runs only when brush is Unspecified, so its work is done only in
            // that case.
            return if (brush == ForegroundStyle.Unspecified.INSTANCE) other.invoke() as ForegroundStyle else brush
        }

        @JvmStatic
        fun f(opV: List<*>, v: Int, op: Int): Int {
            // Example: a list whose hashCode is 1, with v 2 and op 31, gives (1 + 2) * 31 = 93;
            // overflow wraps silently.
            return (opV.hashCode() + v) * op
        }

        @JvmStatic
        fun g(capacity: Int, s: String, op: Int): String {
            // capacity only sizes the buffer, and a negative one throws; ("id=", 7) gives "id=7".
            return StringBuilder(capacity).append(s).append(op).toString()
        }

        @JvmStatic
        fun h(k: String, s: Int, op: String, val_: Int): String {
            return StringBuilder(k).append(s).append(op).append(val_).toString()
        }

        @JvmStatic
        fun i(builder: StringBuilder, l: String, s: String, op: String, val_: String): String {
            // The caller's builder keeps the appended text, and the result includes whatever it
            // already held.
            return builder.append(l).append(s).append(op).append(val_).toString()
        }

        @JvmStatic
        fun j(op: String, k: Int, s: String): StringBuilder {
            return StringBuilder().append(op).append(k).append(s)
        }

        @JvmStatic
        fun k(op: String, k: String, s: String): StringBuilder {
            return StringBuilder().append(op).append(k).append(s)
        }

        @JvmStatic
        fun l(s: StringBuilder, op: Int, val_: String, k: StringBuffer, l: String): StringBuilder {
            // s gains op and val_, its whole text is copied into k, and a new builder seeded with
            // l is returned while s keeps the added text.
            s.append(op)
            s.append(val_)
            k.append(s.toString())
            return StringBuilder(l)
        }

        @JvmStatic
        fun m(s: String?, op: String, ex: Exception, val_: String) {
            // The string and then the exception's message, which may be null, are each passed with
            // their own label.
            kotlin.jvm.internal.j_2.e(s, op)
            kotlin.jvm.internal.j_2.k(ex.message, val_)
        }

        @JvmStatic
        fun n(s: String, op: String, val_: String) {
            Logger.log(val_, StringBuilder().append(s).append(op).toString())
        }

        @JvmStatic
        fun o(s: String, op: String, k: String, l: String, x: IronLog) {
            x.verbose(StringBuilder().append(s).append(op).append(k).append(l).toString())
        }

        @JvmStatic
        fun p(ex: Throwable, op: StringBuilder) {
            op.append(ex.message)
            // A null message appends the text "null"; the caller's builder keeps what was
            // appended.
            j9_2.a(op.toString())
        }

        @JvmStatic
        fun q(name: String, op: String): Boolean {
            val available = Utils.classExists(name)
            kotlin.jvm.internal.j_2.e(available, op)
            return available
        }

        @JvmStatic
        fun r(op: Int): String {
            // Codes 1 to 9 map to status names; any other code gives the text "null", not a null
            // reference.
            return when (op) {
                1 -> "NONE"
                2 -> "DONE"
                3 -> "ERROR"
                4 -> "WARNING"
                5 -> "LOADING"
                6 -> "NO_CONFIG"
                7 -> "CONFIG"
                8 -> "INVALID_CONFIG"
                9 -> "PAUSED"
                else -> "null"
            }
        }

        @JvmStatic
        fun s(): androidx.compose.ui.e_2 {
            val op = 1f
            if (op > 0.0f) {
                return LayoutWeightElement(true)
            }
            throw IllegalArgumentException("invalid weight $op; must be greater than zero")
        }
    }
}
