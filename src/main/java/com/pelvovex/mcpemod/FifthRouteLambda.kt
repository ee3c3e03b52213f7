/*
 * Navigation destination body that shows ModDetailContent for the activity. Its four arguments
 * arrive untyped, and a wrong type throws ClassCastException before anything is drawn.
 */
package com.pelvovex.mcpemod

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import com.pelvovex.mcpemod.screen.ModDetailContent
import kotlin.jvm.internal.Lambda

class FifthRouteLambda(
    @JvmField val activity: MainActivity
) : Lambda<Any>(4), (Any?, Any?, Any?, Any?) -> Any {
    override fun invoke(scope: Any?, entry: Any?, composer: Any?, changed: Any?): Any {
        scope as AnimatedContentScope
        entry as NavBackStackEntry
        composer as Composer
        (changed as Number).toInt()
        ModDetailContent(
            this.activity
        )
        return Unit
    }
}
