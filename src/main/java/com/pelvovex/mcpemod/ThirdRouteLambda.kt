package com.pelvovex.mcpemod

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import com.pelvovex.mcpemod.screen.MainScreen
import kotlin.jvm.internal.Lambda

class ThirdRouteLambda(
    @JvmField val activity: MainActivity
) : Lambda<Any>(4), (Any?, Any?, Any?, Any?) -> Any {
    override fun invoke(scope: Any?, entry: Any?, composer: Any?, changed: Any?): Any {
        scope as AnimatedContentScope
        entry as NavBackStackEntry
        composer as Composer
        (changed as Number).toInt()
        // Passes the activity with changed-flags value 8 and no other arguments.
        MainScreen(
            activity,
            composer,
            8
        )
        return Unit
    }
}
