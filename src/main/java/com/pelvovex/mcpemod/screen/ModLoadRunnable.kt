/*
 * Acts on the result of a mod load. On success it navigates to the Mod5Snmzsyv route with
 * NavOptionsRoute. Otherwise it reports a YandexMetrica event and shows a two-button dialog that
 * the user must answer.
 */
package com.pelvovex.mcpemod.screen

import android.app.AlertDialog
import com.pelvovex.mcpemod.MainActivity
import com.yandex.metrica.YandexMetrica
import model.ModFileSource

class ModLoadRunnable(
    val success: Boolean,
    val activity: MainActivity,
    val mod: ModFileSource,
    val onProcess: (Int) -> Unit
) : Runnable {
    override fun run() {
        if (success) {
            activity.navController.navigate("Mod5Snmzsyv", NavOptionsRoute)
        } else {
            // Any exception from reporting is swallowed so that the dialog is still shown.
            try {
                YandexMetrica.reportEvent("Mod4Screen:LoadError")
            } catch (_: Exception) {
            }
            val alertDialogBuilder = AlertDialog.Builder(activity)
            // The positive button passes mod and onProcess on to ModDialogClickListener, and the
            // negative button uses DialogClickHandler with 1.
            alertDialogBuilder
                .setTitle(activity.getString(2131886495))
                .setMessage(activity.getString(2131886494))
                .setPositiveButton(
                    activity.getString(2131886493), ModDialogClickListener(
                        activity, mod, onProcess
                    )
                )
                .setNegativeButton(activity.getString(2131886469), DialogClickHandler(activity, 1))
            val alertDialog = alertDialogBuilder.create()
            // Back presses and taps outside cannot dismiss the dialog, so one of its two buttons
            // must be chosen.
            alertDialog.setCancelable(false)
            alertDialog.show()
        }
    }
}
