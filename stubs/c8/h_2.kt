// Stand-in for the player library's obfuscated download manager whose listeners the merged runnable CallbackRunner (kind 13) notifies.
package c8

open class h_2 {
    open fun notifyDownloads(downloads: List<Any?>) {}

    class a_2(@JvmField val b: Manager)

    class Manager {
        @JvmField
        val m: List<Any?> = ArrayList()
    }
}
