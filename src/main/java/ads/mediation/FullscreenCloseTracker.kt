/*
 * A concurrent map, so threads can write and read close times without locking.
 */
package ads.mediation

import java.util.concurrent.ConcurrentHashMap

/**
 * When each full-screen placement's ad was last closed, by placement id.
 */
class FullscreenCloseTracker {
    val closeTimestamps = ConcurrentHashMap<Int, Long>()
}
