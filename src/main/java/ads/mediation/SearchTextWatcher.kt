/*
 * Debounces search input for the placement list. Each text change cancels the filter task still
 * pending on the debouncer's handler and posts a new one for the current text after one second. As
 * a result, only the text present after a one-second pause is filtered.
 */
package ads.mediation

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

internal class SearchTextWatcher(
    val editText: EditText,
    val searchDebouncer: PlacementFilter,
    val resultListener: ListFilterCallbackAdapter,
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // Do nothing
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Do nothing
    }

    override fun afterTextChanged(s: Editable?) {
        // The query is read from the EditText, not from the Editable argument, so it is the
        // field's current text.
        val query = editText.text.toString()
        // Restart the one second debounce with the new search term
        val handler = searchDebouncer.handler
        handler.removeCallbacks(searchDebouncer.pendingFilter)
        val filterTask = PlacementFilter.FilterTask(
            searchDebouncer.items,
            query,
            resultListener,
            searchDebouncer.resultHandler
        )
        // The new task is stored so that the next change can remove it before it runs.
        searchDebouncer.pendingFilter = filterTask
        handler.postDelayed(filterTask, 1000L)
    }
}
