package com.pelvovex.mcpemod

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import com.pelvovex.mcpemod.screen.ModListScreen
import kotlin.jvm.internal.Lambda

class MainRouteLambda(
    @JvmField val activity: MainActivity
) : Lambda<Any>(4), (Any?, Any?, Any?, Any?) -> Any {
    /**
     * Navigation destination body for the mod list route; the four arguments follow the composable
     * destination signature.
     */
    override fun invoke(scope: Any?, entry: Any?, composer: Any?, changed: Any?): Any {
        scope as AnimatedContentScope
        entry as NavBackStackEntry
        composer as Composer
        (changed as Number).toInt()
        // The value 8 is the changed-flags argument passed to the screen.
        ModListScreen.Content(this.activity, composer, 8)
        return Unit
    }
}
