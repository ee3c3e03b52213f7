/*
 * Hosts the Compose UI and owns the app's analytics and ad setup. onCreate only sets the content,
 * while initMetrica and initAds run later and each guards itself with flags. Each ad call first
 * loads appData from preferences if it is still null, and it acts only when the settings report
 * ads as enabled. The banner is laid over the content, hidden at once, and then toggled by
 * showBanner and hideBanner.
 */
package com.pelvovex.mcpemod

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Surface
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.fragment.app.Deserializer
import androidx.navigation.NavHostController
import ads.AdSize
import ads.AdType
import ads.ConsentFlow
import ads.AdsManager as MediationManager
import ads.CAS
import ads.CASBannerView
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig
import core.AdsInitListener
import model.ModList
import storage.appData

class MainActivity : ComponentActivity() {

    /**
     * These flags and references are shared by every MainActivity instance, so the ad manager is
     * built once per process.
     */
    companion object {
        var adsInitialized = false
        var metricaInitialized = false
        /**
         * Assigned only where initAds builds the manager; showInterstitial and new banners read
         * it, so a build must come first.
         */
        lateinit var adManager: MediationManager
        /**
         * Each initAds run that adds a banner replaces this, and show and hide act on the last one
         * stored.
         */
        lateinit var bannerView: CASBannerView
    }

    /**
     * getBanner throws if no banner has been stored yet, because bannerView is lateinit.
     */
    object BannerHolder {
        fun getBanner(): CASBannerView {
            return bannerView
        }
    }

    /**
     * Activates analytics with the appmetrica_api_key resource and turns on activity
     * auto-tracking. The flag is set even if activation throws, so no later call in this process
     * tries again.
     */
    fun initMetrica() {
        if (metricaInitialized) return
        try {
            val config = YandexMetricaConfig
                .newConfigBuilder(application.getString(R.string.appmetrica_api_key))
                .build()
            YandexMetrica.activate(application, config)
            YandexMetrica.enableActivityAutoTracking(application)
        } catch (e: Exception) {
        }
        metricaInitialized = true
    }

    lateinit var navController: NavHostController

    /**
     * Per instance, unlike the companion flags, so each new activity attaches its own banner once.
     */
    private var adsAttached = false

    @Suppress("DEPRECATION")
    fun initAds() {
        // Runs once per activity; a later activity reuses the existing adManager but gets its own bannerView.
        if (adsAttached) return
        // The DATA preference string is deserialized into a ModList; once set, later calls reuse
        // it.
        if (appData == null)
            appData = Deserializer.deserialize(
                getSharedPreferences("", 0).getString(
                    "DATA",
                    ""
                ),
                ModList::class.java
            ) as ModList
        val ch = appData!!.settings()
        if (ch.adsEnabled()) {
            // Built only on the first ads-enabled call per process, with banner and interstitial
            // types and AdsInitListener as the completion listener.
            if (!adsInitialized) CAS.buildManager()
                .withCasId(packageName)
                .withTestAdMode(false)
                .withAdTypes(
                    AdType.Banner, AdType.Interstitial
                )
                .withConsentFlow(
                    ConsentFlow().withPrivacyPolicy(
                        application.getString(R.string.name_event)
                    )
                )
                .withCompletionListener(AdsInitListener())
                .build(this)
                .also {
                    adManager = it
                }
            if (appData == null)
                appData = Deserializer.deserialize(
                    getSharedPreferences("", 0).getString(
                        "DATA",
                        ""
                    ),
                    ModList::class.java
                ) as ModList
            val ch = appData!!.settings()
            if (ch.adsEnabled()) {
                // The banner is bound to the shared adManager, so the manager must have been built
                // in this or an earlier activity.
                bannerView = CASBannerView(this, adManager)
                BannerHolder.getBanner().size = AdSize.BANNER
                BannerHolder.getBanner().setAutoloadEnabled(true)
                BannerHolder.getBanner().setRefreshInterval(30)

                // A full-screen vertical LinearLayout with bottom and centre gravity is added over
                // the Compose content, which places the banner at the bottom edge.
                this.addContentView(

                    LinearLayout(this.applicationContext).apply {
                        orientation = LinearLayout.VERTICAL
                        gravity = Gravity.BOTTOM or Gravity.CENTER
                        addView(
                            BannerHolder.getBanner(),
                            LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            )
                        )
                    },
                    LinearLayout.LayoutParams(
                        WindowManager.LayoutParams.MATCH_PARENT,
                        WindowManager.LayoutParams.MATCH_PARENT
                    )
                )
                // The banner starts hidden, and a screen must call showBanner to reveal it.
                hideBanner()
            }
        }
        // Set after setup completes; if ads are disabled the flags still block later attempts in this activity.
        adsInitialized = true
        adsAttached = true
    }

    fun showBanner() {
        if (appData == null)
            appData = Deserializer.deserialize(
                getSharedPreferences("", 0).getString(
                    "DATA",
                    ""
                ),
                ModList::class.java
            ) as ModList
        val ch = appData!!.settings()
        if (ch.adsEnabled())
            // Does nothing when ads are disabled; when they are enabled, initAds must already have
            // stored a banner.
            BannerHolder.getBanner().setVisibility(View.VISIBLE)
    }

    @Suppress("DEPRECATION")
    fun hideBanner() {
        if (appData == null)
            appData = Deserializer.deserialize(
                getSharedPreferences("", 0).getString(
                    "DATA",
                    ""
                ),
                ModList::class.java
            ) as ModList
        val ch = appData!!.settings()
        if (ch.adsEnabled())
            // GONE also removes the banner from layout, so it takes no space while hidden.
            BannerHolder.getBanner().setVisibility(View.GONE)
    }

    fun showInterstitial() {
        if (appData == null)
            appData = Deserializer.deserialize(
                getSharedPreferences("", 0).getString(
                    "DATA",
                    ""
                ),
                ModList::class.java
            ) as ModList
        val ch = appData!!.settings()
        if (ch.adsEnabled())
            // The interstitial is shown with this activity as its host, using the manager built by
            // initAds.
            adManager.showInterstitial(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            Surface(
                modifier = Modifier.fillMaxSize(),
                color = Color.Black
            ) {
                // AppContent is invoked directly with the current composer, so its content renders
                // inside the black full-size Surface.
                AppContent(this).invoke(currentComposer, 0)
            }
        }
    }
}
