/*
 * k_2 names the same type as AdLifecycleListener; no new type is made.
 */
package com.applovin.impl.mediation.debugger.ui.listeners

typealias k_2 = AdLifecycleListener
