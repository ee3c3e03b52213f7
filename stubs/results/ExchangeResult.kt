// Stand-in for an exchange result kind (a library's, renamed package).
package results

enum class ExchangeResult { Default }
