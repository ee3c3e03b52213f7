// Stand-in for obfuscated androidx.lifecycle names: n_2 = LifecycleOwner whose lifecycle has a(observer) = add / c(observer) = remove; l_2 = LifecycleObserver.
package androidx.lifecycle

typealias l_2 = LifecycleObserver

interface n_2 : LifecycleOwner {
    override val lifecycle: Registry

    /** A LifecycleRegistry answering to the short names compiled callers use. */
    open class Registry(owner: LifecycleOwner) : LifecycleRegistry(owner) {
        fun a(observer: LifecycleObserver) = addObserver(observer)
        fun c(observer: LifecycleObserver) = removeObserver(observer)
    }
}
