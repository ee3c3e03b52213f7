// Stand-in for the layout library's (DivKit) preloader that div/view's BindingContext holds.
package preload

interface Preloader {
    fun preload(data: Any?)
}
