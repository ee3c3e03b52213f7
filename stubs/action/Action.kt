// Stand-in for the layout library's (DivKit) action handler and its Dagger-made factory, renamed into the action package, that app/di's AppComponent names.
package action

class ActionHandler

@Suppress("UNCHECKED_CAST")
class ActionSwitchFactory<T>(val first: Any?, val second: Any?, val third: Any?, val fourth: Any?, val kind: Int) : fd.c_2<T> {
    /**
     * This always gives null here, whereas a Dagger factory's get returns the object it provides.
     */
    override fun get(): T = null as T
}
