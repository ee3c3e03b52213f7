// Stand-in for the layout library's (DivKit) lazy holder with two flags, renamed into the binding package, that app/di's SwitchFactory builds.
package binding

class FlaggedLazyHolder(val lazy: ed.a_2<*>, val first: Boolean, val second: Boolean)

/** The layout library's (DivKit) base binder, helper and result callback and the Dagger-made factories that app/di's AppComponent builds (renamed into binding). */
class BaseBinder

class BinderHelper

class ResultCallback

class VungleCachedBannerAd

class BaseBinderFactory(val callback: Any?, val action: Any?, val tracker: Any?, val helper: Any?, val option: Any?) : fd.c_2<BaseBinder> {
    override fun get(): BaseBinder = BaseBinder()
}

class SixDependencyFactory(val first: Any?, val second: Any?, val third: Any?, val fourth: Any?, val fifth: Any?, val sixth: Any?) : fd.c_2<VungleCachedBannerAd> {
    override fun get(): VungleCachedBannerAd = VungleCachedBannerAd()
}

class BinderStateFactory : fd.c_2<Any?> {
    override fun get(): Any? = null

    object InstanceHolder {
        @JvmField
        val INSTANCE = BinderStateFactory()
    }
}

@Suppress("UNCHECKED_CAST")
class ChildBinderFactory<T>(val first: Any?, val second: Any?, val third: Any?, val fourth: Any?, val kind: Int) : fd.c_2<T> {
    override fun get(): T = null as T
}

@Suppress("UNCHECKED_CAST")
class NestedBinderFactory<T>(val first: Any?, val second: Any?, val third: Any?, val fourth: Any?, val kind: Int) : fd.c_2<T> {
    override fun get(): T = null as T
}

class ContainerBinderFactory(val base: Any?, val executor: Any?, val stateManager: Any?, val registry: Any?, val service: Any?, val store: Any?) : fd.c_2<Any?> {
    override fun get(): Any? = null
}

class GroupBinderFactory(val base: Any?, val executor: Any?, val service: Any?, val registry: Any?, val cachedAd: Any?, val state: Any?) : fd.c_2<Any?> {
    override fun get(): Any? = null
}

class BannerListenerHolder(
    val base: Any?, val executor: Any?, val service: Any?, val entry: Any?, val registry: Any?, val cachedAd: Any?,
    val stateManager: Any?, val stateRegistry: Any?, val configEntry: Any?, val processor: Any?, val store: Any?
) : fd.c_2<Any?> {
    override fun get(): Any? = null
}

/** Factories AppComponent hands the service component unwrapped (their products are its timer source and service state). */
@Suppress("UNCHECKED_CAST")
class DirectBinderFactory<T>(val base: Any?, val value: Any?, val response: Any?, val tracker: Any?) : fd.c_2<T> {
    override fun get(): T = null as T
}

@Suppress("UNCHECKED_CAST")
class InterstitialCachedAd<T>(val base: Any?, val entry: Any?, val pairEntry: Any?, val cache: Any?, val store: Any?, val flag: Any?) : fd.c_2<T> {
    override fun get(): T = null as T
}
