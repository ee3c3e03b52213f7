/*
 * Navigation destination body that shows HelperScreen with the template_install_done text. It
 * differs from FourthRouteLambda's call in its third and fourth arguments and its trailing
 * integers.
 */
package com.pelvovex.mcpemod

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import com.pelvovex.mcpemod.screen.HelperScreen
import kotlin.jvm.internal.Lambda

class SixthRouteLambda(
    @JvmField val activity: MainActivity
) : Lambda<Any>(4), (Any?, Any?, Any?, Any?) -> Any {
    override fun invoke(scope: Any?, entry: Any?, composer: Any?, changed: Any?): Any {
        scope as AnimatedContentScope
        entry as NavBackStackEntry
        composer as Composer
        (changed as Number).toInt()
        HelperScreen(
            this.activity,
            false,
            true,
            activity.getString(
                R.string.template_install_done
            ),
            false,
            composer,
            440,
            16
        )
        return Unit
    }
}
