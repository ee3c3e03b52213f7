package com.velvovik.mediation

/**
 * Base of an adapter's app-open ad.
 */
abstract class AppOpenAgent(placementId: String) : MediationAgent(placementId)
