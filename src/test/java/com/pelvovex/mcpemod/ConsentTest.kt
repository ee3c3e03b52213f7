/*
 * Starts the app's ad setup from the GDPR settings file and checks the consent flow. With nothing
 * stored, the dialog's Accept button appears; tapping it closes the dialog, lets the manager
 * finish init, and stores 1 under privacy_gdpr. With 1 already stored, no dialog shows. Both tests
 * read the choice through prefs.
 */
package com.pelvovex.mcpemod

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** The first ad SDK's consent dialog in a GDPR region (the ad service's "privacyRegion"), no choice stored yet. */
internal class ConsentTest : AdStart() {
    @Test
    fun gdprRegionShowsTheConsentDialogAndAcceptStoresTheChoice() {
        val (activity, manager) = start(File("stubs/casserver/cas-settings-gdpr.json"), init = false)
        waitFor("the consent dialog") { Screen.lines(activity).contains("[Accept]") }
        Screen.tap(activity, "Accept")
        assertFalse(Screen.lines(activity).contains("[Accept]"))
        waitFor("init after the choice") { manager.initialized }
        assertEquals(1, prefs().getInt("privacy_gdpr", 0))
    }
}

/** A start with a choice stored (as the dialog's accept stores it): a process of its own, as the SDK asks once per process. */
internal class ConsentStoredTest : AdStart() {
    @Test
    fun storedChoiceShowsNoConsentDialog() {
        start(File("stubs/casserver/cas-settings-gdpr.json"), stored = mapOf("privacy_gdpr" to 1))
        assertNull(ShadowDialog.getLatestDialog())
        assertEquals(1, prefs().getInt("privacy_gdpr", 0))
    }
}

/**
 * Private to this file. Its default of 0 makes a missing privacy_gdpr key fail the equality checks
 * against 1.
 */
private fun prefs() = RuntimeEnvironment.getApplication().getSharedPreferences("com.cleversolutions.ads.file", 0)
