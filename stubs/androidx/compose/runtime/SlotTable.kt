// Stand-in for Compose's slot table: remembered values of one scope (the root, or one navigation destination), kept by position.
package androidx.compose.runtime

class SlotTable {
    internal val slots = ArrayList<Any?>()
    internal var cursor = 0

    /** Index of the slot the last compiled-form rememberedValue() read, or -1. */
    internal var readIndex = -1

    internal fun begin() {
        cursor = 0
        readIndex = -1
    }

    internal fun peek(): Any? = if (cursor < slots.size) slots[cursor] else Composer.Empty

    /** Stores value at index and gives back what was there. */
    internal fun put(index: Int, value: Any?): Any? {
        while (slots.size <= index) slots.add(Composer.Empty)
        val old = slots[index]
        slots[index] = value
        return old
    }

    /** Drops the slots past the cursor (content that was not composed this time). */
    internal fun trim(): List<Any?> {
        if (cursor >= slots.size) return emptyList()
        val removed = ArrayList(slots.subList(cursor, slots.size))
        while (slots.size > cursor) slots.removeAt(slots.size - 1)
        return removed
    }

    internal fun clear(): List<Any?> {
        val removed = ArrayList(slots)
        slots.clear()
        begin()
        return removed
    }
}

/** A DisposableEffect held in a slot: started after the composition is applied, disposed when it leaves. */
class EffectRecord(
    val keys: Array<out Any?>,
    val effect: DisposableEffectScope.() -> DisposableEffectResult
) {
    var result: DisposableEffectResult? = null
}
