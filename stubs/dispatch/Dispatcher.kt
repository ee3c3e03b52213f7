// Stand-in for a library's (renamed) dispatcher callback that the merged class TypedCallback implements; none of its members is called.
package dispatch

interface Dispatcher {
    interface Callback
}
