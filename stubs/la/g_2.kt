// Stand-in for the layout library's (DivKit) obfuscated div patch set (la.g_2) that app.adapter.MarketplaceBannerListener patches divs with: the divs that replace a div, by the div's id.
package la

class g_2(@JvmField val patches: Map<String, List<rc.h_2>>)
