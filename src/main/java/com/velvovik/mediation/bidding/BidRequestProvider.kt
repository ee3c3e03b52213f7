package com.velvovik.mediation.bidding

/**
 * Builds the OpenRTB bid request a bidder sends.
 */
interface BidRequestProvider
