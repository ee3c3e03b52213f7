// Stand-in for the dependency-injection runtime's (Dagger) precondition checks that the merged providers in div/view call.
package checks

object ErrorLogger {
    @JvmStatic
    fun <T> checkNotNull(value: T?): T = value ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
}
