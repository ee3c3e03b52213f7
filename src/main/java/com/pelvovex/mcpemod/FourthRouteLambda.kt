/*
 * Navigation destination body that shows HelperScreen for the activity. It passes the composer and
 * fixed values straight through after casting its untyped arguments.
 */
package com.pelvovex.mcpemod

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import com.pelvovex.mcpemod.screen.HelperScreen
import kotlin.jvm.internal.Lambda

class FourthRouteLambda(
    @JvmField val activity: MainActivity
) : Lambda<Any>(4), (Any?, Any?, Any?, Any?) -> Any {
    override fun invoke(scope: Any?, entry: Any?, composer: Any?, changed: Any?): Any {
        scope as AnimatedContentScope
        entry as NavBackStackEntry
        composer as Composer
        (changed as Number).toInt()
        // Passes null where SixthRouteLambda passes a resource string, and false where that route
        // passes true as the third argument.
        HelperScreen(
            this.activity,
            false,
            false,
            null,
            false,
            composer,
            56,
            28
        )
        return Unit
    }
}
