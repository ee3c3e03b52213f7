// Stand-in for an exchange call (a library's, renamed package) that androidx/activity/CommonUtils runs: the result goes to the continuation.
package exchange

open class Exchange {
    open fun execute(result: results.ExchangeResult, retry: retry.MediationRetryListener, continuation: resume.ResultCallback): Any? {
        continuation.resume(result)
        return result
    }
}
