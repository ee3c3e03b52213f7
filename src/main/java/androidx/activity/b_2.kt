/*
 * Holds stateless static helpers: finding the value provided for a key by searching up a node
 * tree, working out a view's size from its layout params with the laid-out size as fallback,
 * mapping small integer codes to labels or flags, filling maps and JSON objects, and joining
 * strings for log output. No helper calls another, so they can be used in any order. The class
 * itself also acts as a consumer that casts its argument and calls b() on it, and as a predicate
 * on Long values.
 */
package androidx.activity

import android.util.Log
import com.chartboost.sdk.impl.z6_2
import com.ironsource.mediationsdk.logger.IronLog
import com.yandex.mobile.ads.impl.ol
import locals.LocalKey
import locals.LocalProviderNode
import nodes.DelegatingNode
import nodes.NodeUtils
import platform.PlatformServiceProvider
import predicates.ValuePredicate
import reporting.Report
import reporting.ReportBuilder
import rules.RuleDefaults
import service.ServiceProvider
import sizing.Dimension
import sizing.ViewSize
import sizing.ViewSizeSource
import ui.ComponentConfig
import ui.ComponentOwner
import ui.ComponentState
import vectors.GrowableVector
import java.util.Arrays
import java.util.HashMap
import java.util.ServiceConfigurationError
import org.json.JSONObject

class b_2 : ol, ValuePredicate {
    companion object {
        @JvmStatic
        fun A(value: String, key: String, x: IronLog) {
            x.verbose(StringBuilder().append(value).append(key).toString())
        }

        /**
         * The message passed with x is k followed by the exception's toString, which carries its
         * class name as well as its message.
         */
        @JvmStatic
        fun B(tag: String?, value: String, k: String, l: Exception, x: String) {
            kotlin.jvm.internal.j_2.e(tag, value)
            z6_2.a(x, StringBuilder().append(k).append(l).toString())
        }

        /**
         * Puts run in argument order, so a repeated key keeps the later value; if key1 equals
         * key3, value3 replaces value1.
         */
        @JvmStatic
        fun C(
            value1: Int,
            map: HashMap<String, Int>,
            key1: String,
            value2: Int,
            key2: String,
            value3: Int,
            key3: String,
            value4: Int,
            key4: String
        ) {
            map.put(key1, value1)
            map.put(key2, value2)
            map.put(key3, value3)
            map.put(key4, value4)
        }

        /**
         * Unknown codes give the text "null", not a null reference, so a null check cannot catch
         * them.
         */
        @JvmStatic
        fun D(i: Int): String {
            return when (i) {
                1 -> "SCALE"
                2 -> "WORM"
                3 -> "SLIDER"
                else -> "null"
            }
        }

        @JvmStatic
        fun E(i: Int): String {
            return when (i) {
                1 -> "LOADING"
                2 -> "LOAD_SUCCESS"
                3 -> "LOAD_FAILURE"
                4 -> "LOAD_TIMEOUT"
                5 -> "UNKNOWN_ERROR"
                else -> "null"
            }
        }

        // Walks up the ancestors of the node and returns the first value provided for the local,
        // or the local's default when no ancestor provides it.
        @JvmStatic
        fun a(node: LocalProviderNode, local: LocalKey): Any? {
            // When the flag tested here is false, the call throws IllegalArgumentException before
            // any search.
            if (node.attachedNode().o) {
                if (node.attachedNode().o) {
                    // The search starts from the g link of the node's attached node, not from the
                    // node itself.
                    var ancestorTail: androidx.compose.ui.e_2.c_2? = node.attachedNode().g
                    var nextParent: androidx.compose.ui.node.e_2? = NodeUtils.layoutNodeOf(node)
                    // Each pass handles one layout node, starting with the one that holds the
                    // given node, and moves on through y() until that returns null.
                    while (nextParent != null) {
                        // When the 32 bit is clear in this flag word, none of this layout node's
                        // entries is visited.
                        if ((nextParent.x.e.f and 32) != 0) {
                            while (ancestorTail != null) {
                                // Only entries with the 32 bit set are searched; the others are
                                // stepped over through g.
                                if ((ancestorTail.e and 32) != 0) {
                                    var node2: androidx.compose.ui.e_2.c_2? = ancestorTail
                                    // The stack is made only once a delegating entry has two or
                                    // more matching children, with room for 16 at first.
                                    var stack: GrowableVector<androidx.compose.ui.e_2.c_2>? = null
                                    while (node2 != null) {
                                        if (node2 is LocalProviderNode) {
                                            val nextState = node2
                                            // The first provider holding the key wins, so a nearer
                                            // provider hides the same key in entries reached
                                            // later.
                                            if (nextState.providedValues().contains(local)) {
                                                return nextState.providedValues().read(local)
                                            }
                                        } else if ((node2.e and 32) != 0 && node2 is DelegatingNode) {
                                            var child: androidx.compose.ui.e_2.c_2? = node2.delegate
                                            var count = 0
                                            while (child != null) {
                                                if ((child.e and 32) != 0) {
                                                    ++count
                                                    if (count == 1) {
                                                        node2 = child
                                                    } else {
                                                        // Example: matching children A then C give count 1
                                                        // at A, so A becomes current; at C the count is 2,
                                                        // so A is pushed, current is cleared and C is pushed
                                                        // as well.
                                                        if (stack == null) {
                                                            stack = GrowableVector<androidx.compose.ui.e_2.c_2>(
                                                                arrayOfNulls<androidx.compose.ui.e_2.c_2>(16)
                                                            )
                                                        }
                                                        if (node2 != null) {
                                                            stack.add(node2)
                                                            node2 = null
                                                        }
                                                        stack.add(child)
                                                    }
                                                }
                                                child = child.h
                                            }
                                            // With exactly one matching child the loop goes on
                                            // with it directly and the stack stays untouched.
                                            if (count == 1) {
                                                continue
                                            }
                                        }
                                        // Otherwise the next pending entry comes from the stack,
                                        // and a null result ends the search under this entry.
                                        node2 = NodeUtils.popOrNull(stack)
                                    }
                                }
                                ancestorTail = ancestorTail.g
                            }
                        }
                        nextParent = nextParent.y()
                        // After moving on, the search restarts from the new layout node's d entry.
                        ancestorTail = nextParent?.x?.d
                    }
                    // When no provider holds the key, the key's default factory runs, again on
                    // every such miss.
                    return local.defaultFactory.invoke()
                } else {
                    throw IllegalStateException("visitAncestors called on an unattached node".toString())
                }
            } else {
                throw IllegalArgumentException("Failed requirement.".toString())
            }
        }

        // Resolves the size from the layout params, falling back to the laid-out size; null when either side is unknown.
        @JvmStatic
        fun b(view: ViewSizeSource): ViewSize? {
            // Missing layout params count as -1, which stays non-positive after padding, so the
            // laid-out width is used instead.
            val width = view.getView().getLayoutParams()?.width ?: -1
            val fallbackWidth = view.getView().getWidth()
            // Padding is removed only when subtractPadding() is true.
            val paddingWidth = if (!view.subtractPadding()) 0 else view.getView().getPaddingLeft() + view.getView().getPaddingRight()
            // Example: a params width of 300 with padding 20 and 20 removed gives Pixels(260); a
            // params width of 0 with a laid-out width of 150 and no padding gives Pixels(150); -2
            // gives Wrapped without looking at padding or the fallback.
            val widthSize = when {
                width == -2 -> Dimension.Wrapped.INSTANCE
                else -> {
                    val measuredWidth = width - paddingWidth
                    if (measuredWidth > 0) {
                        Dimension.Pixels(measuredWidth)
                    } else {
                        // A non-positive result here makes the whole call return null before the
                        // height is read.
                        val fallbackMeasured = fallbackWidth - paddingWidth
                        if (fallbackMeasured > 0) {
                            Dimension.Pixels(fallbackMeasured)
                        } else {
                            null
                        }
                    }
                }
            } ?: return null

            // Height goes through the same steps, using top and bottom padding.
            val height = view.getView().getLayoutParams()?.height ?: -1
            val fallbackHeight = view.getView().getHeight()
            val paddingHeight = if (!view.subtractPadding()) 0 else view.getView().getPaddingTop() + view.getView().getPaddingBottom()
            val heightSize = when {
                height == -2 -> Dimension.Wrapped.INSTANCE
                else -> {
                    val measuredHeight = height - paddingHeight
                    if (measuredHeight > 0) {
                        Dimension.Pixels(measuredHeight)
                    } else {
                        val fallbackMeasured = fallbackHeight - paddingHeight
                        if (fallbackMeasured > 0) {
                            Dimension.Pixels(fallbackMeasured)
                        } else {
                            null
                        }
                    }
                }
            } ?: return null

            return ViewSize(widthSize, heightSize)
        }

        /**
         * Any code other than 1 or 2 throws NullPointerException.
         */
        @JvmStatic
        fun c(i: Int): String {
            return when (i) {
                1 -> "click"
                2 -> "impression"
                else -> throw NullPointerException()
            }
        }

        /**
         * Codes 1 and 2 give true, 3 and 4 give false, and anything else throws
         * NullPointerException.
         */
        @JvmStatic
        fun d(i: Int): Boolean {
            return when (i) {
                1, 2 -> true
                3, 4 -> false
                else -> throw NullPointerException()
            }
        }

        /**
         * Odd codes 1 and 3 give true and even codes 2 and 4 give false; other values throw
         * NullPointerException.
         */
        @JvmStatic
        fun f(i: Int): Boolean {
            return when (i) {
                1 -> true
                2 -> false
                3 -> true
                4 -> false
                else -> throw NullPointerException()
            }
        }

        /**
         * Example: a key whose hashCode is 10, with value 2 and key2 31, gives (10 + 2) * 31 =
         * 372.
         */
        @JvmStatic
        fun g(key1: String, value: Int, key2: Int): Int {
            return (key1.hashCode() + value) * key2
        }

        @JvmStatic
        fun h(opOp: String, part1: Int): String {
            return StringBuilder(opOp).append(part1).toString()
        }

        @JvmStatic
        fun i(opOp: String, part1: Long): String {
            return StringBuilder(opOp).append(part1).toString()
        }

        @JvmStatic
        fun j(k: String, s: String, op: String): String {
            return StringBuilder(k).append(s).append(op).toString()
        }

        @JvmStatic
        fun k(k: String, l: String, s: String, op: String, part5: String): String {
            return StringBuilder(k).append(l).append(s).append(op).append(part5).toString()
        }

        /**
         * The caller's builder keeps the number and char, and the returned text includes anything
         * it already held.
         */
        @JvmStatic
        fun l(op: StringBuilder, k: Int, l: Char): String {
            op.append(k)
            op.append(l)
            return op.toString()
        }

        @JvmStatic
        fun m(op: StringBuilder, k: Long, l: Char): String {
            op.append(k)
            op.append(l)
            return op.toString()
        }

        /**
         * A null list appends the text "null".
         */
        @JvmStatic
        fun n(op: StringBuilder, k: List<*>?, l: Char): String {
            op.append(k)
            op.append(l)
            return op.toString()
        }

        @JvmStatic
        fun o(op: StringBuilder, k: Boolean, l: Char): String {
            op.append(k)
            op.append(l)
            return op.toString()
        }

        @JvmStatic
        fun p(op: Throwable, k: StringBuilder): String {
            k.append(op.message)
            return k.toString()
        }

        /**
         * k gains s and its whole text is copied into op; the returned builder is new and starts
         * with val_.
         */
        @JvmStatic
        fun q(k: StringBuilder, s: Int, op: StringBuilder, val_: String): StringBuilder {
            k.append(s)
            op.append(k.toString())
            return StringBuilder(val_)
        }

        @JvmStatic
        fun r(k: StringBuilder, s: String, op: String, val_: StringBuffer, res: String): StringBuilder {
            k.append(s)
            k.append(op)
            val_.append(k.toString())
            return StringBuilder(res)
        }

        /**
         * Yields an iterator over one PlatformServiceProvider; any Throwable while building it is
         * rethrown as ServiceConfigurationError that keeps the message and cause.
         */
        @JvmStatic
        fun s(): Iterator<ServiceProvider> {
            return try {
                val array = arrayOf<ServiceProvider>(PlatformServiceProvider())
                val toList = Arrays.asList(*array)
                toList.iterator()
            } catch (th: Throwable) {
                throw ServiceConfigurationError(th.message, th)
            }
        }

        /**
         * The report comes only from opOp.build(); each argument before it is passed with the
         * string that follows it.
         */
        @JvmStatic
        fun t(opOp: ReportBuilder, j: String, k: JSONObject?, l: String): Report {
            kotlin.jvm.internal.j_2.f(opOp, j)
            kotlin.jvm.internal.j_2.f(k, l)
            return opOp.build()
        }

        @JvmStatic
        fun u(key: String, value: Int): JSONObject {
            val json = JSONObject()
            json.put(key, value)
            return json
        }

        /**
         * Zero throws a NullPointerException whose message is built from name and " must not be
         * null", after it is passed to j_2.j; any other value returns with no effect.
         */
        @JvmStatic
        fun v(opOp: Int, name: String) {
            if (opOp == 0) {
                val error = NullPointerException(p_2.l(name, " must not be null"))
                kotlin.jvm.internal.j_2.j(kotlin.jvm.internal.j_2::class.java.name, error)
                throw error
            }
        }

        @JvmStatic
        fun w(
            value1: Int,
            map: HashMap<String, Int>,
            key1: String,
            value2: Int,
            key2: String,
            value3: Int,
            key3: String,
            value4: Int,
            key4: String
        ) {
            map.put(key1, value1)
            map.put(key2, value2)
            map.put(key3, value3)
            map.put(key4, value4)
        }

        @JvmStatic
        fun x(
            k: ComponentOwner?,
            l: String,
            s: ComponentState?,
            op: String,
            val_: ComponentConfig?,
            x_: String
        ) {
            kotlin.jvm.internal.j_2.f(k, l)
            kotlin.jvm.internal.j_2.f(s, op)
            kotlin.jvm.internal.j_2.f(val_, x_)
        }

        /**
         * Always throws NullPointerException; the argument is never read.
         */
        @JvmStatic
        fun y(x: Any?) {
            throw NullPointerException()
        }

        /**
         * val_ is the tag, and s followed by op is the warning text.
         */
        @JvmStatic
        fun z(s: String, op: Int, val_: String) {
            Log.w(val_, StringBuilder().append(s).append(op).toString())
        }
    }

    override fun accept(x: Any?) {
        (x as com.yandex.mobile.ads.exo.drm.f_2.a_2).b()
    }

    /**
     * True for zero and any positive Long, so 0 passes and -1 fails; a null or non-Long argument
     * throws at the cast.
     */
    override fun test(x: Any?): Boolean {
        val longValue = x as Long
        val defaultValue = RuleDefaults.DEFAULT_VALUE
        return longValue >= 0L
    }
}
