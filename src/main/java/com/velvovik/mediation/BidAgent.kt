package com.velvovik.mediation

/**
 * An ad unit that only stands for a network's bid in the auction and loads no ad itself.
 */
interface BidAgent
