package ads.mediation

/**
 * What loads a network's ads for its status record ([WaterfallRequest.loader]).
 */
interface WaterfallLoader
