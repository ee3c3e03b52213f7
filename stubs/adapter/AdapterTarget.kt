// Stand-in for a library's adapter target (renamed package) that androidx/activity/CommonUtils starts and binds.
package adapter

interface AdapterTarget {
    fun start(position: Int)

    fun bind(position: Int, listener: handlers.EntryHandler.Entry.Listener)
}
