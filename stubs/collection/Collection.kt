// Stand-in for the layout library's (DivKit) Dagger-made collection binder factory, renamed into the collection package, that app/di's AppComponent builds.
package collection

class CollectionBinderFactory(
    val base: Any?, val executor: Any?, val render: Any?, val entrySwitch: Any?, val cachedAd: Any?,
    val entry: Any?, val processor: Any?, val registry: Any?, val context: Any?
) : fd.c_2<Any?> {
    /**
     * This stub always returns null, but a Dagger factory's get returns an instance.
     */
    override fun get(): Any? = null
}
