package ads

/**
 * Global ad settings, reached through CAS.settings.
 */
interface AdSettings
