// Stand-in for the dependency-injection Provider (javax.inject / Dagger) that the merged providers in div/view implement.
package provider

interface Provider<T> {
    fun get(): T
}
