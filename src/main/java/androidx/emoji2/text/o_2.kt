/*
 * On action 8, target is cast to ShowContent and closed through its agent; every other action
 * value does nothing.
 */
package androidx.emoji2.text

import com.velvovik.internal.content.ShowContent

/**
 * Runs one of several deferred actions on [target]; [action] selects which one. The SDK posts
 * action 8 two seconds after the launcher was reopened over a shown ad.
 */
class o_2(val target: Any?, val action: Int) : Runnable {
    override fun run() {
        when (action) {
            // The ad still shown did not close: it is closed now.
            8 -> {
                val content = target as ShowContent
                // A show that became current in the meantime is not closed.
                if (ShowContent.current == content) {
                    content.agent?.onAdClosed()
                }
            }
        }
    }
}
