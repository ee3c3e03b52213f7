// Stand-in for the DT Exchange (marketplace) SDK's obfuscated internals (package p6): the load callback types of a marketplace banner load (the loaded banner shows a plain view of the exchange answer) and the load failure reason ads.mediation.RequestFailureMapper maps by ordinal (its constants are not known here).
package p6

/** What a marketplace ad load reports: a failure [a] or a loaded result [b]. */
interface b_2 {
    fun a(error: a_2)

    fun b(result: h_2)
}

/** A load failure with its message [c]. */
open class a_2(@JvmField val c: String) {
    override fun toString(): String = c
}

/** A load's result. */
open class h_2

/** A loaded banner ad of the exchange's [markup]: attached, it puts a plain 320x50 view in the container. */
open class e_2(@JvmField val markup: String = "") : h_2(), ad.marketplace.BannerAd {
    private var view: android.view.View? = null

    override fun attach(container: android.view.ViewGroup, callback: callbacks.AdCallback) {
        val density = container.resources.displayMetrics.density
        view = android.view.View(container.context).also {
            container.addView(it, android.view.ViewGroup.LayoutParams((getAdWidth() * density).toInt(), (getAdHeight() * density).toInt()))
        }
    }

    override fun canRefresh(): Boolean = true

    override fun destroy() {
        view?.let { (it.parent as? android.view.ViewGroup)?.removeView(it) }
        view = null
    }

    override fun getAdWidth(): Int = 320

    override fun getAdHeight(): Int = 50
}

enum class FailureReason
