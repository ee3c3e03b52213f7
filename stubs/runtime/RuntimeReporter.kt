// Stand-in for the layout library's (DivKit) runtime store and reporter, renamed into the runtime package, that app/di's ThemeWrapperFactory builds.
package runtime

class RuntimeStore

class RuntimeReporter(val store: RuntimeStore, val enabled: Boolean, val reporter: app.factories.ReporterComponent)

/** The Dagger-made factory of the runtime store (app/di's AppComponent). */
class RuntimeStoreFactory : fd.c_2<RuntimeStore> {
    override fun get(): RuntimeStore = RuntimeStore()

    object InstanceHolder {
        @JvmField
        val INSTANCE = RuntimeStoreFactory()
    }
}
