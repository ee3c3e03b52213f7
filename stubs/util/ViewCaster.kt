// Stand-in for library helpers renamed into the util package: the Yandex AdMob adapter's view caster (the view when it is of the wanted type, else null) and the graphics library's clamp and colour packing that app/color's Oklab space calls.
package util

object ViewCaster {
    @JvmStatic
    fun <T> cast(view: Any?, type: Class<T>): T? = if (type.isInstance(view)) type.cast(view) else null
}

object MathUtils {
    @JvmStatic
    fun clamp(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)

    @JvmStatic
    fun packColor(r: Float, g: Float, b: Float, a: Float, colorSpace: app.color.ColorSpace2): Long =
        graphics.ColorMath.packColor(r, g, b, a, colorSpace)
}

/** A library's linked chain of items (renamed copy): an item and the link to the next; its cursor walks the chain from a link. */
open class ItemChain<T>(@JvmField val item: T, @JvmField val next: ItemChain<T>?) {
    class Cursor<T>(private var link: ItemChain<T>?) : Iterator<T> {
        override fun hasNext(): Boolean = link != null

        override fun next(): T {
            val current = link ?: throw NoSuchElementException()
            link = current.next
            return current.item
        }
    }
}
