package com.pelvovex.mcpemod

import casserver.CasSettingsServer
import catalogue.CatalogueServer

/** Starts the stand-in servers on this machine at the addresses the app's settings name (R.string.base_url, the ad settings URL). */
object LocalServers {
    const val CATALOGUE_PORT = 48217
    const val AD_SETTINGS_PORT = 18777

    fun start() {
        CatalogueServer.start(CATALOGUE_PORT)
        CasSettingsServer.start(AD_SETTINGS_PORT)
    }
}
