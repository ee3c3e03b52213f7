// Stand-in for the DT Exchange (marketplace) SDK's obfuscated load callback types (p6.*) that app.adapter.MarketplaceBannerListener implements for a marketplace banner load.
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

/** A loaded banner ad. */
open class e_2 : h_2()
