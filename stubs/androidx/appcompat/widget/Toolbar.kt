// Stand-in for appcompat's Toolbar, with the obfuscated deferred menu step that the merged runnable SwitchRunnable (kind 2) calls.
package androidx.appcompat.widget

open class Toolbar {
    open fun k() {}
}
