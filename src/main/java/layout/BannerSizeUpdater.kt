/*
 * Pushes a banner wrapper's width and height to its size listener; nothing happens when no
 * listener is set.
 */
package layout

import ads.mediation.BannerWrapperAdapter

/**
 * Reports a marketplace banner's size to its size listener once the banner is attached.
 */
object BannerSizeUpdater {
    @JvmStatic
    fun apply(wrapper: BannerWrapperAdapter) {
        wrapper.sizeChangeListener?.onSizeChange(wrapper.adWidth, wrapper.adHeight)
    }
}
