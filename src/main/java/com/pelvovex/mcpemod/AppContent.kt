/*
 * Builds the root navigation host: it remembers a NavController, stores it on the activity, picks
 * the start route from a saved flag and hands route registration to NavHostContent.
 */
package com.pelvovex.mcpemod

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController

internal class AppContent(private val activity: MainActivity) : (Composer, Int) -> Unit {

    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // The body is skipped only when the caller marks the inputs unchanged and the composer
        // allows skipping; skipToGroupEnd then keeps the earlier output in place.
        if((changed and 0xb) != 2 || !composer.skipping){
            // rememberNavController keeps one controller across recompositions, so reassigning the
            // activity field on each run stores the same instance again.
            activity.navController = rememberNavController(emptyArray(), composer, 8)

            // IS_PP_SHOW defaults to true, so with no saved value the app starts on PpSnmzsyv; it
            // starts on LoadSnmzsyv only once the flag is stored as false.
            val startDestinationSnmzsyv = if(activity.getSharedPreferences("",Context.MODE_PRIVATE).getBoolean("IS_PP_SHOW",true)){
                "PpSnmzsyv"
            }else{
                "LoadSnmzsyv"
            }

            // every optional NavHost parameter is left at its default (mask 508)
            NavHost(
                activity.navController,
                startDestinationSnmzsyv,
                null, null, null, null, null, null, null,
                NavHostContent(activity),
                composer,
                8,
                508
            )
        }else{
            composer.skipToGroupEnd()
        }
    }
}
