/*
 * Registers the app's route strings on the graph builder that NavHost passes in. Each route maps
 * to a content object that holds the activity and draws one screen when that destination is shown.
 * AppContent's start route must be one of these names.
 */
package com.pelvovex.mcpemod

import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

/**
 * Keeps the activity only to hand it to each content object created during registration.
 */
internal class NavHostContent(private val activity: MainActivity) : (NavGraphBuilder) -> Unit {

    /**
     * Declares the destinations; the content objects are created here, but their invoke runs
     * later, when navigation shows the matching route.
     */
    override fun invoke(
        builder: NavGraphBuilder
    ) {
        // Routes are plain strings with no arguments, so navigation elsewhere must use these exact
        // names; PpSnmzsyv and LoadSnmzsyv, the two possible start routes, are both registered
        // here.
        with(builder){
            // Each content object is wrapped by composableLambdaInstance with tracking on and a
            // fixed integer key, and all keys in this list are distinct.
            composable(
                route = "PpSnmzsyv",
                content = composableLambdaInstance(174003297, true, PpContent(activity)),
            )

            // Load
            composable(
                route = "LoadSnmzsyv",
                content = composableLambdaInstance(2021479768, true, LoadContent(activity)),
            )

            // Main
            composable(
                route = "MainSnmzsyv",
                content = composableLambdaInstance(1463495705, true, MainContent(activity)),
            )

            // Helper
            composable(
                route = "HelperSnmzsyv",
                content = composableLambdaInstance(905511642, true, HelperContent(activity)),
            )

            // More
            composable(
                route = "MoreSnmzsyv",
                content = composableLambdaInstance(347527579, true, MoreContent(activity)),
            )

            // Rate
            composable(
                route = "RateSnmzsyv",
                content = composableLambdaInstance(-210456484, true, RateContent(activity)),
            )

            // List
            composable(
                route = "ListSnmzsyv",
                content = composableLambdaInstance(-768440547, true, ListContent(activity)),
            )

            // Mod
            composable(
                route = "ModSnmzsyv",
                content = composableLambdaInstance(-1326424610, true, ModContent(activity)),
            )

            // Mod Select
            composable(
                route = "Mod2Snmzsyv",
                content = composableLambdaInstance(-1884408673, true, Mod2Content(activity)),
            )

            // From here on, route names do not follow the class names (ModImgSnmzsyv uses
            // MainRouteLambda), so find a route's content by this mapping, not by name.
            composable(
                route = "ModImgSnmzsyv",
                content = composableLambdaInstance(1852574560, true, MainRouteLambda(activity)),
            )

            // Mod3Snmzsyv is bound to SecondRouteLambda, which gets the same activity as every
            // other route.
            composable(
                route = "Mod3Snmzsyv",
                content = composableLambdaInstance(-827005650, true, SecondRouteLambda(activity)),
            )

            // Mod4Snmzsyv is bound to ThirdRouteLambda.
            composable(
                route = "Mod4Snmzsyv",
                content = composableLambdaInstance(-1384989713, true, ThirdRouteLambda(activity)),
            )

            // ModHelpSnmzsyv is bound to FourthRouteLambda.
            composable(
                route = "ModHelpSnmzsyv",
                content = composableLambdaInstance(-1942973776, true, FourthRouteLambda(activity)),
            )

            // Mod5Snmzsyv is bound to FifthRouteLambda.
            composable(
                route = "Mod5Snmzsyv",
                content = composableLambdaInstance(1794009457, true, FifthRouteLambda(activity)),
            )

            // ModHelp2Snmzsyv is bound to SixthRouteLambda; the ModFinishSnmzsyv route that
            // follows is served by ModFinishContent.
            composable(
                route = "ModHelp2Snmzsyv",
                content = composableLambdaInstance(1236025394, true, SixthRouteLambda(activity)),
            )

            // Mod finish
            composable(
                route = "ModFinishSnmzsyv",
                content = composableLambdaInstance(678041331, true, ModFinishContent(activity)),
            )
        }
    }
}
