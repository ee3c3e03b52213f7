/*
 * Collects manager settings through chained setters that each change and return the same builder;
 * build hands the whole builder to AdsManagerImpl.
 */
package com.velvovik.internal.impl

import android.app.Activity
import com.velvovik.mediation.MediationNetwork
import ads.AdType
import ads.AdsManager
import ads.ConsentFlow
import ads.InitListener
import com.velvovik.internal.services.AppContextService
import com.velvovik.internal.services.ServiceLocator

internal class ManagerBuilderImpl {
    var consentParams: ConsentFlow? = null
    var customNetwork: MediationNetwork? = null
    var testMode: Boolean = false
    var managerId: String = ""
    val appKey: String = ""
    /**
     * Default placement mask, used when withAdTypes is never called.
     */
    var enabledPlacements = 7
    val extras = HashMap<String, String>()
    var initListener: InitListener? = null

    fun withCasId(casId: String): ManagerBuilderImpl {
        managerId = casId
        return this
    }

    fun withTestAdMode(enabled: Boolean): ManagerBuilderImpl {
        testMode = enabled
        return this
    }

    /**
     * The listed formats replace the default mask; each format adds its own flag bit.
     */
    fun withAdTypes(vararg types: AdType): ManagerBuilderImpl {
        // With no types passed, the mask ends up 0.
        var mask = 0
        for (type in types) mask = mask or type.toFlag()
        enabledPlacements = mask
        return this
    }

    fun withConsentFlow(flow: ConsentFlow): ManagerBuilderImpl {
        consentParams = flow
        return this
    }

    fun withCompletionListener(listener: InitListener?): ManagerBuilderImpl {
        initListener = listener
        return this
    }

    /**
     * The activity seeds the context service, so ManagerTask(1) finds the application.
     */
    fun build(activity: Activity): AdsManager {
        // The cast requires the registered context service to be an AppContextService and throws
        // ClassCastException otherwise; a service that already has an application is kept, so a
        // later build with another activity does not replace it.
        val service = ServiceLocator.contextService as AppContextService
        if (service.application == null) {
            ServiceLocator.contextService = AppContextService(activity.application, activity)
        }
        return AdsManagerImpl(this)
    }
}
