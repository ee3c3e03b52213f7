// Stand-in for the offer wall SDK's virtual currency server answers: a reply with coins, or a server error with its code.
package currencyresponse

/** A currency reply: [amount] coins since the last transaction. */
class VirtualCurrencySuccessResponse(
    val amount: Double,
    val latestTransactionId: String,
    val currencyId: String,
    val currencyName: String,
    val isDefault: Boolean
)

/** The server answered with an error (or an answer that could not be read); [errorType] is a NetworkResult.ERROR_CODE_* value. */
class VirtualCurrencyServerError(val errorType: Int, val message: String?)
