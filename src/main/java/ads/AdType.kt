/*
 * Formats as bit flags: Banner and Rewarded combine to the mask 5, and None adds nothing.
 */
package ads

/**
 * Ad formats; each one is a single bit so enabled formats fit in one Int mask.
 */
enum class AdType(private val flag: Int) {
    Banner(1),
    Interstitial(2),
    Rewarded(4),
    Native(8),
    AppOpen(64),
    None(0);

    fun toFlag(): Int = flag
}
