// Stand-in for the layout library's (DivKit) image provider and the image source built on it (div/view's BooleanProvider).
package images

interface ImageProvider {
    fun load(url: String): android.graphics.drawable.Drawable?
}

class ImageSource(@JvmField val provider: ImageProvider)
