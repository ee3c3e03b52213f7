// Stand-in for the layout library's (DivKit) expression resolver that div/view's ViewHost hands out.
package expressions

interface ExpressionResolver {
    fun resolve(expression: String): Any?
}
