// Stand-in for the layout library's (DivKit) expression store that div/view's BindingContext holds.
package store

open class ExpressionStore {
    val values: MutableMap<String, Any?> = HashMap()
}
