// Stand-in for the layout library's (DivKit) variable, a named value, as div/view's BindingContext lists them.
package variables

open class Variable(@JvmField val name: String, @JvmField var value: Any?) {
    fun getValue(): Any? = value
}

/** The variables by name (the merged class ActionDispatcher reads one). */
open class VariableRegistry {
    private val variables = HashMap<String, Variable>()

    fun declare(variable: Variable) {
        variables[variable.name] = variable
    }

    fun findVariable(name: String): Variable? = variables[name]
}

/** Holds the variables of a view (the merged class ListenerAdapter reads one by name). */
open class VariableController(@JvmField val variables: VariableRegistry = VariableRegistry())
