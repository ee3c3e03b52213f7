// Stand-in for obfuscated LazyColumn names: b_2.a = LazyColumn, g0_2 = LazyListScope (a = item), c_2 = LazyItemScope.
package v

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.lazyColumn
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import b0.k_2

typealias c_2 = LazyItemScope

interface g0_2 {
    /** item(key, contentType, content) */
    fun a(key: Any?, contentType: Any?, content: ((LazyItemScope, Composer, Int) -> Any?)?)
}

object b_2 {
    /**
     * LazyColumn. The content is typed g0_2.(g0_2) -> Unit so both a receiver lambda ({ this.a(...) })
     * and one naming its parameter ({ s: g0_2 -> s.a(...) }) fit; it gets the scope as both.
     */
    @JvmStatic
    fun a(
        modifier: Modifier?,
        state: Any?,
        contentPadding: Any?,
        reverseLayout: Boolean,
        verticalArrangement: Arrangement.Vertical?,
        horizontalAlignment: Alignment.Horizontal?,
        flingBehavior: Any?,
        userScrollEnabled: Boolean,
        content: g0_2.(g0_2) -> Unit,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        // State, content padding, reverse layout, vertical arrangement, fling behaviour and scroll
        // enabling are ignored here, unlike Compose's LazyColumn, which applies them all.
        lazyColumn(composer as k_2, modifier ?: Modifier, horizontalAlignment ?: Alignment.Start) {
            it.content(it)
        }
    }
}
