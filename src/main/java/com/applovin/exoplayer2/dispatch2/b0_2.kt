/*
 * b0_2 names the same type as MessageHandler; no new type is made.
 */
package com.applovin.exoplayer2.dispatch2

typealias b0_2 = MessageHandler
