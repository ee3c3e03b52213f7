// Stand-in for a library's entry listener (renamed into the handlers package) that androidx/activity/CommonUtils hands on.
package handlers

class EntryHandler {
    class Entry {
        interface Listener
    }
}
