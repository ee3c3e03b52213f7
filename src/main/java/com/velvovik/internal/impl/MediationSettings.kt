package com.velvovik.internal.impl

import com.velvovik.mediation.MediationAdapter
import ads.AdEventListener
import ads.AdapterLoader

internal class MediationSettings {
    var loader: AdapterLoader? = null
    var adapter: MediationAdapter? = null
    var enabled: Boolean = false
    var key: String = ""
    val placement: String = ""
    /**
     * Starts at priority 7 unless changed.
     */
    var priority = 7
    val extras = HashMap<String, String>()
    var listener: AdEventListener? = null
}
