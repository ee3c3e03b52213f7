// Stand-in for the layout library's (DivKit) resource loader and its Dagger-made factory, renamed into the loader package, that app/di's AppComponent builds.
package loader

class ResourceLoader

class ResourceLoaderFactory(val config: Any?, val value: Any?, val store: Any?, val entry: Any?) : fd.c_2<ResourceLoader> {
    override fun get(): ResourceLoader = ResourceLoader()
}
