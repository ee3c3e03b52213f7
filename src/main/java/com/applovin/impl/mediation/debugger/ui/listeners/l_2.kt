/*
 * l_2 names the same type as MultiListener; no new type is made.
 */
package com.applovin.impl.mediation.debugger.ui.listeners

typealias l_2 = MultiListener
