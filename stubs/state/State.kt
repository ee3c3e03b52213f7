// Stand-in for the layout library's (DivKit) state manager and registry and their Dagger-made factories, renamed into the state package, that app/di's AppComponent builds.
package state

class StateManager

class StateRegistry

class StateRegistryFactory : fd.c_2<StateRegistry> {
    override fun get(): StateRegistry = StateRegistry()

    object InstanceHolder {
        @JvmField
        val INSTANCE = StateRegistryFactory()
    }
}

@Suppress("UNCHECKED_CAST")
class StateSwitchFactory<T>(val first: Any?, val second: Any?, val kind: Int) : fd.c_2<T> {
    /**
     * get always gives null in this stub, ignoring first, second and kind, while a Dagger-made
     * provider returns the bound object.
     */
    override fun get(): T = null as T
}
