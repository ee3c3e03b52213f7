/*
 * Launches MainActivity under Robolectric and taps through it by visible label, once for each user
 * job: the privacy page and catalogue load, the paged mod list, download and hand-off to the game,
 * failures with retry, help, rating, and the banner. Each test checks screens, stored preferences,
 * reported analytics events, started intents and toasts. reset clears the shared statics before
 * each test, and launch builds and settles a fresh activity, which is how a test acts out the next
 * app start. Some tests stop the catalogue server mid-flow, so restartServers calls
 * LocalServers.start again after every test.
 */
package com.pelvovex.mcpemod

import android.content.Context
import android.content.Intent
import android.view.View
import catalogue.CatalogueServer
import com.yandex.metrica.YandexMetrica
import common.MathUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The app's jobs, driven from its start the way a person taps through them. */
@RunWith(RobolectricTestRunner::class)
class AppFlowTest {

    /**
     * Set by launch and replaced on each relaunch, so tap, shows and the intent checks always act
     * on the latest activity.
     */
    private lateinit var activity: MainActivity

    @Before
    fun reset() {
        LocalServers.start()
        // The app data, the selection index and the ads flag are statics that outlive an activity,
        // so each test clears them. YandexMetrica.reset empties the recorded events that
        // privacyPageLoadsTheCatalogueAndOpensTheMenu compares by position.
        storage.appData = null
        MathUtils.thisModIndex = -1
        MainActivity.adsInitialized = false
        YandexMetrica.reset()
    }

    @After
    fun restartServers() = LocalServers.start()

    private fun launch(): MainActivity {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Screen.settle(activity)
        return activity
    }

    private fun tap(vararg labels: String) = labels.forEach { Screen.tap(activity, it) }

    /**
     * A line counts when it equals the text either bare or wrapped in square brackets, so one call
     * matches however Screen.lines renders it; for example shows("Retry") also matches "[Retry]".
     */
    private fun shows(text: String) = Screen.lines(activity).any { it == text || it == "[$text]" }

    /**
     * The tests read the keys IS_PP_SHOW, DATA and THIS_MOD_INDEX from this preferences file.
     */
    private fun prefs() = RuntimeEnvironment.getApplication().getSharedPreferences("", Context.MODE_PRIVATE)

    @Test
    fun privacyPageLoadsTheCatalogueAndOpensTheMenu() {
        launch()
        assertTrue(shows("Load now"))
        tap("Load now")
        // The default of true means a missing IS_PP_SHOW key fails this check just as a stored
        // true would. The DATA check then needs the stored catalogue to name Furniture Pack.
        assertFalse(prefs().getBoolean("IS_PP_SHOW", true))
        assertTrue(prefs().getString("DATA", "")!!.contains("Furniture Pack"))
        assertTrue(Screen.describe(activity), shows("Mods"))
        assertEquals(listOf("LoadScreen", "MainScreen"), YandexMetrica.getReportedEvents().take(2))
        // the next start skips the privacy page
        launch()
        assertFalse(shows("Load now"))
        assertTrue(shows("Mods"))
    }

    @Test
    fun websiteButtonOpensTheSite() {
        launch()
        tap("Visit website")
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(activity.getString(0x7f120168), intent.dataString)
    }

    @Test
    fun failedLoadShowsADialogWhoseRetryFetchesAgain() {
        // Marks the privacy page as seen, so launch goes straight to the catalogue fetch, which
        // then fails because the server was stopped.
        prefs().edit().putBoolean("IS_PP_SHOW", false).commit()
        CatalogueServer.stopRunning()
        launch()
        assertNotNull(Screen.dialog())
        assertFalse(shows("Mods"))
        LocalServers.start()
        tap("Retry")
        assertTrue(Screen.describe(activity), shows("Mods"))
    }

    @Test
    fun listShowsFiveModsAPageAndSelectionStoresTheIndex() {
        launch()
        tap("Load now", "Mods")
        assertTrue(shows("1 of 2"))
        assertTrue(shows("Furniture Pack"))
        assertTrue(shows("Better Tools"))
        assertFalse(shows("Night Vision Shader"))
        // With five mods a page, page 1 holds indexes 0 to 4, so Night Vision Shader, which is
        // stored as index 5, is not shown until ">" moves to page 2.
        tap(">")
        assertTrue(shows("2 of 2"))
        assertFalse(shows("Furniture Pack"))
        tap(">")
        assertTrue("the last page stays", shows("2 of 2"))
        // The first "<" goes from page 2 to page 1, and the second is ignored there, just as ">"
        // was on the last page.
        tap("<", "<")
        assertTrue(shows("1 of 2"))
        // Picking the sixth mod stores 5 both in preferences and in MathUtils.thisModIndex, and
        // the later screens show its name from that one selection.
        tap(">", "Night Vision Shader")
        assertEquals(5, prefs().getInt("THIS_MOD_INDEX", -1))
        assertEquals(5, MathUtils.thisModIndex)
        // every later screen reads the same selection
        assertTrue(shows("Night Vision Shader"))
        tap("Install")
        assertTrue(shows("Night Vision Shader"))
    }

    @Test
    fun modIsDownloadedThenHandedToTheGame() {
        // Registers the game's launcher activity with the package manager so the app finds the
        // game installed. Without this, the last tap shows a toast instead, as
        // withoutTheGameOpeningTheFileShowsAToast checks.
        shadowOf(activity().packageManager).addActivityIfNotPresent(
            android.content.ComponentName("com.mojang.minecraftpe", "com.mojang.minecraftpe.MainActivity"))
        shadowOf(activity().packageManager).addIntentFilterForActivity(
            android.content.ComponentName("com.mojang.minecraftpe", "com.mojang.minecraftpe.MainActivity"),
            android.content.IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        launch()
        tap("Load now", "Mods", "Furniture Pack", "Install", "Download")
        val file = File(activity.filesDir, "furniture.mcpack")
        assertTrue(file.exists())
        // The downloaded copy must have the same text as the file served from the catalogue
        // server's data directory.
        assertEquals(File(CatalogueServer.start(LocalServers.CATALOGUE_PORT).dataDir, "files/furniture.mcpack").readText(), file.readText())
        assertTrue(shows("The mod has been downloaded."))
        tap("Next", "Continue")
        assertTrue("the catalogue's config enables the extra button", shows("More mods"))
        tap("Open in Minecraft")
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        // The game receives a content URI from the app's provider, not a file path. The package
        // check accepts the game's package either as the intent's package or as its component.
        assertEquals("content://com.pelvovex.mcpemod.provider/files/furniture.mcpack", intent.dataString)
        assertEquals("com.mojang.minecraftpe", intent.`package` ?: intent.component?.packageName)
        // No toast means the game was found and no fallback message was shown.
        assertNull(ShadowToast.getTextOfLatestToast())
    }

    /**
     * Returns the Application context rather than the lateinit field, because the game's activity
     * is registered before launch assigns that field.
     */
    private fun activity(): Context = RuntimeEnvironment.getApplication()

    @Test
    fun withoutTheGameOpeningTheFileShowsAToast() {
        launch()
        tap("Load now", "Mods", "Furniture Pack", "Install", "Download", "Next", "Continue", "Open in Minecraft")
        assertEquals(activity.getString(R.string.open_mc), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun failedDownloadOffersRetryAndCancel() {
        launch()
        tap("Load now", "Mods", "Furniture Pack", "Install")
        CatalogueServer.stopRunning()
        tap("Download")
        assertNotNull(Screen.dialog())
        // The failed download is reported to analytics while the retry dialog is still up.
        assertTrue(YandexMetrica.getReportedEvents().contains("Mod4Screen:LoadError"))
        tap("Cancel")
        assertTrue("back on the mod's steps", shows("Requirements"))
        LocalServers.start()
        // Cancel returns to the mod's steps, so with the servers started again, a second Download
        // tap succeeds without reloading the list.
        tap("Download")
        assertTrue(shows("The mod has been downloaded."))
    }

    @Test
    fun menuLeadsToHelpMoreAndRate() {
        launch()
        tap("Load now", "Help")
        assertTrue(shows(activity.getString(R.string.helper_message)))
        tap("Browse mods")
        assertTrue(shows("1 of 2"))
        tap("Mods") // the list's title leads back
        // The relaunch lands on the menu again, because the privacy page was already accepted in
        // this test.
        launch()
        tap("Rate us")
        assertTrue(shows(activity.getString(R.string.supports)))
        tap("Send feedback")
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).nextStartedActivity.action)
        tap("Back")
        assertTrue(shows("Support"))
        tap("More")
        assertTrue(shows("Reload"))
    }

    @Test
    fun screensShowAndHideTheBanner() {
        launch()
        tap("Load now")
        val banner = MainActivity.BannerHolder.getBanner()
        // The banner is a single shared view: the menu sets it to GONE, and the list sets the same
        // view back to VISIBLE.
        assertEquals("the menu hides it", View.GONE, banner.visibility)
        tap("Mods")
        assertEquals("the list shows it", View.VISIBLE, banner.visibility)
    }
}
