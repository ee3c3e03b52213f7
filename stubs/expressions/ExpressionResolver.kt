// Stand-in for the layout library's (DivKit) expression resolver that div/view's ViewHost hands out.
package expressions

interface ExpressionResolver {
    fun resolve(expression: String): Any?
}

/** An expression error and the provider of variable values (the merged class ActionDispatcher implements it). */
class EvaluationException(message: String) : RuntimeException(message)

interface VariableProvider {
    fun get(name: String): Any?
}
