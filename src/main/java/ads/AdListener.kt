package ads

/**
 * Listener of a banner view.
 */
interface AdListener
