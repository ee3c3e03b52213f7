// Stand-in for the dependency-injection Lazy (Dagger) that div/view's ServiceProvider reads a scheduler from.
package lazy

interface Lazy<T> {
    fun get(): T
}
