/*
 * l_2 names the same type as MultiListener; no new type is made.
 */
package com.applovin.impl.mediation.debugger.ui.a

typealias l_2 = com.applovin.impl.mediation.debugger.ui.listeners.MultiListener
