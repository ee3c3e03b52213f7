/*
 * Keeps a loaded InMobi banner with its frame and reports it on show. A stored banner is wrapped
 * with the frame into a display result, while a missing banner yields a not-ready error with an
 * internal failure. The same display object is returned either way.
 */
package ads.mediation

import android.content.Context
import android.widget.FrameLayout
import com.fyber.fairbid.ads.RequestFailure
import com.fyber.fairbid.common.concurrency.SettableFuture
import com.fyber.fairbid.common.lifecycle.AdDisplay
import com.fyber.fairbid.common.lifecycle.DisplayResult
import com.fyber.fairbid.internal.Logger
import com.fyber.fairbid.mediation.abstr.CachedAd
import com.fyber.fairbid.mediation.abstr.DisplayableFetchResult
import com.inmobi.ads.InMobiBanner
import java.util.LinkedHashMap

class InMobiCachedBannerAd(
    private val loadTime: Long,
    private val context: Context,
    private val screenUtils: ScreenInfo,
    private val cpraExtra: LinkedHashMap<*,*>,
    val adDisplay:AdDisplay
) : CachedAd {
    @JvmField
    val fetchResult = SettableFuture.create<DisplayableFetchResult>()
    @JvmField
    var banner:InMobiBanner? = null;
    /**
     * Must be assigned before show runs with a banner set, because reading an unset lateinit
     * property throws.
     */
    lateinit var bannerFrame:FrameLayout;
    @JvmField
    var listener:InMobiBannerListener? = null;

    /**
     * Reports available even before any banner is stored; show handles that case with a not-ready
     * error.
     */
    override fun isAvailable():Boolean = true;

    override fun show():AdDisplay{
        Logger.debug("InMobiCachedBannerAd - onShow() called");
        val legacyResult:Unit? = banner?.let{banner -> 
            val banner_result:BannerDisplayResult = BannerDisplayResult(banner,bannerFrame);
            val result:DisplayResult = DisplayResult(banner_result);
            this.adDisplay.displayEventStream.sendEvent(result);
            return@let Unit
        }
        if(legacyResult == null){
            this.adDisplay.displayEventStream.sendEvent(DisplayResult(DisplayResult.Error(DisplayResult.ErrorType.NOT_READY,"Error when showing",RequestFailure.INTERNAL)));
        }
        return this.adDisplay;
    }
}
