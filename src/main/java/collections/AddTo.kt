package collections

/** A new list holding [list]'s elements followed by [element]; [list] itself is left as it is. */
fun <T> addTo(element: T, list: List<T>): List<T> = list + element
