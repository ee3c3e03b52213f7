/*
 * Opens a mod file in the external app whose package name is hard-coded, choosing the path by the
 * extension of the last path segment. For the four pack and world extensions it attaches a
 * FileProvider URI for that name inside filesDir; for any other extension it only launches the
 * app. Every Exception along the way, including the !! failures when the package manager or launch
 * intent is missing, is caught and shown as an open_mc toast.
 */
package com.pelvovex.mcpemod.screen

import android.widget.Toast
import androidx.core.content.FileProvider
import com.pelvovex.mcpemod.MainActivity
import com.pelvovex.mcpemod.R
import model.ModFileSource
import java.io.File

class OpenModFileAction(
    val activity: MainActivity,
    val fileSource: ModFileSource
) : () -> Unit {
    override fun invoke() {
        val mainActivity = activity
        val path = fileSource.path
        try {
            val parts = path.split(*arrayOf("/"))
            // Kotlin's split always returns at least one part, so this is the text after the last
            // slash. For example, "mods/a.mcworld" gives "a.mcworld", and "a/" gives an empty
            // name.
            val fileName = parts[parts.size - 1]
            val file = File(fileName)
            val name = file.getName()
            var i = name.lastIndexOf('.')
            // The extension is the text after the last dot, matched case-sensitively: "x.mcpack"
            // matches, while "x.MCPACK", "x." and "x" fall to the else branch.
            val substring =
                if (i == -1) "" else name.substring(i + 1)
            when (substring) {
                "mcpack",
                "mctemplate",
                "mcaddon",
                "mcworld" -> {
                    val packageManager = mainActivity.packageManager!!
                    val launchIntentForPackage =
                        packageManager.getLaunchIntentForPackage("com.mojang.minecraftpe")!!
                    launchIntentForPackage.setAction("android.intent.action.VIEW")
                    // Only the file name is kept, so the URI points at that name inside filesDir
                    // whatever directories path held. getUriForFile throws if that location is
                    // outside the provider's configured paths, which lands in the catch.
                    val file2 = File(mainActivity.filesDir, fileName)
                    val uriForFile = FileProvider.getUriForFile(
                        mainActivity,
                        mainActivity.packageName + ".provider",
                        file2
                    )
                    launchIntentForPackage.setData(uriForFile)
                    launchIntentForPackage.setFlags(268435457)
                    mainActivity.startActivity(launchIntentForPackage)
                    return
                }

                else -> {
                    val packageManager = mainActivity.packageManager!!
                    val launchIntentForPackage =
                        packageManager.getLaunchIntentForPackage("com.mojang.minecraftpe")!!
                    launchIntentForPackage.setAction("android.intent.action.VIEW")
                    mainActivity.startActivity(launchIntentForPackage)
                }
            }
        } catch (e: Exception) {
            Toast.makeText(
                mainActivity,
                mainActivity.getString(R.string.open_mc),
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
