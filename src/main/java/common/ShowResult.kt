package common

/**
 * The value a show step gives back once it handed its ad on (it carries nothing else).
 */
object ShowResult
