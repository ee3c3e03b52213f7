package ads.mediation

/** The publisher's custom show parameters attached to an event. */
class CustomParameters(val parameters: Map<String, String>)
