package ads.mediation

/**
 * What loads a network's ads for its status record ([WaterfallRequest.loader]).
 */
interface WaterfallLoader {
    /** The network adapter's version as the status screen shows it ("?" when unknown). */
    operator fun invoke(): Any?
}
