/*
 * Navigation destination body that shows Mod4Screen for the activity. It casts its four untyped
 * arguments first, so a wrong type throws ClassCastException before anything is drawn.
 */
package com.pelvovex.mcpemod

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import com.pelvovex.mcpemod.screen.Mod4Screen
import kotlin.jvm.internal.Lambda

class ThirdRouteLambda(
    @JvmField val activity: MainActivity
) : Lambda<Any>(4), (Any?, Any?, Any?, Any?) -> Any {
    override fun invoke(scope: Any?, entry: Any?, composer: Any?, changed: Any?): Any {
        // The casts only check types; none of the cast values is passed on to the screen.
        scope as AnimatedContentScope
        entry as NavBackStackEntry
        composer as Composer
        (changed as Number).toInt()
        // Passes only the activity; the download screen reads the selected mod itself.
        Mod4Screen(
            activity
        )
        return Unit
    }
}
