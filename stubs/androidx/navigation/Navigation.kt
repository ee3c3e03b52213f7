// Stand-in for Jetpack Navigation: a route-keyed graph and a back stack of entries, each its own LifecycleOwner.
package androidx.navigation

import android.content.Context
import android.os.Bundle
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SlotTable
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.n_2
import java.util.UUID

/**
 * Empty here; Jetpack Navigation's Navigator creates its own destinations and carries out navigate
 * and pop for them.
 */
abstract class Navigator<D : NavDestination>

open class NavDestination(val route: String?) {
    open val id: Int = if (route == null) 0 else createRoute(route).hashCode()

    /** What a compose destination draws: (scope, entry, composer, changed). */
    var content: ((AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Any?)? = null

    override fun toString() = "Destination(route=$route)"

    companion object {
        fun createRoute(route: String?): String = if (route != null) "android-app://androidx.navigation/$route" else ""
    }
}

class NavGraph(val startDestinationRoute: String, route: String?) : NavDestination(route) {
    internal val nodes = LinkedHashMap<String, NavDestination>()

    /**
     * Only the exact route string is looked up among direct children; Jetpack Navigation also
     * matches route patterns with argument placeholders and searches nested graphs.
     */
    fun findNode(route: String): NavDestination? = nodes[route]

    override fun toString() = "NavGraph(route=$route, start=$startDestinationRoute, destinations=${nodes.keys})"
}

class NavGraphBuilder(val startDestination: String, val route: String?) {
    private val destinations = ArrayList<NavDestination>()

    fun addDestination(destination: NavDestination) {
        destinations.add(destination)
    }

    fun build(): NavGraph {
        val graph = NavGraph(startDestination, route)
        for (destination in destinations) graph.nodes[destination.route ?: continue] = destination
        return graph
    }
}

/**
 * One visit of a destination on the back stack. Its lifecycle is CREATED once the destination has
 * been shown and DESTROYED once it is popped; its slot table holds what the destination remembers.
 */
class NavBackStackEntry(val destination: NavDestination, val arguments: Bundle?) : n_2 {
    val id: String = UUID.randomUUID().toString()
    override val lifecycle: n_2.Registry = n_2.Registry(this)
    val slots = SlotTable()

    internal fun markEntryCreated() {
        // The entry never goes past CREATED, unlike Jetpack Navigation, which moves the top entry
        // up to STARTED and RESUMED with its host.
        if (lifecycle.currentState == Lifecycle.State.INITIALIZED) lifecycle.currentState = Lifecycle.State.CREATED
    }

    internal fun markEntryDestroyed() {
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) lifecycle.currentState = Lifecycle.State.DESTROYED
    }

    override fun toString() = "NavBackStackEntry(${destination.route})"
}

class NavOptions(
    val singleTop: Boolean,
    val restoreState: Boolean,
    val popUpToId: Int,
    val popUpToRoute: String?,
    val popUpToInclusive: Boolean,
    val popUpToSaveState: Boolean
) {
    fun shouldLaunchSingleTop() = singleTop
    fun isPopUpToInclusive() = popUpToInclusive
}

class PopUpToBuilder {
    var inclusive: Boolean = false
    var saveState: Boolean = false
}

class NavOptionsBuilder {
    var launchSingleTop: Boolean = false
    var restoreState: Boolean = false
    var popUpToId: Int = -1
        private set
    var popUpToRoute: String? = null
        private set
    private var inclusive = false
    private var saveState = false

    fun popUpTo(id: Int, popUpToBuilder: PopUpToBuilder.() -> Unit = {}) {
        popUpToId = id
        popUpToRoute = null
        val builder = PopUpToBuilder().apply(popUpToBuilder)
        inclusive = builder.inclusive
        saveState = builder.saveState
    }

    fun popUpTo(route: String, popUpToBuilder: PopUpToBuilder.() -> Unit = {}) {
        popUpToRoute = route
        popUpToId = -1
        val builder = PopUpToBuilder().apply(popUpToBuilder)
        inclusive = builder.inclusive
        saveState = builder.saveState
    }

    fun build(): NavOptions = NavOptions(launchSingleTop, restoreState, popUpToId, popUpToRoute, inclusive, saveState)
}

fun navOptions(optionsBuilder: NavOptionsBuilder.() -> Unit): NavOptions = NavOptionsBuilder().apply(optionsBuilder).build()

open class NavController(val context: Context) {
    private val backStack = ArrayList<NavBackStackEntry>()
    private var navGraph: NavGraph? = null

    /** Entries popped since the host last drew; the host disposes and destroys them. */
    internal val popped = ArrayList<NavBackStackEntry>()
    private val changeListeners = ArrayList<() -> Unit>()

    var graph: NavGraph
        get() = navGraph ?: throw IllegalStateException("You must call setGraph() before calling getGraph()")
        set(value) {
            popped.addAll(backStack)
            backStack.clear()
            navGraph = value
            val start = value.findNode(value.startDestinationRoute)
                ?: throw IllegalArgumentException("navigation destination ${value.startDestinationRoute} is not a direct child of this NavGraph")
            backStack.add(NavBackStackEntry(start, null))
            changed()
        }

    internal fun hasGraphSet(): Boolean = navGraph != null

    internal fun takePopped(): List<NavBackStackEntry> {
        val taken = ArrayList(popped)
        popped.clear()
        return taken
    }

    /** The back stack, bottom first. */
    val currentBackStack: List<NavBackStackEntry> get() = ArrayList(backStack)
    val currentBackStackEntry: NavBackStackEntry? get() = backStack.lastOrNull()
    val previousBackStackEntry: NavBackStackEntry? get() = backStack.getOrNull(backStack.size - 2)
    val currentDestination: NavDestination? get() = currentBackStackEntry?.destination

    fun addOnBackStackChangedListener(listener: () -> Unit) {
        if (listener !in changeListeners) changeListeners.add(listener)
    }

    fun removeOnBackStackChangedListener(listener: () -> Unit) {
        changeListeners.remove(listener)
    }

    private fun changed() {
        for (listener in ArrayList(changeListeners)) listener()
    }

    // navigatorExtras, restoreState and popUpToSaveState are ignored here, so popped entries are
    // never saved or restored as Jetpack Navigation does.
    fun navigate(route: String, navOptions: NavOptions? = null, navigatorExtras: Any? = null) {
        val destination = graph.findNode(route)
            ?: throw IllegalArgumentException(
                "Navigation destination that matches request NavDeepLinkRequest{ uri=" +
                    NavDestination.createRoute(route) + " } cannot be found in the navigation graph " + graph
            )
        if (navOptions != null) {
            if (navOptions.popUpToRoute != null) {
                popUpTo(navOptions.popUpToInclusive) { it.destination.route == navOptions.popUpToRoute }
            } else if (navOptions.popUpToId != -1) {
                if (navOptions.popUpToId == graph.id) {
                    // popping up to the graph itself empties the back stack
                    popped.addAll(backStack.asReversed())
                    backStack.clear()
                } else {
                    popUpTo(navOptions.popUpToInclusive) { it.destination.id == navOptions.popUpToId }
                }
            }
        }
        if (navOptions?.singleTop != true || currentDestination !== destination) {
            // Arguments are always null, where Jetpack Navigation fills them from the route's
            // arguments.
            backStack.add(NavBackStackEntry(destination, null))
        }
        changed()
    }

    fun navigate(route: String, builder: NavOptionsBuilder.() -> Unit) = navigate(route, navOptions(builder))

    /** navigate(route, builder) */
    fun j(route: String, builder: (NavOptionsBuilder) -> Unit) = navigate(route, builder)

    private fun popUpTo(inclusive: Boolean, match: (NavBackStackEntry) -> Boolean): Boolean {
        val index = backStack.indexOfLast(match)
        if (index < 0) return false
        val from = if (inclusive) index else index + 1
        while (backStack.size > from) popped.add(backStack.removeAt(backStack.size - 1))
        return true
    }

    /** Pops the top destination; false when nothing was left to pop or nothing remains shown. */
    fun popBackStack(): Boolean {
        if (backStack.isEmpty()) return false
        popped.add(backStack.removeAt(backStack.size - 1))
        changed()
        return backStack.isNotEmpty()
    }

    fun popBackStack(route: String, inclusive: Boolean, saveState: Boolean = false): Boolean {
        val done = popUpTo(inclusive) { it.destination.route == route }
        if (done) changed()
        return done && backStack.isNotEmpty()
    }

    fun popBackStack(destinationId: Int, inclusive: Boolean, saveState: Boolean = false): Boolean {
        val done = popUpTo(inclusive) { it.destination.id == destinationId }
        if (done) changed()
        return done && backStack.isNotEmpty()
    }

    /** Goes back one destination; false at the start destination (nothing to go up to). */
    fun navigateUp(): Boolean = if (backStack.size > 1) popBackStack() else false
}

open class NavHostController(context: Context) : NavController(context)

/** navigate$default(controller, route, navOptions, mask): only the route and options matter. */
object c_2 {
    @JvmStatic
    fun k(controller: NavController, route: String, navOptions: NavOptions?, mask: Int) =
        controller.navigate(route, navOptions)
}
