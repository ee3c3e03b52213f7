/*
 * A shared no-argument callback that does nothing when invoked.
 */
package ads.mediation

object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
