/*
 * Gives LevelPlay agents one shared place for the loaded ad's info and the name of the network
 * that served it.
 */
package com.velvovik.adapters.ironsource

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo

/**
 * A LevelPlay agent: it keeps the info of its loaded ad and reports the network that served it.
 */
internal interface IronSourceAdInfoHolder {
    var adInfo: AdInfo?
    var network: String
}
