/*
 * Holds fixed port numbers that must stay equal to the addresses in the app's settings, and start
 * brings up the catalogue, ad-settings and bid servers in that order.
 */
package com.pelvovex.mcpemod

import casserver.BidServer
import casserver.CasSettingsServer
import catalogue.CatalogueServer

/** Starts the stand-in servers on this machine at the addresses the app's settings name (R.string.base_url, the ad settings URL); the networks' bid server stand-in sets cas.bid.url. */
object LocalServers {
    const val CATALOGUE_PORT = 48217
    const val AD_SETTINGS_PORT = 18777
    const val BID_PORT = 18778

    fun start() {
        CatalogueServer.start(CATALOGUE_PORT)
        CasSettingsServer.start(AD_SETTINGS_PORT)
        BidServer.start(BID_PORT)
    }
}
