// Stand-in for the layout library's (DivKit) obfuscated div patch set (la.g_2) that app.adapter.MarketplaceBannerListener patches divs with; none of its members is called.
package la

class g_2
