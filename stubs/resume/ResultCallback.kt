// Stand-in for a continuation (a library's, renamed package) an exchange call resumes with its result.
package resume

interface ResultCallback {
    fun resume(value: Any?)
}
