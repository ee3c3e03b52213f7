// Stand-in for the layout library's (DivKit) error collector that div/view's BindingContext holds.
package errors

interface ErrorCollector {
    fun logError(error: Throwable)
}

open class ErrorCollectorImpl : ErrorCollector {
    val errors: MutableList<Throwable> = ArrayList()

    override fun logError(error: Throwable) {
        errors.add(error)
    }
}
