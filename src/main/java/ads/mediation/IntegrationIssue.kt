/*
 * Names the kinds of integration problem a network check can report.
 */
package ads.mediation

/**
 * An integration problem found for a network ([WaterfallRequest.placement]): what is wrong.
 */
enum class IntegrationIssue {
    CLEAR_TEXT_PERMITTED_IS_FALSE,
    MINIMUM_OS_REQUIREMENTS_NOT_MET,
}
