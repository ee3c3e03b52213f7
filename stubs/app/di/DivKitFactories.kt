// Stand-in for the Dagger-made factories and component contracts of the layout library (DivKit), renamed into app.di, that app/di's AppComponent builds its graph from.
package app.di

/** A factory choosing its product by [kind] from what it is built with (read as what the caller takes). */
@Suppress("UNCHECKED_CAST")
open class SingleSwitchFactory<T>(val first: Any?, val kind: Int) : fd.c_2<T> {
    override fun get(): T = null as T
}

class PairSwitchFactory<T>(first: Any?, val second: Any?, kind: Int) : SingleSwitchFactory<T>(first, kind)

class TripleSwitchFactory<T>(first: Any?, val second: Any?, val third: Any?, kind: Int) : SingleSwitchFactory<T>(first, kind)

class SharedSwitchFactory<T>(first: Any?, val second: Any?, val third: Any?, kind: Int) : SingleSwitchFactory<T>(first, kind)

/** Wraps the app-wide shared factory for one screen. */
class SharedWrapperFactory(val shared: Any?) : fd.c_2<wrapping.SharedWrapper> {
    override fun get(): wrapping.SharedWrapper = wrapping.SharedWrapper()
}

/** The component interfaces the generated components implement. */
interface ScreenComponentContract

interface ContextComponentContract
