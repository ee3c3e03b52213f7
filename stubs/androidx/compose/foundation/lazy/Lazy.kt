// Stand-in for Compose's LazyColumn: every item is composed at once into a vertical LinearLayout inside a ScrollView.
package androidx.compose.foundation.lazy

import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.FillModifier
import androidx.compose.ui.Modifier
import b0.k_2

interface LazyItemScope {
    fun Modifier.fillParentMaxSize(fraction: Float = 1f): Modifier = this then FillModifier(true, true, fraction)
    fun Modifier.fillParentMaxWidth(fraction: Float = 1f): Modifier = this then FillModifier(true, false, fraction)
    fun Modifier.fillParentMaxHeight(fraction: Float = 1f): Modifier = this then FillModifier(false, true, fraction)
}

interface LazyListScope {
    fun item(key: Any? = null, contentType: Any? = null, content: LazyItemScope.() -> Unit)
    fun items(
        count: Int,
        key: ((index: Int) -> Any)? = null,
        contentType: (index: Int) -> Any? = { null },
        itemContent: LazyItemScope.(index: Int) -> Unit
    )
}

fun <T> LazyListScope.items(
    items: List<T>,
    key: ((item: T) -> Any)? = null,
    contentType: (item: T) -> Any? = { null },
    itemContent: LazyItemScope.(item: T) -> Unit
) = items(items.size) { itemContent(items[it]) }

fun <T> LazyListScope.itemsIndexed(
    items: List<T>,
    key: ((index: Int, item: T) -> Any)? = null,
    contentType: (index: Int, item: T) -> Any? = { _, _ -> null },
    itemContent: LazyItemScope.(index: Int, item: T) -> Unit
) = items(items.size) { itemContent(it, items[it]) }

object LazyItemScopeInstance : LazyItemScope

/** Both the source-form LazyListScope and the compiled-form v.g0_2: items compose straight away. */
class LazyListScopeImpl(private val composer: k_2) : LazyListScope, v.g0_2 {
    override fun item(key: Any?, contentType: Any?, content: LazyItemScope.() -> Unit) {
        LazyItemScopeInstance.content()
    }

    override fun items(
        count: Int,
        key: ((index: Int) -> Any)?,
        contentType: (index: Int) -> Any?,
        itemContent: LazyItemScope.(index: Int) -> Unit
    ) {
        // Keys and content types are ignored here, though Compose uses keys to keep an item's
        // state when items move.
        for (index in 0 until count) LazyItemScopeInstance.itemContent(index)
    }

    override fun a(key: Any?, contentType: Any?, content: ((LazyItemScope, Composer, Int) -> Any?)?) {
        content?.invoke(LazyItemScopeInstance, composer, 0)
    }
}

internal fun lazyColumn(
    composer: k_2,
    modifier: Modifier,
    horizontalAlignment: Alignment.Horizontal,
    content: (LazyListScopeImpl) -> Unit
) {
    val scroll = ScrollView(composer.context)
    composer.emit(scroll, modifier) {
        val list = LinearLayout(composer.context)
        list.orientation = LinearLayout.VERTICAL
        list.gravity = horizontalAlignment.gravity
        composer.emit(list, Modifier.fillMaxWidth()) { content(LazyListScopeImpl(composer)) }
    }
}

/**
 * Only modifier, horizontalAlignment and content take effect; the other parameters, which
 * Compose's LazyColumn honours, are ignored.
 */
fun LazyColumn(
    modifier: Modifier = Modifier,
    state: Any? = null,
    contentPadding: Any? = null,
    reverseLayout: Boolean = false,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    flingBehavior: Any? = null,
    userScrollEnabled: Boolean = true,
    content: LazyListScope.() -> Unit
) = lazyColumn(k_2.current(), modifier, horizontalAlignment) { it.content() }
