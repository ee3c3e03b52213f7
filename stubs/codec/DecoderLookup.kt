// Stand-in for the player library's codec lookup (renamed package) that androidx/activity/CommonUtils implements and calls: no decoders on this machine.
package codec

object DecoderLookup {
    class QueryException(message: String) : Exception(message)

    @JvmStatic
    @Throws(QueryException::class)
    fun queryDecoderInfos(mimeType: String, secureDecoder: Boolean, tunneling: Boolean): List<Any?> = emptyList()
}

interface DecoderSelector {
    @Throws(DecoderLookup.QueryException::class)
    fun getDecoderInfos(mimeType: String, secureDecoder: Boolean, tunneling: Boolean): List<Any?>
}
