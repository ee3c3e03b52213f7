package ads

/**
 * Global ad settings, reached through CAS.settings.
 */
interface AdSettings {
    /**
     * True when ads should play their sound muted.
     */
    val isMuted: Boolean
}
