package ads.mediation

/** What shows placements ([DisplayManager]). */
interface AdDisplayController
