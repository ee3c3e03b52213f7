package ads.mediation

import com.fyber.fairbid.ads.RequestFailure
import com.fyber.fairbid.ads.banner.BannerError
import com.fyber.fairbid.ads.banner.internal.BannerView
import com.fyber.fairbid.internal.Logger
import com.fyber.fairbid.sdk.mediation.adapter.amazon.AmazonAdapter
import kotlin.jvm.internal.Lambda

/**
 * Shared one-argument callback. [kind] 0 reports a banner fetch error to the [BannerView],
 * 1 stores a banner request error for the next interval, any other value looks up
 * an Amazon price point (or -1.0 when unknown).
 */
class BannerAndPriceCallback(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : Lambda<Any>(1), (Any?) -> Any {

    /**
     * Casts are unchecked: a value of the wrong type for the kind throws ClassCastException.
     */
    override fun invoke(value: Any?): Any {
        return when (kind) {
            0 -> {
                val error = value as Throwable
                val view = target as BannerView
                // Any throwable is reported as an unknown request failure, keeping only its
                // message.
                view.a(BannerError(error.message, RequestFailure.UNKNOWN))
                Unit
            }
            1 -> {
                val error = value as Throwable
                Logger.debug(
                    ("BannerView - Banner request finished with an error - " + error.message +
                        "\n                        |Setting its result to be used on the next time interval").trimMargin()
                )
                (target as BannerView).o.setException(error)
                Unit
            }
            else -> {
                val encodedPricePoint = value as String
                val pricePoints = (target as AmazonAdapter).j
                // Lookup misses return -1.0 rather than null so callers always get a number.
                pricePoints[encodedPricePoint] ?: -1.0
            }
        }
    }
}
