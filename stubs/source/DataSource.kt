// Stand-in for a service type of the layout library (DivKit), renamed package, that app/factories' providers pass on.
package source

interface DataSource

/** The layout library's (DivKit) header source and the Dagger-made factory of the source defaults that app/di's AppComponent names. */
class HeaderSource

class SourceDefaultsFactory : fd.c_2<Any?> {
    override fun get(): Any? = null

    object InstanceHolder {
        @JvmField
        val INSTANCE = SourceDefaultsFactory()
    }
}
