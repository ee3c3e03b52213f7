/*
 * An IllegalStateException whose message is fixed by the constructor argument.
 */
package app.adapter

class CompositionStateException(
    override val message: String
) : IllegalStateException()
