/*
 * Reads plain or gzip-compressed bytes fully into strings through a 1024-byte buffer, decoding
 * with the platform default charset. It also holds a pass-through for ad hits and null-tolerant
 * map checks.
 */
package ads.mediation

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.zip.GZIPInputStream

internal object StreamUtils {

    /**
     * A null stream yields an empty string. Otherwise chunks are copied until read returns -1, and
     * I/O errors from the stream propagate to the caller. The stream is left open, so the caller
     * closes it.
     */
    @Throws(IOException::class)
    internal fun readStreamToString(stream: InputStream?): String {
        val byteArrayOutputStream = ByteArrayOutputStream()
        stream?.let {
            val tempBuffer = ByteArray(1024)
            var num = it.read(tempBuffer, 0, tempBuffer.size)
            while (num != -1) {
                byteArrayOutputStream.write(tempBuffer, 0, num)
                num = it.read(tempBuffer, 0, tempBuffer.size)
            }
        }
        byteArrayOutputStream.close()
        return String(byteArrayOutputStream.toByteArray())
    }

    /**
     * Input that is not valid gzip makes GZIPInputStream throw an IOException, which is not caught
     * here. The gzip stream is still closed by use on that path.
     */
    internal fun gzipDecompress(bytes: ByteArray): String {
        val inputStream = ByteArrayInputStream(bytes)
        val outputStream = ByteArrayOutputStream()
        val tempBuffer = ByteArray(1024)
        GZIPInputStream(inputStream).use { gzipInputStream ->
            var num = gzipInputStream.read(tempBuffer, 0, tempBuffer.size)
            while (num != -1) {
                outputStream.write(tempBuffer, 0, num)
                num = gzipInputStream.read(tempBuffer, 0, tempBuffer.size)
            }
        }
        return String(outputStream.toByteArray())
    }

    /**
     * Forwards only the to event and the bid flag to the sender's ad hit.
     */
    @JvmStatic
    fun dispatchAd(
        eventSender: EventSender,
        from: AdEvent,
        to: AdEvent,
        isBid: Boolean
    ) {
        eventSender.sendAdHit(to, isBid)
    }

    /**
     * True only for a non-null map with at least one entry; both null and an empty map give false.
     */
    @JvmStatic
    fun <K, V> Map<out K, V>?.isNotEmpty() =
        !isNullOrEmpty()

    /** The same check as a plain function (for a `StreamUtils::isNotEmpty` reference). */
    @JvmName("isNotEmptyMap")
    fun isNotEmpty(map: Map<*, *>?): Boolean = !map.isNullOrEmpty()
}

/** The start event handler's name for [StreamUtils.readStreamToString]. */
internal fun InputStream.readStreamToString(): String = StreamUtils.readStreamToString(this)
