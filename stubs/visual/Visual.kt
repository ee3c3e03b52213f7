// Stand-in for the layout library's (DivKit) visual controller and registry and its Dagger-made factory, renamed into the visual package, that app/di's AppComponent builds.
package visual

class VisualController

class VisualRegistry

class VisualRegistryFactory : fd.c_2<VisualRegistry> {
    override fun get(): VisualRegistry = VisualRegistry()

    object InstanceHolder {
        @JvmField
        val INSTANCE = VisualRegistryFactory()
    }
}
