// Stand-in for the layout library's (DivKit) resource cache, config and resolver and their Dagger-made factory, renamed into the resource package, that app/di's AppComponent names.
package resource

class ResourceCache

class ResourceConfig

class ResourceResolver

@Suppress("UNCHECKED_CAST")
class ResourceSwitchFactory<T>(val first: Any?, val second: Any?, val kind: Int) : fd.c_2<T> {
    /**
     * get always gives null in this stub, whatever first, second and kind hold, while a
     * Dagger-made provider returns the object bound for its id.
     */
    override fun get(): T = null as T
}
