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
        // Only the activity is passed; the screen takes the composer from the running composition.
        ModListScreen.Content(this.activity)
        return Unit
    }
}
