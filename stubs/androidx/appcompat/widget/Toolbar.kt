// Stand-in for appcompat's Toolbar, with the obfuscated deferred menu step that the merged runnable SwitchRunnable (kind 2) calls; and the merged runnable v0_2 (its kind 8: the crash report's executor shuts down). And appcompat's PopupMenu (the status screen's menu button).
package androidx.appcompat.widget

open class Toolbar {
    open fun k() {}
}

/** A merged runnable; kind 8: shuts [a] (an ExecutorService) down once a crash report went out. */
class v0_2(private val a: Any?, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            8 -> (a as java.util.concurrent.ExecutorService).shutdown()
            else -> throw UnsupportedOperationException("v0_2 kind $kind")
        }
    }
}

/** Stand-in for appcompat's PopupMenu (context, anchor, gravity; show). */
open class PopupMenu(val context: android.content.Context, val anchor: android.view.View, val gravity: Int) {
    /**
     * Shows nothing, unlike appcompat's PopupMenu, which opens its menu at the anchor.
     */
    open fun show() {}
}
