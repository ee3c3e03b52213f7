// Stand-in for Compose foundation layouts: Column/Row -> LinearLayout, Box -> FrameLayout, Spacer -> View, plus the layout modifiers.
package androidx.compose.foundation.layout

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.compose.ui.AlignModifier
import androidx.compose.ui.Alignment
import androidx.compose.ui.FillModifier
import androidx.compose.ui.Modifier
import androidx.compose.ui.PaddingModifier
import androidx.compose.ui.SizeModifier
import androidx.compose.ui.WeightModifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import b0.k_2

// ---- arrangements ----

object Arrangement {
    interface Horizontal {
        val gravity: Int
    }

    interface Vertical {
        val gravity: Int
    }

    interface HorizontalOrVertical : Horizontal, Vertical

    private class Both(override val gravity: Int) : HorizontalOrVertical
    private class H(override val gravity: Int) : Horizontal
    private class V(override val gravity: Int) : Vertical

    val Start: Horizontal = H(android.view.Gravity.START)
    val End: Horizontal = H(android.view.Gravity.END)
    val Top: Vertical = V(android.view.Gravity.TOP)
    val Bottom: Vertical = V(android.view.Gravity.BOTTOM)
    val Center: HorizontalOrVertical = Both(android.view.Gravity.CENTER)
    // the space-distributing arrangements are drawn centred
    val SpaceEvenly: HorizontalOrVertical = Both(android.view.Gravity.CENTER)
    val SpaceBetween: HorizontalOrVertical = Both(android.view.Gravity.CENTER)
    val SpaceAround: HorizontalOrVertical = Both(android.view.Gravity.CENTER)
}

// ---- scopes ----

interface ColumnScope {
    fun Modifier.weight(weight: Float, fill: Boolean = true): Modifier = this then WeightModifier(weight, fill)
    fun Modifier.align(alignment: Alignment.Horizontal): Modifier = this then AlignModifier(alignment.gravity)
}

interface RowScope {
    fun Modifier.weight(weight: Float, fill: Boolean = true): Modifier = this then WeightModifier(weight, fill)
    fun Modifier.align(alignment: Alignment.Vertical): Modifier = this then AlignModifier(alignment.gravity)
}

interface BoxScope {
    fun Modifier.align(alignment: Alignment): Modifier = this then AlignModifier(alignment.gravity)
    fun Modifier.matchParentSize(): Modifier = this then FillModifier(true, true, 1f)
}

object ColumnScopeInstance : ColumnScope
object RowScopeInstance : RowScope
object BoxScopeInstance : BoxScope

/** A FrameLayout that places children by the Box's contentAlignment unless they align themselves. */
class BoxLayout(context: android.content.Context, val contentGravity: Int) : FrameLayout(context)

// ---- layouts ----

fun Column(
    modifier: Modifier = Modifier,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    content: ColumnScope.() -> Unit
) {
    val composer = k_2.current()
    val layout = LinearLayout(composer.context)
    layout.orientation = LinearLayout.VERTICAL
    layout.gravity = verticalArrangement.gravity or horizontalAlignment.gravity
    composer.emit(layout, modifier) { ColumnScopeInstance.content() }
}

fun Row(
    modifier: Modifier = Modifier,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    verticalAlignment: Alignment.Vertical = Alignment.Top,
    content: RowScope.() -> Unit
) {
    val composer = k_2.current()
    val layout = LinearLayout(composer.context)
    layout.orientation = LinearLayout.HORIZONTAL
    layout.gravity = horizontalArrangement.gravity or verticalAlignment.gravity
    composer.emit(layout, modifier) { RowScopeInstance.content() }
}

/**
 * propagateMinConstraints is ignored; in Compose it passes the Box's minimum constraints on to its
 * content.
 */
fun Box(
    modifier: Modifier = Modifier,
    contentAlignment: Alignment = Alignment.TopStart,
    propagateMinConstraints: Boolean = false,
    content: BoxScope.() -> Unit
) {
    val composer = k_2.current()
    composer.emit(BoxLayout(composer.context, contentAlignment.gravity), modifier) { BoxScopeInstance.content() }
}

fun Box(modifier: Modifier) {
    val composer = k_2.current()
    composer.emit(BoxLayout(composer.context, Alignment.TopStart.gravity), modifier)
}

fun Spacer(modifier: Modifier) {
    val composer = k_2.current()
    composer.emit(View(composer.context), modifier)
}

// ---- layout modifiers ----

fun Modifier.fillMaxSize(fraction: Float = 1f): Modifier = this then FillModifier(true, true, fraction)
fun Modifier.fillMaxWidth(fraction: Float = 1f): Modifier = this then FillModifier(true, false, fraction)
fun Modifier.fillMaxHeight(fraction: Float = 1f): Modifier = this then FillModifier(false, true, fraction)
fun Modifier.width(width: Dp): Modifier = this then SizeModifier(width, null)
fun Modifier.height(height: Dp): Modifier = this then SizeModifier(null, height)
fun Modifier.size(size: Dp): Modifier = this then SizeModifier(size, size)
fun Modifier.size(width: Dp, height: Dp): Modifier = this then SizeModifier(width, height)
/**
 * The required forms act like the plain ones here; in Compose they keep their size even against
 * the parent's constraints.
 */
fun Modifier.requiredHeight(height: Dp): Modifier = height(height)
fun Modifier.requiredWidth(width: Dp): Modifier = width(width)
fun Modifier.requiredSize(size: Dp): Modifier = size(size)
/**
 * These add nothing to the chain, whereas Compose's wrapContent modifiers let content take its own
 * size within larger constraints and centre it.
 */
fun Modifier.wrapContentSize(): Modifier = this
fun Modifier.wrapContentWidth(): Modifier = this
fun Modifier.wrapContentHeight(): Modifier = this

fun Modifier.padding(all: Dp): Modifier = this then PaddingModifier(all, all, all, all)
fun Modifier.padding(horizontal: Dp = 0.dp, vertical: Dp = 0.dp): Modifier =
    this then PaddingModifier(horizontal, vertical, horizontal, vertical)
fun Modifier.padding(start: Dp = 0.dp, top: Dp = 0.dp, end: Dp = 0.dp, bottom: Dp = 0.dp): Modifier =
    this then PaddingModifier(start, top, end, bottom)

// ---- compiled-form names ----

/** fillMaxSize() / fillMaxWidth() on an empty chain. */
object c_2 {
    @JvmStatic
    fun b(): Modifier = Modifier.fillMaxSize()

    @JvmStatic
    fun c(): Modifier = Modifier.fillMaxWidth()
}

/** padding(horizontal, vertical) with plain dp values. */
object b_2 {
    @JvmStatic
    fun a(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        modifier.padding(horizontal = horizontal.dp, vertical = vertical.dp)
}

/** Compose's weight element with weight 1 (androidx/activity/b0_2.s builds it). */
class LayoutWeightElement(val fill: Boolean) : androidx.compose.ui.e_2, Modifier.Element
