// Stand-in for the layout library's (DivKit) variable, a named value, as div/view's BindingContext lists them.
package variables

open class Variable(@JvmField val name: String, @JvmField var value: Any?)
