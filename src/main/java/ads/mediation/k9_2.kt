package ads.mediation

/** Why a network adapter failed to start; [c] is the message the start listener is given. */
class k9_2(@JvmField val c: String)
