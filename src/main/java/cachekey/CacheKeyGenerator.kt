package cachekey

import v4.RequestContext

/**
 * Interface to generate cache keys for loaded data.
 */
interface CacheKeyGenerator<T> {

    /**
     * Data that yields the same key is treated as the same cache entry.
     */
    fun generate(data: T, requestContext: RequestContext): String
}
