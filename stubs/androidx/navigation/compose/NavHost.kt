// Stand-in for Navigation-Compose: NavHost draws the top back stack entry (with its own slots and lifecycle owner) into a FrameLayout.
package androidx.navigation.compose

import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentScopeInstance
import androidx.compose.foundation.layout.BoxLayout
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.Navigator
import b0.k_2
import java.util.WeakHashMap

/**
 * Unlike Navigation-Compose, this composable drops arguments and deepLinks, so the destination
 * never carries them.
 */
fun NavGraphBuilder.composable(
    route: String,
    arguments: List<Any> = emptyList(),
    deepLinks: List<Any> = emptyList(),
    content: (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Any?
) {
    val destination = NavDestination(route)
    destination.content = content
    addDestination(destination)
}

/**
 * The navigators are ignored here, while the library adds each one to the controller and keeps the
 * controller's state across recreation through rememberSaveable.
 */
fun rememberNavController(navigators: Array<Navigator<*>>, composer: Composer, changed: Int): NavHostController {
    val c = composer as k_2
    return c.rememberKeyed(emptyArray()) { NavHostController(c.context) }
}

fun rememberNavController(vararg navigators: Navigator<*>): NavHostController =
    rememberNavController(arrayOf(*navigators), currentComposer, 0)

/** What a host remembers between passes: the entry it drew last. */
private class HostState {
    var shown: NavBackStackEntry? = null
    var composer: k_2? = null
}

private val hostStates = WeakHashMap<NavHostController, HostState>()

fun NavHost(
    navController: NavHostController,
    startDestination: String,
    modifier: Modifier?,
    contentAlignment: Alignment?,
    route: String?,
    enterTransition: Any?,
    exitTransition: Any?,
    popEnterTransition: Any?,
    popExitTransition: Any?,
    builder: (NavGraphBuilder) -> Unit,
    composer: Composer,
    changed: Int,
    defaults: Int
) {
    val c = composer as k_2
    if (!navController.hasGraphSet()) {
        navController.graph = NavGraphBuilder(startDestination, route).apply(builder).build()
    }
    val state = hostStates.getOrPut(navController) { HostState() }
    if (state.composer !== c) {
        // first pass in this composition: navigation asks it for a new pass; when the
        // composition goes away every entry leaves and is destroyed
        state.composer = c
        // system back pops the back stack while there is something to go back to
        val back = object : OnBackPressedCallback(false) {
            override fun handleOnBackPressed() {
                navController.popBackStack()
            }
        }
        (c.context as? OnBackPressedDispatcherOwner)?.onBackPressedDispatcher?.addCallback(back)
        val invalidate: () -> Unit = {
            back.isEnabled = navController.currentBackStack.size > 1
            c.invalidate()
        }
        back.isEnabled = navController.currentBackStack.size > 1
        navController.addOnBackStackChangedListener(invalidate)
        c.onDispose {
            for (entry in navController.currentBackStack.asReversed() + navController.takePopped()) {
                c.discardSlots(entry.slots)
                c.afterApply { entry.markEntryDestroyed() }
            }
            state.shown = null
            state.composer = null
            navController.removeOnBackStackChangedListener(invalidate)
            back.remove()
        }
    }

    // entries popped since the last pass leave composition and are destroyed
    for (entry in navController.takePopped()) {
        c.discardSlots(entry.slots)
        c.afterApply { entry.markEntryDestroyed() }
    }
    val top = navController.currentBackStackEntry
    val previous = state.shown
    if (previous != null && previous !== top) c.discardSlots(previous.slots)
    state.shown = top

    val frame = BoxLayout(c.context, (contentAlignment ?: Alignment.Center).gravity)
    c.emit(frame, Modifier.fillMaxSize() then (modifier ?: Modifier)) {
        if (top != null) {
            // Only the lifecycle owner is provided here, while the library also gives the entry as
            // view model store owner and saved state registry owner; the four transitions are
            // never used, so nothing animates.
            c.provide(arrayOf(LocalLifecycleOwner provides top)) {
                c.withSlots(top.slots) {
                    top.destination.content?.invoke(AnimatedContentScopeInstance, top, c, 0)
                }
            }
            c.afterApply { top.markEntryCreated() }
        }
    }
}

fun NavHost(
    navController: NavHostController,
    startDestination: String,
    modifier: Modifier = Modifier,
    contentAlignment: Alignment = Alignment.Center,
    route: String? = null,
    builder: NavGraphBuilder.() -> Unit
) = NavHost(
    navController, startDestination, modifier, contentAlignment, route,
    null, null, null, null, builder, currentComposer, 0, 0
)
