package ads.mediation

/**
 * An integration problem found for a network ([WaterfallRequest.placement]): what is wrong.
 */
class IntegrationIssue(val message: String)
