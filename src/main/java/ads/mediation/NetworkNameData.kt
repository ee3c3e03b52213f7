package ads.mediation

/** A test-suite event's payload naming the network it is about (event 85: a network's status screen opened). */
class NetworkNameData(@JvmField val networkName: String)
