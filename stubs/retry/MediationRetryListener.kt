// Stand-in for a retry listener (a library's, renamed package) handed to an exchange call.
package retry

interface MediationRetryListener
