// Stand-in for a library's (renamed) views hook interface that the merged class ActionDispatcher implements.
package views

interface ViewHooks {
    interface Hook {}
}

/** A library's (renamed) view-state hook interface that the merged class FyberDebugDispatcher implements. */
interface ViewStateHooks {
    interface Hook
}
