// Stand-in for WorkManager's obfuscated future states that the merged runnable TaskRunner (kind 1) tests.
package i4

open class a_2 {
    class b_2 : a_2()
}
