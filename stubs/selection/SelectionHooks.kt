// Stand-in for a library's (renamed) selection hook interface that the merged class ActionDispatcher implements.
package selection

interface SelectionHooks {
    interface Hook {}
}
