package base

/**
 * Two values as one.
 */
data class Pair2<A, B>(@JvmField val first: A, @JvmField val second: B)
