// Stand-in for the layout library's (DivKit) module providers and config values, renamed into the config package, that app/di's factories take.
package config

/** A flag of the module (app/di's NullableFactory reads it). */
class ConfigFlagProvider(val module: Any?, val index: Int) : fd.c_2<Boolean> {
    /**
     * Always false and never reads module or index, unlike a Dagger module factory, whose get
     * returns what its module provides.
     */
    override fun get(): Boolean = false
}

/** The render feature options of the module. */
class ConfigFactoryProvider(val module: Any?) : gd.a_2<render.RenderFeature.Options> {
    override fun get(): render.RenderFeature.Options = render.RenderFeature.Options()
}

class AuctionResponse

class SessionState(val session: app.factories.SessionComponent, val response: AuctionResponse, val tracker: session.SessionTracker)

/** A condition on a list of values (the merged class TypedAdapter implements it). */
interface Condition {
    fun isValid(list: List<Any?>?): Boolean
}

/** A check of one value (the merged class TypedAdapter implements it). */
interface Validator {
    fun isNonEmpty(value: Any?): Boolean
}

/** The default registry that TypedAdapter's condition reads. */
object Config {
    @JvmField
    val DEFAULT: core.Registry = object : core.Registry {}
}

/** The layout library's (DivKit) app-wide and per-screen modules (app/di's AppComponent reads them through the providers below). */
class AppConfig

class ScreenConfig

/** The ad factory a screen's graph is built with. */
class HyBidAdFactory

/** Value number [index] of the module: each provider is read as what the caller's factory takes. */
@Suppress("UNCHECKED_CAST")
open class ConfigValueProvider<T>(val module: Any?, val index: Int) : fd.c_2<T> {
    /**
     * Null for every T and never reads module or index, whereas a Dagger module factory returns
     * its module's value.
     */
    override fun get(): T = null as T
}

class ConfigEntryProvider<T>(module: Any?, index: Int) : ConfigValueProvider<T>(module, index)
class ConfigObjectProvider<T>(module: Any?, index: Int) : ConfigValueProvider<T>(module, index)
class ConfigOptionProvider<T>(module: Any?, index: Int) : ConfigValueProvider<T>(module, index)
class ConfigSwitchProvider<T>(module: Any?, index: Int) : ConfigValueProvider<T>(module, index)
class SingleSwitchProvider<T>(module: Any?, index: Int) : ConfigValueProvider<T>(module, index)
class ModuleSwitchProvider<T>(module: Any?, index: Int) : ConfigValueProvider<T>(module, index)
class BinderSwitchProvider<T>(module: Any?, index: Int) : ConfigValueProvider<T>(module, index)
